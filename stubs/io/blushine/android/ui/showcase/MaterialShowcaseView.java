/*
 * Replaces MaterialShowcaseView of the showcase library (com.github.BlushineIO:MaterialShowcaseView
 * 2.x, not served): an overlay that dims the screen around a target view and explains it. Its
 * content is the library's layout showcase_content (title, content, dismiss_button), which the app
 * overrides, so it is taken from the app's R.
 */
package io.blushine.android.ui.showcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callanor.R;

/**
 * Overlay added to the activity's decor view: a dim mask with a round hole over the target, the
 * title, content and dismiss button below the target (above it when the target is in the lower
 * half). The dismiss button removes the overlay.
 */
public class MaterialShowcaseView extends FrameLayout {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final View mContentBox;
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mDismiss;
    private View mTarget;
    private long mDelay = 0;
    private Runnable mOnDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        setWillNotDraw(false);
        setClickable(true);
        mMaskPaint.setColor(Color.parseColor("#dd335075"));
        mContentBox = LayoutInflater.from(activity).inflate(R.layout.showcase_content, this, false);
        mTitle = mContentBox.findViewById(R.id.title);
        mContent = mContentBox.findViewById(R.id.content);
        mDismiss = mContentBox.findViewById(R.id.dismiss_button);
        mDismiss.setOnClickListener(v -> hide());
        addView(mContentBox);
    }

    void setConfig(ShowcaseConfig config) {
        mDelay = config.getDelay();
        mTitle.setTextColor(config.getTitleTextColor());
        mContent.setTextColor(config.getContentTextColor());
    }

    void setOnDismissed(Runnable onDismissed) {
        mOnDismissed = onDismissed;
    }

    /** Adds the overlay to the activity's decor view after the configured delay. */
    void show(Activity activity) {
        // The overlay is added at once, with none of the library's fade-in, and hide likewise
        // removes it without fading out.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing()) {
                ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }, mDelay);
    }

    /** Removes the overlay and tells the sequence. */
    private void hide() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (mOnDismissed != null) {
            mOnDismissed.run();
        }
    }

    /** Centre x, centre y and radius of the hole, in this view's coordinates. */
    private float[] hole() {
        int[] target = new int[2];
        int[] self = new int[2];
        mTarget.getLocationInWindow(target);
        getLocationInWindow(self);
        float padding = 10 * getResources().getDisplayMetrics().density;
        return new float[]{target[0] - self[0] + mTarget.getWidth() / 2f, target[1] - self[1] + mTarget.getHeight() / 2f,
                Math.max(mTarget.getWidth(), mTarget.getHeight()) / 2f + padding};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float[] hole = hole();
        int height = mContentBox.getMeasuredHeight();
        int y = hole[1] < getHeight() / 2f ? (int) (hole[1] + hole[2]) : (int) (hole[1] - hole[2]) - height;
        mContentBox.layout(0, y, mContentBox.getMeasuredWidth(), y + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] hole = hole();
        mMaskPath.reset();
        mMaskPath.addCircle(hole[0], hole[1], hole[2], Path.Direction.CW);
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mMaskPath, mMaskPaint);
    }

    /**
     * Builds a showcase view over a target with its texts.
     */
    public static class Builder {

        private final MaterialShowcaseView mView;

        public Builder(Activity activity) {
            mView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            mView.mTarget = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            mView.mTitle.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mView.mContent.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            mView.mDismiss.setText(text);
            return this;
        }

        public MaterialShowcaseView build() {
            return mView;
        }
    }
}
