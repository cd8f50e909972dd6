package com.fast.keyboard.utils;

import android.content.Context;
import android.provider.Settings;

import com.fast.keyboard.CustomPhotoActivity;
import com.fast.keyboard.FontsSelectionActivity;
import com.fast.keyboard.KeyboardKeySizeActivity;
import com.fast.keyboard.R;

import java.util.ArrayList;

public class Constants {
    // Uri of the cropped custom theme photo
    public static final String SELECTED_THEME = "selected_theme";

    // true when the system's default input method belongs to this app
    public static boolean isKeyboardSelected(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return id != null && id.startsWith(context.getPackageName() + "/");
    }

    public static AdIds getAdIds(Context context) {
        return new AdIds(context);
    }

    // one tile per settings screen on Home
    public static ArrayList<HomeIcon> getThumbnailArray(Context context) {
        ArrayList<HomeIcon> list = new ArrayList<>();
        list.add(new HomeIcon(context.getString(R.string.fonts), R.drawable.ic_default_font, FontsSelectionActivity.class));
        list.add(new HomeIcon(context.getString(R.string.key_size), R.drawable.ic_default_size, KeyboardKeySizeActivity.class));
        list.add(new HomeIcon(context.getString(R.string.custom_photo_theme), R.drawable.ic_photo, CustomPhotoActivity.class));
        return list;
    }

    // the Facebook native ad id, from the string resources
    public static class AdIds {
        private final Context context;

        AdIds(Context context) {
            this.context = context;
        }

        public String getFbNativeId() {
            return context.getString(R.string.fb_native_id);
        }
    }
}
