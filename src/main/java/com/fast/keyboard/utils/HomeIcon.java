/*
 * Describes one Home tile: its title text, its drawable resource id, and the activity class that
 * HomeAdapter starts.
 */
package com.fast.keyboard.utils;

public class HomeIcon {
    public final String title;
    public final int icon;
    // the screen that the tile opens
    public final Class<?> activity;

    public HomeIcon(String title, int icon, Class<?> activity) {
        this.title = title;
        this.icon = icon;
        this.activity = activity;
    }
}
