/*
 * Lets the user pick a gallery image, crop it to a fixed landscape ratio and save the cropped
 * image's URI as the keyboard theme. onCreate starts the flow at once through cameraImageClick,
 * which either asks for storage permission or opens the picker, and a grant opens the picker from
 * onRequestPermissionsResult. onActivityResult then handles two results in turn: the picked image
 * starts the cropper, and the crop result is saved to preferences and passed to the application
 * through onUpdateTheme.
 */
package com.fast.keyboard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.ExitCustomDialogClass;
import com.fast.keyboard.utils.PreferenceUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

// this is our keyboard theme activity
public class CustomPhotoActivity extends AppCompatActivity {

    /**
     * Request code for the picker. It equals STORAGE_PERMISSION_CODE, but the two arrive through
     * different callbacks, so they do not collide.
     */
    private static final int SELECTED_IMAGE = 101;
    private final static int IMAGE_PICK = 1001;

    private ExitCustomDialogClass customDialogClass;
    private int STORAGE_PERMISSION_CODE = 101;

    TextView mStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo);

        mStatusText = findViewById(R.id.idStatus);
        // Starting the pick here means the screen opens the picker immediately. cameraClick runs
        // the same flow again if the user cancels or denies permission.
        cameraImageClick();

        findViewById(R.id.idBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

//    method to load image
    public void cameraImageClick(){
        // Without WRITE_EXTERNAL_STORAGE the picker is not opened here; the outcome of the request
        // is handled in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), getString(R.string.for_custom_thems), Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(photoPickerIntent, getResources().getString(R.string.select_picture)),
                    SELECTED_IMAGE
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request opens the picker. A denial, or an empty result array from
        // a cancelled dialog, leaves the screen idle.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(photoPickerIntent, "Select Picture"),
                    SELECTED_IMAGE
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECTED_IMAGE && resultCode == RESULT_OK && null != data) {
            try {
                // The 250:180 ratio is fixed, so the crop is about 1.39 units wide per unit of
                // height. The min of 720x400 and the max of 1440x1100 bound the result size in
                // pixels, and any failure to start the cropper is ignored.
                CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAutoZoomEnabled(false)
                        .setAspectRatio(250, 180)
                        .setMinCropResultSize(720, 400)
                        .setMaxCropResultSize(1440, 1100)
                        .setShowCropOverlay(true)
                        .setFixAspectRatio(true)
                        .start(this);
            } catch (Exception ignored) {
            }
        }

        // This is a separate if rather than an else. The cropper reports back with its own request
        // code, so this branch runs on the second return to this activity.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            // The cropped file's URI string is stored under SELECTED_THEME before onUpdateTheme,
            // so the application sees the new value.
            PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.SELECTED_THEME, resultUri.toString());
            Toast.makeText(this, getResources().getString(R.string.photo_updated_successfully), Toast.LENGTH_SHORT).show();
            mStatusText.setText(getResources().getString(R.string.photo_updated_successfully));
            ((MyApplication) getApplicationContext()).onUpdateTheme();
        }
    }

//    method on click
    public void cameraClick(View view) {
        cameraImageClick();
    }
}
