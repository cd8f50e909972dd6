/*
 * Holds state that the settings screens share through the Application object: the click callback
 * that the current grid adapter calls, and the keyboard font and theme bitmap. The two update
 * methods rebuild those values from stored preferences and are meant to run after a preference
 * changes. This class does not call them by itself, so both fields stay null until they run.
 */
package com.fast.keyboard;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;

import com.fast.keyboard.listener.OnItemRecyclerViewClick;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.PreferenceUtils;

import java.io.InputStream;

public class MyApplication extends Application {

    // set by the screen on show, called by its adapter on each tap
    private OnItemRecyclerViewClick onItemRecyclerViewClick;
    // the keyboard's font and custom theme photo
    Typeface keyboardFont;
    Bitmap themeImage;

    public void setOnItemRecyclerViewClick(OnItemRecyclerViewClick onItemRecyclerViewClick) {
        this.onItemRecyclerViewClick = onItemRecyclerViewClick;
    }

    public OnItemRecyclerViewClick getOnItemRecyclerViewClick() {
        return onItemRecyclerViewClick;
    }

    public void onUpdateKeyboardFonts() {
        String fontPath = PreferenceUtils.getInstance(this).getValue("font_path", null);
        // A stored name such as adlinnaka.ttf loads assets/fonts/adlinnaka.ttf. With no stored
        // name, the platform default typeface is used.
        keyboardFont = fontPath == null ? Typeface.DEFAULT : Typeface.createFromAsset(getAssets(), "fonts/" + fontPath);
    }

    public void onUpdateTheme() {
        String theme = PreferenceUtils.getInstance(this).getValue(Constants.SELECTED_THEME, null);
        // Cleared first so that a removed or unreadable theme leaves null, not the previous photo.
        themeImage = null;
        if (theme != null) {
            // The stored value is a Uri string. Any failure to open it is swallowed, and an
            // undecodable stream makes decodeStream return null, so themeImage stays null in both
            // cases.
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(theme))) {
                themeImage = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
            }
        }
    }
}
