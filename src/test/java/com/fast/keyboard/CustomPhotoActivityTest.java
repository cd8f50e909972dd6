/*
 * Robolectric tests of the custom photo screen. Without the storage permission, the screen
 * requests it and shows a toast, and a grant opens a chooser. A picked image goes through the
 * cropper, and the result Uri is stored under SELECTED_THEME, decoded into
 * MyApplication.themeImage and reported in the status text. Cancelling either step stores nothing.
 * The crop runs CropImageActivity as a separate Robolectric activity whose result is fed back to
 * the screen, so the stored file is whatever that activity wrote.
 */
package com.fast.keyboard;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.PreferenceUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomPhotoActivityTest {
    private CustomPhotoActivity activity;
    private ShadowActivity shadow;

    /**
     * Grants the permission only when asked, then creates, starts and resumes the screen. Returns
     * the first intent it started: the permission request when not granted, the picker otherwise.
     */
    private Intent start(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(CustomPhotoActivity.class).setup().get();
        shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns, so later calls see only newer
        // starts.
        return shadow.getNextStartedActivity();
    }

    private String theme() {
        return PreferenceUtils.getInstance(activity).getValue(Constants.SELECTED_THEME, null);
    }

    @Test
    public void withoutPermissionOpeningAsksForItAndAGrantOpensThePicker() {
        // requestPermissions starts an activity with this action, so the request appears as the
        // first started intent, and nothing else is started before the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, start(false).getAction());
        assertNull(shadow.getNextStartedActivity());
        assertEquals(activity.getString(R.string.for_custom_thems), ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the screen goes on to open the
        // chooser.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void aPickedImageIsCroppedStoredShownAndLoaded() throws Exception {
        Intent picker = start(true);
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300x100 image is much wider than the 250:180 ratio the test expects. If the screen
            // fixes that ratio, the cropper trims the width to 100*250/180 = 138, a ratio of 1.38,
            // which is within the 0.01 tolerance below.
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file's Uri to the screen's onActivityResult as the picker's answer,
        // which makes the screen start the crop.
        shadow.receiveResult(picker, RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivity();
        // Runs the cropper with the screen's request intent; it sets its result and finishes
        // inside onCreate.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get());
        // Hands the cropper's code and data back to the screen, as the system would after the crop
        // closes.
        shadow.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());

        // The stored theme is the very Uri the cropper returned.
        assertEquals(cropper.getResultIntent().getData().toString(), theme());
        Bitmap image = ((MyApplication) activity.getApplication()).themeImage;
        assertEquals(250f / 180, (float) image.getWidth() / image.getHeight(), 0.01);
        // The width and height ranges check that the screen's minimum and maximum result sizes
        // were applied after the crop.
        assertTrue(image.getWidth() >= 720 && image.getWidth() <= 1440 && image.getHeight() >= 400 && image.getHeight() <= 1100);
        assertEquals(activity.getString(R.string.photo_updated_successfully), ((TextView) activity.findViewById(R.id.idStatus)).getText());
    }

    @Test
    public void aCancelledPickOrCropChangesNothing() {
        Intent picker = start(true);
        // A cancelled pick must not go on to start the cropper.
        shadow.receiveResult(picker, RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // Calls onActivityResult directly with the crop request code and no data, as a cancelled
        // crop returns.
        activity.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, RESULT_CANCELED, null);
        assertNull(theme());
    }
}
