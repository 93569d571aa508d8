/*
 * Draws a line-segment page indicator under the items of a horizontally scrolling RecyclerView.
 * getItemOffsets reserves a strip at the bottom of every item. onDrawOver then draws one dim
 * segment per adapter item, centred in that strip, and overlays the active segment, splitting it
 * between the current and the next item as the first visible child scrolls away. The segment
 * length is mutable state that is recomputed from the item count on every draw and read by both
 * draw helpers. The parent must use a LinearLayoutManager and have an adapter set.
 */
package com.callanor.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.utils.Utils;

public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Density comes from the system resources rather than the passed context. It is static, so
     * every instance shares it.
     */
    private final static float DP = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Height of the reserved strip in pixels. The same value sets the bottom offset and places the
     * line at the middle of the strip.
     */
    private final int mIndicatorHeight = (int) (DP * 16);

    private final float mIndicatorStrokeWidth = DP * 3;
    /**
     * Not final, because onDrawOver overwrites it on each draw to suit the item count.
     */
    private float mIndicatorItemLength = DP * 16;
    private final float mIndicatorItemPadding = DP * 1;
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private final Paint mPaint = new Paint();

    private Context context;

    /**
     * Cap, width, style and antialiasing are set once here. Each draw helper then sets its own
     * colour before drawing.
     */
    public LinePagerIndicatorDecoration(Context context) {
        this.context = context;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();
        // Shrink the indicator segments as the item count grows
        if (itemCount > 100) {
            // The thresholds run from the largest count down, and each result is truncated to
            // whole pixels. With 6 or fewer items no branch matches, so the field keeps the value
            // it already holds.
            mIndicatorItemLength = (int) (DP * 0.5);
        } else if (itemCount > 80) {
            mIndicatorItemLength = (int) (DP * 1f);
        } else if (itemCount > 70) {
            mIndicatorItemLength = (int) (DP * 1.5);
        } else if (itemCount > 50) {
            mIndicatorItemLength = (int) (DP * 1.75);
        } else if (itemCount > 30) {
            mIndicatorItemLength = (int) (DP * 3f);
        } else if (itemCount > 15) {
            mIndicatorItemLength = (int) (DP * 4f);
        } else if (itemCount > 10) {
            mIndicatorItemLength = (int) (DP * 8f);
        } else if (itemCount > 6) {
            mIndicatorItemLength = (int) (DP * 12f);
        }
        // Example at density 2 with 20 items: the segment is (int)(2*4) = 8 px, giving 160 px of
        // segments plus 19*2 = 38 px of gaps, 198 px in all. On a 1080 px wide parent the
        // indicator then starts at (1080-198)/2 = 441.
        final float totalLength = mIndicatorItemLength * itemCount;

        // Math.max keeps the gap total at zero rather than negative when the adapter is empty.
        final float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        final float indicatorTotalWidth = totalLength + paddingBetweenItems;
        final float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // Places the line at the middle of the reserved strip, half the strip height above the
        // parent's bottom edge.
        final float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The first visible item counts as active even while it is partly scrolled off, and the
        // progress below measures how far it has gone.
        final int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View activeChild = layoutManager.findViewByPosition(activePosition);
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        // left becomes more negative as the child scrolls out to the left, so -left/width is the
        // fraction already gone, then eased. Example: width 1000 and left -250 give a raw value of
        // 0.25.
        final float progress = mInterpolator.getInterpolation(left * -1 / (float) width);

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);
    }

    /**
     * Draws every segment in the light colour. Each one starts a segment length plus one gap after
     * the previous one.
     */
    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        mPaint.setColor(Utils.getColor(context, R.color.secondary_light));

        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + mIndicatorItemLength, indicatorPosY, mPaint);
            start += itemWidth;
        }
    }

    /**
     * With zero progress the whole active segment is drawn. Otherwise the part of the current
     * segment after partialLength is drawn, plus the first partialLength of the next segment, so
     * the highlighted length always adds up to one segment. Example: length 12 and progress 0.25
     * give 9 px on the current segment and 3 px on the next.
     */
    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY,
                                int highlightPosition, float progress, int itemCount) {
        mPaint.setColor(Utils.getColor(context, R.color.secondary));
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        if (progress == 0F) {
            final float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawLine(highlightStart, indicatorPosY, highlightStart + mIndicatorItemLength, indicatorPosY, mPaint);
        } else {
            final float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            final float partialLength = mIndicatorItemLength * progress;

            c.drawLine(highlightStart + partialLength, indicatorPosY,
                    highlightStart + mIndicatorItemLength, indicatorPosY, mPaint);
            // The last item has no following segment, so only its remaining part is drawn.
            if (highlightPosition < itemCount - 1) {
                final float nextHighlightStart = highlightStart + itemWidth;
                c.drawLine(nextHighlightStart, indicatorPosY,
                        nextHighlightStart + partialLength, indicatorPosY, mPaint);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves indicator height below every item so the overlay drawn in onDrawOver does not
        // cover item content.
        outRect.bottom = mIndicatorHeight;
    }

}
