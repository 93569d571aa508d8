/*
 * Stand-in for CodeScanner of the code scanner library (com.budiyev.android:code-scanner 2.x),
 * which reads codes from the camera with ZXing. There is no camera here: frames handed to the
 * CodeScannerView are decoded with ZXing (all formats) while the preview runs.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scanner in single-scan mode: startPreview starts taking frames, the first code found goes to
 * the decode callback on the main thread and stops the preview, releaseResources stops it too.
 */
public class CodeScanner {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader mReader = new MultiFormatReader();
    private volatile boolean mPreviewActive = false;
    private volatile DecodeCallback mDecodeCallback;

    public CodeScanner(Context context, CodeScannerView view) {
        view.setCodeScanner(this);
    }

    public void setDecodeCallback(DecodeCallback callback) {
        mDecodeCallback = callback;
    }

    public void startPreview() {
        mPreviewActive = true;
    }

    public void releaseResources() {
        mPreviewActive = false;
    }

    synchronized boolean decode(Bitmap frame) {
        DecodeCallback callback = mDecodeCallback;
        if (!mPreviewActive || callback == null) {
            return false;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return false;
        } finally {
            mReader.reset();
        }
        mPreviewActive = false;
        // The real library calls the decode callback on its background decoding thread, so apps
        // wrap UI work in runOnUiThread; this stub posts the callback to the main thread instead.
        mMainHandler.post(() -> callback.onDecoded(result));
        return true;
    }
}
