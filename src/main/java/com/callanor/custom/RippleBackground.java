/*
 * A RelativeLayout whose constructor adds four invisible circle views at its centre and joins
 * their animators into one AnimatorSet. Each circle grows fivefold and fades to nothing over three
 * seconds, repeating without end. startRippleAnimation shows the circles and starts the set, and
 * leaving the window cancels it.
 */
package com.callanor.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.callanor.R;

import java.util.ArrayList;

/**
 * Layout that draws circles spreading out and fading from its centre, behind its own children.
 * The circles stay hidden until startRippleAnimation is called.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 4;
    private static final long DURATION = 3000L;
    private static final float RIPPLE_RADIUS_DP = 32f;
    /**
     * The final scale: a circle with a 32dp radius grows to a 160dp radius.
     */
    private static final float RIPPLE_SCALE = 5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AnimatorSet animatorSet = new AnimatorSet();
    private final ArrayList<View> rippleViews = new ArrayList<>();

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.secondary));

        // The circle's diameter, 64dp. At density 3 that is 192 px.
        int size = Math.round(2 * RIPPLE_RADIUS_DP * getResources().getDisplayMetrics().density);
        ArrayList<Animator> animators = new ArrayList<>();
        // Each circle starts a quarter of the cycle after the previous one, so they follow each other.
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View rippleView = new RippleView(context);
            rippleView.setVisibility(INVISIBLE);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            addView(rippleView, params);
            rippleViews.add(rippleView);

            // Gives delays of 0, 750, 1500 and 2250 ms for the four circles.
            long delay = i * DURATION / RIPPLE_COUNT;
            animators.add(animator(rippleView, "scaleX", delay, 1f, RIPPLE_SCALE));
            animators.add(animator(rippleView, "scaleY", delay, 1f, RIPPLE_SCALE));
            animators.add(animator(rippleView, "alpha", delay, 1f, 0f));
        }
        animatorSet.playTogether(animators);
    }

    private ObjectAnimator animator(View view, String property, long delay, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        // A start delay applies only before the first run, and repeats restart at once, so the
        // stagger set here holds on every cycle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        // A second call while the set runs does nothing. After a cancel on detach, a call starts
        // it again from the beginning.
        if (!animatorSet.isRunning()) {
            for (View rippleView : rippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
        }
    }

    /**
     * The circles repeat forever, so they are stopped when the layout leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }

    private class RippleView extends View {
        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle fits the view's smaller side. The scale animators enlarge the view, so
            // the drawn radius never changes.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            // Uses the outer layout's paint, so all four circles share the secondary colour.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
