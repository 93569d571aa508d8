/*
 * Replaces CropImageActivity of the image cropper library (com.theartofdev.edmodo:
 * android-image-cropper 2.8.0): crops the picked image and returns the cropped file.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops at once, without a crop window: the centred largest area of the requested aspect ratio,
 * scaled down to fit inside the requested size, compressed in the requested format and quality
 * to a new file in the cache dir. The result intent carries the source and output uris (RESULT_OK)
 * or the error (CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE).
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
        Intent result = new Intent().putExtra(CropImage.EXTRA_SOURCE, source);
        try {
            Bitmap bitmap;
            // The image is decoded at full size and as stored; the real cropper samples large
            // images down and turns them by their EXIF orientation.
            try (InputStream is = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(is);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode image " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int aspectX = in.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int aspectY = in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = (int) ((long) height * aspectX / aspectY);
                } else {
                    height = (int) ((long) width * aspectY / aspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            int maxWidth = in.getIntExtra(CropImage.EXTRA_WIDTH, 0);
            int maxHeight = in.getIntExtra(CropImage.EXTRA_HEIGHT, 0);
            if (maxWidth > 0 && maxHeight > 0) {
                float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
                if (scale < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                            Math.max(1, Math.round(height * scale)), true);
                }
            }
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                    in.hasExtra(CropImage.EXTRA_FORMAT) ? in.getStringExtra(CropImage.EXTRA_FORMAT) : "JPEG");
            String suffix = format == Bitmap.CompressFormat.JPEG ? ".jpg"
                    : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
            File output = File.createTempFile("cropped", suffix, getCacheDir());
            try (OutputStream os = new FileOutputStream(output)) {
                cropped.compress(format, in.getIntExtra(CropImage.EXTRA_QUALITY, 90), os);
            }
            setResult(RESULT_OK, result.putExtra(CropImage.EXTRA_OUTPUT, Uri.fromFile(output)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
