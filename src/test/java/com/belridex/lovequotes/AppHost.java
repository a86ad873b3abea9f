/*
 * Drives the app in Robolectric as a device would. launch() finds the launcher activity through
 * the package manager. runSplash then sets it up with the choreographer paused and steps the main
 * looper's clock in 16 ms frames, drawing the decor view onto a screen-sized bitmap each frame.
 * openNext builds the activity that the splash started, and openRow taps a list row. Time moves
 * only inside frames(), so animations, posted callbacks and timers advance only as far as the
 * milliseconds that tests pass in.
 */
package com.belridex.lovequotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.splash.BaseSplashActivity;
import app.splash.model.SplashConfig;

import com.belridex.lovequotes.ui.activities.AllQuotesActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Runs the app in its host as Android starts it: the manifest's launcher activity gets its window
 * and focus, the main looper's clock runs the splash, and frames are drawn as a device draws them.
 */
public final class AppHost {

    /** A splash that sets no path, so the shared flow runs in logo mode. */
    public static class LogoSplashActivity extends BaseSplashActivity {
        /**
         * Set by openNextScreen, so tests can tell that the splash flow has ended without a real
         * next activity being started.
         */
        boolean nextScreenOpened;

        @Override
        public void configure(SplashConfig config) {
        }

        @Override
        public void openNextScreen() {
            nextScreenOpened = true;
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper's clock run for the given time, drawing the window once a frame. */
    static void frames(Activity activity, long millis) {
        View window = activity.getWindow().getDecorView();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // One canvas the size of the screen is reused for every frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888));
        // A time that is not a multiple of 16 rounds up: 100 ms gives 7 frames, which is 112 ms of
        // clock, and 15000 ms gives 938 frames.
        for (long t = 0; t < millis; t += 16) {
            // Runs every message that falls due in the step, so posted callbacks and animation
            // frames keep pace with the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /** Starts the launcher activity and runs its splash until it has opened the next screen. */
    static Activity launch() throws ClassNotFoundException {
        // The decrypt task then runs on the calling thread, so its end is in step with the clock.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // The manifest's launcher is found at run time and loaded by class name, so the helper
        // never names the splash class.
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return runSplash(Robolectric.buildActivity(type, launcher));
    }

    static <T extends Activity> T runSplash(ActivityController<T> splash) {
        // Frames come as the clock advances, not all at once, so animations take their time.
        ShadowChoreographer.setPaused(true);
        // setup() creates, starts and resumes the activity and makes it visible.
        splash.setup();
        // The window is laid out at the next frame, and gets its focus once shown.
        frames(splash.get(), 16);
        // Focus comes only after the first frame has laid out the window, in the same order as on
        // a device.
        splash.windowFocusChanged(true);
        // 15 s of clock is all the time given for the splash to finish and start the next screen.
        frames(splash.get(), 15000);
        return splash.get();
    }

    /** Opens the screen that the splash started. */
    static AllQuotesActivity openNext(Activity splash) {
        // getNextStartedActivity takes the intent off the queue, so a second call gives the next
        // intent or null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent is only recorded and never launched, so the next activity is built here from
        // it.
        AllQuotesActivity activity = Robolectric.buildActivity(AllQuotesActivity.class, next).setup().get();
        frames(activity, 100);
        return activity;
    }

    /** Taps the list's row at the given position and returns the pager it opens. */
    static ViewPager openRow(AllQuotesActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.rv_quotes)).getChildAt(position).performClick();
        // One second of frames lets the fragment change and the pager layout finish before the
        // pager is looked up.
        frames(activity, 1000);
        return activity.findViewById(R.id.vp_quotes);
    }

    static AllQuotesActivity openQuotes() throws ClassNotFoundException {
        return openNext(launch());
    }
}
