/*
 * Stand-in for CodeScannerView of the code scanner library (com.budiyev.android:code-scanner 2.x),
 * the camera preview view. There is no camera here: whatever supplies frames (a test, a camera
 * bridge) hands them to decodeFrame.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner's preview; frames given to it go to the CodeScanner built on it.
 */
public class CodeScannerView extends FrameLayout {

    private CodeScanner mCodeScanner;

    /**
     * The real view reads its styleable attributes here, such as frame colour and button
     * visibility; this stub ignores attrs.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        mCodeScanner = codeScanner;
    }

    /**
     * Decodes one camera frame; true when a code was found and handed to the decode callback.
     * Frames are ignored while the preview is stopped.
     */
    public boolean decodeFrame(Bitmap frame) {
        return mCodeScanner != null && mCodeScanner.decode(frame);
    }
}
