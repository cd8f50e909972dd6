// Stand-in for the image cropper library's crop screen: crops as set, without a screen, into the
// app's files folder and returns the new file's Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    static final String ASPECT = "aspect", MIN = "min", MAX = "max", FIX = "fix";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setResult(RESULT_CANCELED);
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image != null) {
                int width = image.getWidth(), height = image.getHeight();
                int[] aspect = intent.getIntArrayExtra(ASPECT);
                // The crop is always the largest centred area of the given ratio, taken at once;
                // the library instead shows a crop window that the user moves and sizes.
                if (aspect != null && intent.getBooleanExtra(FIX, false)) {
                    if (width * aspect[1] > height * aspect[0]) {
                        width = height * aspect[0] / aspect[1];
                    } else {
                        height = width * aspect[1] / aspect[0];
                    }
                }
                int[] min = intent.getIntArrayExtra(MIN), max = intent.getIntArrayExtra(MAX);
                float scale = 1;
                if (min != null) {
                    scale = Math.max(scale, Math.max((float) min[0] / width, (float) min[1] / height));
                }
                if (max != null) {
                    scale = Math.min(scale, Math.min((float) max[0] / width, (float) max[1] / height));
                }
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                        (image.getHeight() - height) / 2, width, height, matrix, true);
                File file = new File(getFilesDir(), "cropped.jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            }
        } catch (Exception e) {
            // an image that cannot be read gives no result
        }
        finish();
    }
}
