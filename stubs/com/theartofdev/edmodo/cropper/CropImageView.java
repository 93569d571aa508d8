/*
 * Replaces CropImageView of the image cropper library (com.theartofdev.edmodo:
 * android-image-cropper 2.8.0): only its Guidelines option, which callers pass to the builder.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Holds the guideline modes of the crop window.
 */
public class CropImageView {

    /** When guidelines show over the crop window. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
