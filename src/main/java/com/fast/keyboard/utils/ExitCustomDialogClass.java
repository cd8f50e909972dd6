/*
 * A plain Dialog tied to the given activity, with no content or behaviour of its own.
 */
package com.fast.keyboard.utils;

import android.app.Activity;
import android.app.Dialog;

public class ExitCustomDialogClass extends Dialog {

    public ExitCustomDialogClass(Activity activity) {
        super(activity);
    }
}
