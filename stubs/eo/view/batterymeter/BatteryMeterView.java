/*
 * Replaces BatteryMeterView of the battery meter library (eo.view:batterymeter 2.x, Kotlin; its
 * properties are Int?): a battery drawn filled to the charge level.
 */
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An upright battery outline filled from the bottom to the charge level (0-100), in the charging
 * colour once one is set. A null level means unknown and draws no fill. The level can be given in
 * XML as app:batteryMeterChargeLevel.
 */
public class BatteryMeterView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer mChargeLevel;
    private Integer mChargingColor;

    public BatteryMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("batteryMeterChargeLevel".equals(attrs.getAttributeName(i))) {
                setChargeLevel(attrs.getAttributeIntValue(i, 0));
            }
        }
    }

    public Integer getChargeLevel() {
        return mChargeLevel;
    }

    /** Kept between 0 and 100; null for unknown. */
    public void setChargeLevel(Integer chargeLevel) {
        mChargeLevel = chargeLevel == null ? null : Math.max(0, Math.min(100, chargeLevel));
        invalidate();
    }

    public void setChargingColor(Integer chargingColor) {
        mChargingColor = chargingColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float bodyWidth = Math.min(width, height / 2f);
        float left = getPaddingLeft() + (width - bodyWidth) / 2f;
        float top = getPaddingTop() + height * 0.08f;
        float bottom = getPaddingTop() + height;
        float stroke = bodyWidth * 0.08f;
        // Once set, the charging colour is used whether or not the battery is charging; this stub
        // has no isCharging property, unlike the library, where that flag decides when the
        // charging colour applies.
        int color = mChargingColor != null ? mChargingColor : Color.DKGRAY;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left + bodyWidth * 0.3f, getPaddingTop(), left + bodyWidth * 0.7f, top, mPaint);
        if (mChargeLevel != null) {
            float inner = bottom - stroke * 2;
            canvas.drawRect(left + stroke * 2, inner - (inner - top - stroke * 2) * mChargeLevel / 100f,
                    left + bodyWidth - stroke * 2, inner, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        canvas.drawRect(left + stroke / 2, top + stroke / 2, left + bodyWidth - stroke / 2, bottom - stroke / 2, mPaint);
    }
}
