/*
 * Fills the Home grid with one tile per HomeIcon. Each tile shows the icon and title and starts
 * the HomeIcon's activity class when tapped. ItemHolder, the image-over-name holder built from
 * layout item, is also reused by the fonts and key-size adapters.
 */
package com.fast.keyboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.R;
import com.fast.keyboard.utils.HomeIcon;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ItemHolder> {
    private final Context context;
    private final ArrayList<HomeIcon> list;

    public HomeAdapter(Context context, ArrayList<HomeIcon> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        HomeIcon icon = list.get(position);
        holder.image.setImageResource(icon.icon);
        holder.name.setText(icon.title);
        // context is the application's, so the screen starts in a new task
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, icon.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // an image over a name (layout item), the tile of all three grids
    public static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Null when the item view has no R.id.image child, as with the fonts screen's FrameLayout
         * ad slot.
         */
        final ImageView image;
        /**
         * Null in the same way when there is no R.id.name child.
         */
        final TextView name;

        /**
         * The views are looked up once per holder, so each bind only sets values.
         */
        ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
