package com.svg.animated.style;

import android.graphics.Paint;

/**
 * Stand-in for the animated SVG library's default style: a thin stroke with round ends.
 */
public class DefaultStyle {

    public void apply(Paint stroke) {
        stroke.setStrokeWidth(3f);
        stroke.setStrokeCap(Paint.Cap.ROUND);
        stroke.setStrokeJoin(Paint.Join.ROUND);
    }
}
