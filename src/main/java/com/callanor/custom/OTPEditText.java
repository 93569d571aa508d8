/*
 * Draws an edit text as a row of underlined character slots, one per allowed character, with each
 * typed character centered above its slot. init scales the dp fields by display density, builds a
 * line paint from the text paint, removes the background and takes the slot count from mMaxLength.
 * onDraw splits the available width into slots using mSpace. Clicks always move the cursor to the
 * end before reaching the listener stored by setOnClickListener, and custom selection action modes
 * are refused with an exception.
 */
package com.callanor.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.callanor.R;

public class OTPEditText extends AppCompatEditText {

    /**
     * Gap between slots, converted to pixels in init; a negative value switches onDraw to slots
     * and gaps of equal width.
     */
    private float mSpace = 16; // 16dp
    private float mNumChars = 4;
    private float mLineSpacing = 8; // 8dp
    /**
     * Copied into mNumChars by init, so it sets how many slots onDraw draws.
     */
    private int mMaxLength = 6;
    private float mLineStroke = 2; // 2dp
    private Paint mLinesPaint;
    private View.OnClickListener mClickListener;


    /**
     * This constructor runs init without attributes, so mLinesPaint is ready before onDraw draws
     * the lines.
     */
    public OTPEditText(Context context) {
        super(context);
        init(context, null);
    }

    public OTPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OTPEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        float multi = context.getResources().getDisplayMetrics().density;
        mLineStroke *= multi;

        mLinesPaint = new Paint(getPaint());
        mLinesPaint.setStrokeWidth(mLineStroke);
        mLinesPaint.setColor(getResources().getColor(R.color.secondary));
        setBackgroundResource(0);

        mSpace *= multi;
        mLineSpacing *= multi;

        this.mNumChars = mMaxLength;

        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the cursor after the last character, so a tap never places it between
                // digits already typed.
                setSelection(getText().length());
                if (mClickListener != null) mClickListener.onClick(v);
            }
        });


    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float availableWidth = getWidth() - (float) getPaddingRight() - (float) getPaddingLeft();

        float mCharSize;

        if (mSpace < 0) {
            mCharSize = (availableWidth / (mNumChars * 2 - 1));
        } else {
            // With 300px available, a 48px gap (16dp at density 3) and 6 slots: (300 - 48 * 5) / 6
            // = 10px per slot.
            mCharSize = (availableWidth - (mSpace * (mNumChars - 1))) / mNumChars;
        }

        int startX = getPaddingLeft();
        final int bottom = getHeight() - getPaddingBottom();

        // Text Width
        Editable text = getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];

        getPaint().getTextWidths(getText(), 0, textLength, textWidths);
        getPaint().setColor(getResources().getColor(R.color.primary_text));

        for (int i = 0; i < mNumChars; i++) {
            canvas.drawLine(startX, bottom, startX + mCharSize, bottom, mLinesPaint);

            if (getText().length() > i) {
                float middle = startX + mCharSize / 2;
                canvas.drawText(text, i, i + 1, middle - textWidths[0] / 2, bottom - mLineSpacing, getPaint());
            }

            // Without spacing, each slot is followed by a gap as wide as itself
            startX = (int) (startX + (mSpace < 0 ? mCharSize * 2 : mSpace + mCharSize));
        }
    }

    /**
     * Only stores the listener, so the click listener set in init stays attached and calls this
     * one after moving the cursor.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mClickListener = l;
    }
}
