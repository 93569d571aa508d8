/*
 * Replaces MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served): a
 * view that keeps line data, axes, legend and settings, and draws the lines scaled to the view.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Line chart. Each visible data set is drawn as a polyline over its entries, scaled to the plot
 * area between the axis bounds, with circles at the points and value labels while there are fewer
 * entries than the maximum visible value count; the axes draw their labels and grid lines, the
 * legend the data set labels. animateX reveals the lines from left to right.
 */
public class LineChart extends View implements LineDataProvider {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    /**
     * The description is kept but never drawn, unlike the library, which draws its text in a
     * corner of the chart.
     */
    private final Description mDescription = new Description();
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private int mMaxVisibleCount = 100;
    private float mPhaseX = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mLeft, mTop, mRight, mBottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Recomputes the axis ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * The touch, drag, scale and pinch settings are only stored; this view never handles touches,
     * unlike the library, which drags and zooms.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Value labels are drawn only while the data has fewer entries than count. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Reveals the lines from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private Paint text(ComponentBase component) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp(component.getTextSize()));
        mPaint.setColor(component.getTextColor());
        mPaint.setTypeface(component.getTypeface());
        return mPaint;
    }

    private float x(float value) {
        float min = mXAxis.getAxisMinimum();
        return mLeft + (value - min) / (mXAxis.getAxisMaximum() - min) * (mRight - mLeft);
    }

    private float y(float value, YAxis axis) {
        float min = axis.getAxisMinimum();
        return mBottom - (value - min) / (axis.getAxisMaximum() - min) * (mBottom - mTop);
    }

    private float widestLabel(YAxis axis) {
        float width = 0f;
        for (float v : axis.getLabelValues()) {
            width = Math.max(width, text(axis).measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, unlike the library, which shows a no-data message.
        if (mData == null) {
            return;
        }
        mLeft = getPaddingLeft() + dp(4);
        mTop = getPaddingTop() + dp(4);
        mRight = getWidth() - getPaddingRight() - dp(4);
        mBottom = getHeight() - getPaddingBottom() - dp(4);
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
        if (mAxisLeft.isEnabled()) {
            mLeft += widestLabel(mAxisLeft) + dp(4);
        }
        if (mAxisRight.isEnabled()) {
            mRight -= widestLabel(mAxisRight) + dp(4);
        }
        float xLabelHeight = mXAxis.isEnabled() ? text(mXAxis).getFontSpacing() + dp(4) : 0f;
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (xOnTop) {
            mTop += xLabelHeight;
        } else {
            mBottom -= xLabelHeight;
        }
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.reset();
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeft - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, mRight + dp(4), Paint.Align.LEFT);
        if (mXAxis.isEnabled()) {
            for (float v : mXAxis.getLabelValues()) {
                if (mXAxis.isDrawGridLinesEnabled()) {
                    gridLine(canvas, mXAxis, x(v), mTop, x(v), mBottom);
                }
                Paint p = text(mXAxis);
                p.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x(v),
                        xOnTop ? mTop - dp(4) - p.descent() : mBottom + dp(4) - p.ascent(), p);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                gridLine(canvas, mXAxis, mLeft, xOnTop ? mTop : mBottom, mRight, xOnTop ? mTop : mBottom);
            }
        }
        int entries = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            entries += set.getEntryCount();
        }
        canvas.save();
        canvas.clipRect(mLeft, mTop - dp(24), mLeft + (mRight - mLeft) * mPhaseX + dp(8), mBottom + dp(8));
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                // Value labels depend only on the entry count here; the library also checks each
                // set's own draw-values setting.
                drawDataSet(canvas, set, entries < mMaxVisibleCount);
            }
        }
        canvas.restore();
    }

    private void gridLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        mPaint.reset();
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(dp(1));
        canvas.drawLine(x0, y0, x1, y1, mPaint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float textX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        for (float v : axis.getLabelValues()) {
            if (axis.isDrawGridLinesEnabled()) {
                gridLine(canvas, axis, mLeft, y(v, axis), mRight, y(v, axis));
            }
            Paint p = text(axis);
            p.setTextAlign(align);
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), textX, y(v, axis) - (p.ascent() + p.descent()) / 2, p);
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0 && axis.getAxisMaximum() > 0) {
            gridLine(canvas, axis, mLeft, y(0, axis), mRight, y(0, axis));
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, boolean drawValues) {
        YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        mPath.reset();
        // Points are always joined by straight segments, whatever the set's mode, unlike the
        // library, which can also draw cubic or stepped lines.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                mPath.moveTo(x(e.getX()), y(e.getY(), axis));
            } else {
                mPath.lineTo(x(e.getX()), y(e.getY(), axis));
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillTo = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : axis.getAxisMinimum();
            Path fill = new Path(mPath);
            fill.lineTo(x(set.getEntryForIndex(set.getEntryCount() - 1).getX()), y(fillTo, axis));
            fill.lineTo(x(set.getEntryForIndex(0).getX()), y(fillTo, axis));
            fill.close();
            mPaint.reset();
            mPaint.setColor(set.getFillColor());
            // The fill alpha is fixed at 85 here and the set's own fill alpha is ignored, which
            // the library applies (its default is also 85).
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(mPath, mPaint);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = x(e.getX());
            float py = y(e.getY(), axis);
            mPaint.reset();
            mPaint.setAntiAlias(true);
            // A circle is drawn at every point whatever the set's draw-circles setting, unlike the
            // library, which draws circles only when that setting is on.
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2, mPaint);
            }
            if (drawValues) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTypeface(set.getValueTypeface());
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getPointLabel(e), px, py - dp(set.getCircleRadius() + 4), mPaint);
            }
        }
    }

    /** Data set labels left to right along the bottom, each after its form. */
    private void drawLegend(Canvas canvas) {
        Paint p = text(mLegend);
        float size = p.getFontSpacing();
        float lineBottom = mBottom;
        float left = mLeft;
        boolean any = false;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            any = true;
            // Only the square form gets a shape; other forms leave the space blank, unlike the
            // library, which also draws circle and line forms.
            if (mLegend.getForm() == Legend.LegendForm.SQUARE) {
                p.setColor(set.getColor());
                canvas.drawRect(left, lineBottom - size * 0.8f, left + size * 0.6f, lineBottom - size * 0.2f, p);
                p.setColor(mLegend.getTextColor());
            }
            left += size;
            canvas.drawText(set.getLabel(), left, lineBottom - p.descent(), p);
            left += p.measureText(set.getLabel()) + size;
        }
        if (any) {
            mBottom -= size + dp(4);
        }
    }
}
