package com.views.animations.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Stand-in for the view animations library's techniques: each one is a property animation that
 * brings the view in.
 */
public enum Technique {
    FadeInDown, SlideInUp, FlipInX;

    ObjectAnimator build(View view) {
        PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
        switch (this) {
            case FadeInDown:
                return ObjectAnimator.ofPropertyValuesHolder(view, fadeIn,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -view.getHeight() / 4f, 0f));
            case SlideInUp:
                View parent = (View) view.getParent();
                return ObjectAnimator.ofPropertyValuesHolder(view, fadeIn,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, parent.getHeight() - view.getTop(), 0f));
            default:
                return ObjectAnimator.ofPropertyValuesHolder(view, fadeIn,
                        PropertyValuesHolder.ofFloat(View.ROTATION_X, 90f, 0f));
        }
    }
}
