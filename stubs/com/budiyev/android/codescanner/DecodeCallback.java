/*
 * Replaces DecodeCallback of the code scanner library (com.budiyev.android:code-scanner 2.x):
 * receives each decoded code.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Told of each code found in a frame.
 */
public interface DecodeCallback {

    void onDecoded(@NonNull Result result);
}
