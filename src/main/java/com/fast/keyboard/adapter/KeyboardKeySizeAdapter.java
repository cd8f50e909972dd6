/*
 * Fills the key-size grid with one tile per ResizingIDAndImages entry and marks the tile whose id
 * matches the stored key_size. A tap stores that id as text, rebinds all tiles so the mark moves,
 * and passes the tapped position to the callback registered on MyApplication.
 */
package com.fast.keyboard.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.KeyboardKeySizeActivity;
import com.fast.keyboard.MyApplication;
import com.fast.keyboard.R;
import com.fast.keyboard.utils.PreferenceUtils;
import com.fast.keyboard.utils.ResizingIDAndImages;

import java.util.ArrayList;

public class KeyboardKeySizeAdapter extends RecyclerView.Adapter<HomeAdapter.ItemHolder> {
    private final KeyboardKeySizeActivity activity;
    private final ArrayList<ResizingIDAndImages> list;

    public KeyboardKeySizeAdapter(KeyboardKeySizeActivity activity, ArrayList<ResizingIDAndImages> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public HomeAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeAdapter.ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeAdapter.ItemHolder holder, int position) {
        ResizingIDAndImages size = list.get(position);
        holder.image.setImageResource(size.image);
        holder.name.setText(size.name);
        // the stored size number is marked, Default (1) when none is stored
        String id = String.valueOf(size.id);
        holder.itemView.setSelected(id.equals(PreferenceUtils.getInstance(activity).getValue("key_size", "1")));
        holder.itemView.setOnClickListener(v -> {
            PreferenceUtils.getInstance(activity).setValue("key_size", id);
            // Without this rebind, the previously selected tile would keep its mark.
            notifyDataSetChanged();
            ((MyApplication) activity.getApplicationContext()).getOnItemRecyclerViewClick().onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
