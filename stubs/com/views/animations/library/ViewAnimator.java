package com.views.animations.library;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.animation.compat.Animator;

/**
 * Stand-in for the view animations library's ViewAnimator: plays a Technique on a view and tells
 * the listener when it starts, ends or is cancelled.
 */
public final class ViewAnimator {

    public static Builder create(Technique technique) {
        return new Builder(technique);
    }

    public static final class Builder {
        private final Technique technique;
        private Animator.Listener listener;
        private long duration;

        Builder(Technique technique) {
            this.technique = technique;
        }

        public Builder setListener(Animator.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Animator play(View view) {
            final Animator handle = new Animator();
            ObjectAnimator animation = technique.build(view);
            animation.setDuration(duration);
            if (listener != null) {
                animation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        listener.onAnimationStart(handle);
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        listener.onAnimationEnd(handle);
                    }

                    @Override
                    public void onAnimationCancel(android.animation.Animator animation) {
                        listener.onAnimationCancel(handle);
                    }
                });
            }
            animation.start();
            return handle;
        }
    }
}
