/*
 * Callback that a grid adapter calls with the adapter position of the tapped tile.
 */
package com.fast.keyboard.listener;

public interface OnItemRecyclerViewClick {
    void onItemClick(int pos);
}
