package com.animation.compat;

/**
 * Stand-in for the animation compat library's Animator: the handle of a view animation that
 * ViewAnimator plays, handed to its Listener.
 */
public class Animator {

    public interface Listener {
        void onAnimationStart(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }
}
