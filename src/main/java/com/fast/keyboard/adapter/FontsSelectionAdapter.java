/*
 * Fills the fonts grid. Each non-null Fonts entry becomes a tile with its preview and name, and
 * each null entry becomes an empty ad slot. Tapping a font tile stores its file under font_path
 * and has the application reload keyboardFont. It then rebinds every tile so the selection mark
 * moves, and forwards the tapped position to the callback that the screen registered on
 * MyApplication.
 */
package com.fast.keyboard.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.FontsSelectionActivity;
import com.fast.keyboard.MyApplication;
import com.fast.keyboard.R;
import com.fast.keyboard.model.Fonts;
import com.fast.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

public class FontsSelectionAdapter extends RecyclerView.Adapter<HomeAdapter.ItemHolder> {
    /**
     * getItemViewType and onCreateViewHolder must agree on these two values: a null entry is AD,
     * any other entry is FONT.
     */
    private static final int FONT = 0, AD = 1;
    private final FontsSelectionActivity activity;
    // null entries are ad rows
    private final ArrayList<Fonts> list;

    public FontsSelectionAdapter(FontsSelectionActivity activity, ArrayList<Fonts> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) == null ? AD : FONT;
    }

    @Override
    public HomeAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD) {
            // an empty container for an ad; the grid gives it the full width
            return new HomeAdapter.ItemHolder(new FrameLayout(activity));
        }
        return new HomeAdapter.ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeAdapter.ItemHolder holder, int position) {
        Fonts font = list.get(position);
        // An ad slot is a bare FrameLayout, so its holder's image and name are null and must not
        // be touched.
        if (font == null) {
            return;
        }
        holder.image.setImageResource(font.image);
        holder.name.setText(font.name);
        // the stored font is marked; the Default entry's file is empty, as is font_path when none is stored
        holder.itemView.setSelected(font.file.equals(PreferenceUtils.getInstance(activity).getValue("font_path", "")));
        holder.itemView.setOnClickListener(v -> {
            MyApplication app = (MyApplication) activity.getApplicationContext();
            // An empty file (Default) removes the key, so onUpdateKeyboardFonts falls back to
            // Typeface.DEFAULT and the default-mark check above compares against the empty
            // default.
            PreferenceUtils.getInstance(activity).setValue("font_path", font.file.isEmpty() ? null : font.file);
            app.onUpdateKeyboardFonts();
            // Rebinds all tiles so each one recomputes isSelected from the value just stored.
            notifyDataSetChanged();
            // getAdapterPosition is read at tap time, so it gives the tile's current place rather
            // than the position it was bound at.
            app.getOnItemRecyclerViewClick().onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
