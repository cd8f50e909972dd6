/*
 * An alert offering two ways out: the positive button opens the system's input method settings,
 * where the keyboard can be turned on, and the negative button opens the picker for switching the
 * current keyboard.
 */
package com.fast.keyboard.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.fast.keyboard.R;

// asks to enable and select this app's keyboard
public class CustomEnableDialogClass extends AlertDialog {

    public CustomEnableDialogClass(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.keyboard_not_enabled));
        // Each button runs its action and then, as AlertDialog buttons do, dismisses the dialog.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.enable_keyboard),
                (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.switch_keyboard),
                (dialog, which) -> ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }
}
