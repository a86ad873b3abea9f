package com.svg.animated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.PathParser;

import com.svg.animated.listener.OnStateChangeListener;

/**
 * Stand-in for the animated SVG library's view: parses SVG path data, traces its stroke over the
 * draw duration, fills it and holds it for the pause, repeating as often as configured, then
 * reports state 3.
 */
public class SvgView extends View {
    private final Path source;
    private final Path path = new Path();
    private final RectF viewport;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int drawDuration;
    private final int pauseDuration;
    private final int repeatCount;
    private OnStateChangeListener listener;
    private int state;
    private float traced;

    SvgView(Context context, SvgViewBuilder builder) {
        super(context);
        source = PathParser.createPathFromPathData(builder.pathData);
        viewport = new RectF(0, 0, builder.width, builder.height);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(builder.strokeColor);
        builder.style.apply(strokePaint);
        fillPaint.setColor(builder.fillColor);
        drawDuration = builder.drawDuration;
        pauseDuration = builder.pauseDuration;
        repeatCount = builder.repeatCount;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, drawDuration + pauseDuration);
        animator.setDuration(drawDuration + pauseDuration);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                traced = Math.min(1f, (float) animation.getAnimatedValue() / drawDuration);
                setState(traced < 1f ? 1 : 2);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                traced = 1f;
                setState(3);
                invalidate();
            }
        });
        animator.start();
    }

    private void setState(int newState) {
        if (newState != state) {
            state = newState;
            if (listener != null)
                listener.onStateChange(newState);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(viewport, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        source.transform(matrix, path);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state >= 2)
            canvas.drawPath(path, fillPaint);
        PathMeasure measure = new PathMeasure(path, false);
        Path trace = new Path();
        do {
            measure.getSegment(0, traced * measure.getLength(), trace, true);
        } while (measure.nextContour());
        canvas.drawPath(trace, strokePaint);
    }
}
