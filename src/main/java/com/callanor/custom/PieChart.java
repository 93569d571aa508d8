/*
 * A Drawable that fills its bounds with up to four wedges, each sized by an angle given to the
 * constructor and drawn in a fixed colour. Its intrinsic size comes from a cluster size index, so
 * larger clusters give larger markers. Alpha and colour filter are kept between draws and applied
 * to every wedge.
 */
package com.callanor.custom;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Cluster marker pie: four slices, clockwise from the top, for the available, charging,
 * out-of-order and blocked ports.
 */
public class PieChart extends Drawable {
    /**
     * Same values as the colours available, charging, out_of_order and blocked; the drawable is
     * built without a context.
     */
    private static final int[] COLORS = {
            Color.parseColor("#2E7D32"), Color.parseColor("#1E88E5"),
            Color.parseColor("#AD1457"), Color.parseColor("#C62828")
    };
    /**
     * Marker sizes in dp for AppKeyValue.CLUSTER_DEFAULT, SMALL, MEDIUM and LARGE.
     */
    private static final float[] SIZES = {42f, 48f, 52f, 60f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] sweepAngles;
    private final int size;
    private int alpha = 255;

    /**
     * sweepAngles are the four slices in degrees; radius is the cluster size, 1 to 4.
     */
    public PieChart(float[] sweepAngles, int radius) {
        this.sweepAngles = sweepAngles;
        // radius is clamped to 1..4 and turned into an index. 0 or less picks 42dp, 3 picks 52dp
        // and 9 picks 60dp. At density 2, 52dp rounds to 104 px.
        this.size = Math.round(SIZES[Math.max(1, Math.min(radius, SIZES.length)) - 1] * Resources.getSystem().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // The oval fills the bounds, so bounds that are not square give an ellipse.
        RectF oval = new RectF(getBounds());
        // Canvas angles start at three o'clock and grow clockwise, so -90 is the top.
        float startAngle = -90f;
        // Angles beyond the four colours are ignored. Angles that add up to less than 360 leave an
        // empty gap.
        for (int i = 0; i < sweepAngles.length && i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            // setColor replaces the alpha with the colour's own, so the stored alpha must be set
            // after it.
            paint.setAlpha(alpha);
            canvas.drawArc(oval, startAngle, sweepAngles[i], true, paint);
            startAngle += sweepAngles[i];
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
