package io.reveal.animation;

import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Stand-in for the reveal library's ViewRevealUtils: hands on to the platform's
 * ViewAnimationUtils.createCircularReveal.
 */
public final class ViewRevealUtils {

    public static RevealAnimator createCircularReveal(View view, int centerX, int centerY,
                                                      float startRadius, float endRadius) {
        return new RevealAnimator(ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                startRadius, endRadius));
    }
}
