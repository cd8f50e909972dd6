// Stand-in for the image cropper library (not served here): only what CustomPhotoActivity calls.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines { ON }
}
