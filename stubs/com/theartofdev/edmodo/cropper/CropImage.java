// Stand-in for the image cropper library (not served here): only what CustomPhotoActivity calls.
// One object serves as the crop request that start() hands to CropImageActivity, and as its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    private final Intent intent;

    private CropImage(Intent intent) {
        this.intent = intent == null ? new Intent() : intent;
    }

    public static CropImage activity(Uri uri) {
        return new CropImage(new Intent().setData(uri));
    }

    public static CropImage getActivityResult(Intent data) {
        return new CropImage(data);
    }

    // the cropped image, null when none was made
    public Uri getUri() {
        return intent.getData();
    }

    // The guidelines, auto zoom and overlay only change a cropping screen, which this has not.
    public CropImage setGuidelines(CropImageView.Guidelines guidelines) {
        return this;
    }

    public CropImage setAutoZoomEnabled(boolean enabled) {
        return this;
    }

    public CropImage setAspectRatio(int x, int y) {
        intent.putExtra(CropImageActivity.ASPECT, new int[]{x, y});
        return this;
    }

    public CropImage setMinCropResultSize(int width, int height) {
        intent.putExtra(CropImageActivity.MIN, new int[]{width, height});
        return this;
    }

    public CropImage setMaxCropResultSize(int width, int height) {
        intent.putExtra(CropImageActivity.MAX, new int[]{width, height});
        return this;
    }

    public CropImage setShowCropOverlay(boolean show) {
        return this;
    }

    public CropImage setFixAspectRatio(boolean fix) {
        intent.putExtra(CropImageActivity.FIX, fix);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
}
