/*
 * A view that tiles its drawable side by side and shifts the tiles left by speed pixels on every
 * frame. It asks for a new frame from onDraw itself, so it redraws without end. Its height comes
 * from the drawable, and its width comes from the layout.
 */
package com.callanor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.callanor.R;

/**
 * Repeats its image side by side and scrolls it to the left without end. Set in XML: android:src
 * is the image, app:speed how far it moves each frame (default 1dp).
 */
public class ScrollingImageView extends View {
    private final Drawable drawable;
    private final float speed;
    /**
     * Carried from frame to frame. The movement is per frame, so the scroll speed follows the
     * frame rate.
     */
    private float offset = 0f;

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollingImageView);
        try {
            drawable = typedArray.getDrawable(R.styleable.ScrollingImageView_android_src);
            // The default is density pixels, which is 1dp. A dimension given in XML comes back
            // already in pixels.
            speed = typedArray.getDimension(R.styleable.ScrollingImageView_speed, getResources().getDisplayMetrics().density);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An image with no intrinsic height, such as a colour, reports -1. That clamps to 0, so
        // the view is 0 tall unless the layout sets its height.
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, 0), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Each tile keeps the image's proportions at the view's height; an image without its own
        // size (a colour, say) is one tile as wide as the view.
        int tileWidth = getWidth();
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: a 200x50 image in a view 100 px tall gives tiles 400 px wide. The integer
            // division is floored at 1.
            tileWidth = Math.max(1, drawable.getIntrinsicWidth() * getHeight() / drawable.getIntrinsicHeight());
        }
        drawable.setBounds(0, 0, tileWidth, getHeight());
        // Keeping offset below one tile width stops it from growing without bound. With 400 px
        // tiles and speed 3, it reaches 399 and then wraps to 2.
        offset = (offset + speed) % tileWidth;
        // Starting at -offset puts the first tile partly off the left edge. Tiles are then added
        // until the right edge is covered.
        for (float left = -offset; left < getWidth(); left += tileWidth) {
            canvas.save();
            canvas.translate(left, 0);
            drawable.draw(canvas);
            canvas.restore();
        }
        // Asks for the next frame; nothing is drawn while the view is hidden or detached.
        postInvalidateOnAnimation();
    }
}
