/*
 * Runs a splash sequence. onCreate fills a SplashConfig through the subclass's configure hook,
 * picks a layout mode from it and inflates the views. The first time the window gains focus, a
 * circular reveal paints the background. When the reveal ends, mode 1 starts the path animator,
 * whose state 3 brings in the title, while any other mode animates the logo and then the title.
 * The end of the title animation calls openNextScreen. The config and the views are shared fields,
 * so configure must run before setupLayout, and setupLayout before the reveal.
 */
package app.splash;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.animation.compat.Animator;
import com.splash.screen.library.R;
import app.splash.model.SplashConfig;
import com.splash.screen.library.util.LayoutResolver;
import com.splash.screen.library.util.ViewPositions;
import com.svg.animated.SvgView;
import com.svg.animated.SvgViewBuilder;
import com.svg.animated.listener.OnStateChangeListener;
import com.svg.animated.style.DefaultStyle;
import com.views.animations.library.ViewAnimator;

import io.reveal.animation.RevealAnimator;
import io.reveal.animation.ViewRevealUtils;

public abstract class BaseSplashActivity extends AppCompatActivity {

    private RelativeLayout rootLayout;

    /**
     * Guards onWindowFocusChanged so the reveal runs once, however many times the window regains
     * focus.
     */
    private boolean revealStarted = false;

    /**
     * Set in onCreate from LayoutResolver. It is read when the reveal ends to choose between the
     * path animator (1) and showLogo.
     */
    private int layoutMode = 0;

    /**
     * Built only by setupProgressIndicator in mode 1 and null otherwise. The reveal listener
     * starts it only when layoutMode is 1.
     */
    private SvgView stateAnimator;

    private FrameLayout centralLayout;

    private ImageView logoView;

    private SplashConfig config;

    private AppCompatTextView titleView;

    /**
     * createFromAsset resolves fontPath against the app's assets folder, for example
     * "fonts/artifika.ttf", and throws if the asset is missing. titleView must already be bound by
     * setupLayout.
     */
    public void setTitleFont(String fontPath) {
        Typeface type = Typeface.createFromAsset(getAssets(), fontPath);
        titleView.setTypeface(type);
    }

    /**
     * The root and title views are bound for every mode. Only modes 1 and 2 bind their own extra
     * view, and any other value binds neither. The parameter shadows the field of the same name,
     * which onCreate assigns before calling this.
     */
    public void setupLayout(int layoutMode) {

        setContentView(R.layout.activity_main_lib);

        rootLayout = findViewById(R.id.rlColor);
        titleView = findViewById(R.id.txtTitle);

        // Mode 1 animates the path in the central frame, mode 2 shows the logo image
        switch (layoutMode) {
            case 1:
                centralLayout = findViewById(R.id.flCentral);
                setupProgressIndicator();
                break;

            case 2:
                logoView = findViewById(R.id.imgLogo);
                // Reads config, which is already filled because onCreate calls configure before
                // setupLayout.
                logoView.setImageResource(config.getLogoIcon());
                break;
        }
    }

    /**
     * Called when the title animation ends, as the last step of the sequence.
     */
    public abstract void openNextScreen();

    /**
     * Builds the path animator inside centralLayout, so flCentral must be bound first. The
     * container is a square sized by the fourthSampleViewSize dimension, with a 50px bottom
     * margin. The path is placed in a pathWidth × pathHeight coordinate space and uses the
     * config's repeat count, draw duration and pause duration.
     */
    public void setupProgressIndicator() {
        int containerSize = getResources().getDimensionPixelSize(R.dimen.fourthSampleViewSize);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(containerSize, containerSize);
        containerParams.setMargins(0, 0, 0, 50);

        SvgViewBuilder builder = new SvgViewBuilder();
        builder.setContainer(centralLayout);
        builder.setLayoutParams(containerParams);
        builder.setPathData(config.getPathData());
        builder.setSize(config.getPathWidth(), config.getPathHeight());
        builder.setRepeatCount(config.getLogoRepeat());
        // getColor turns the resource id into an ARGB int. Masking with 0xFFFFFF drops the alpha,
        // and %06X writes six hex digits, so parseColor returns the same colour fully opaque. For
        // example, 0x80FF0000 becomes "#FF0000", which parses to 0xFFFF0000.
        builder.setFillColor(Color.parseColor(String.format("#%06X", (0xFFFFFF & getResources().getColor(config.getFillColor())))));
        builder.setStrokeColor(Color.parseColor(String.format("#%06X", (0xFFFFFF & getResources().getColor(config.getStrokeColor())))));
        builder.setDrawDuration(config.getDrawDuration());
        builder.setPauseDuration(config.getPauseDuration());
        builder.setStyle(new DefaultStyle());

        stateAnimator = builder.build();
        stateAnimator.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                // Only state 3 leads on to the title; every other state reported by the animator
                // is ignored.
                if (state == 3) {
                    showTitle();
                }
            }
        });

    }

    /**
     * Reads the root's laid-out width and height, which are 0 before the first layout pass.
     * Calling it on the first window focus gives real sizes.
     */
    public void startReveal() {
        int maxWidth = Math.max(rootLayout.getWidth(), rootLayout.getHeight());
        // The radius is the longer side plus half the height. For a 1080×1920 root that is 1920 +
        // 960 = 2880, which exceeds the roughly 2203 diagonal, so the circle covers the whole view
        // from any centre inside it.
        int radius = maxWidth + (rootLayout.getHeight() / 2);
        int centerOffsetY = ViewPositions.getPosition(rootLayout, config.getOffsetY());
        int centerOffsetX = ViewPositions.getPosition(rootLayout, config.getOffsetX());

        // The colour is applied before the reveal starts, so the growing circle shows the
        // configured background.
        rootLayout.setBackgroundColor(getResources().getColor(config.getBackgroundColor()));

        RevealAnimator revealAnimation = ViewRevealUtils.createCircularReveal(rootLayout, centerOffsetX, centerOffsetY, 0, radius);
        revealAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimation.setDuration(config.getShowDuration());
        revealAnimation.addListener(new RevealAnimator.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                // Mode 1 continues with the path animator; any other mode goes to showLogo.
                if (layoutMode == 1)
                    stateAnimator.start();
                else
                    showLogo();
            }

            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationCancel() {
            }

            @Override
            public void onAnimationRepeat() {
            }
        });
        revealAnimation.start();

        // Set right after start() so that later focus gains skip startReveal.
        revealStarted = true;
    }

    /**
     * The order matters. configure fills the config that LayoutResolver and setupLayout read, and
     * setupLayout binds the views that the reveal and the later steps use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new SplashConfig();
        configure(config);
        layoutMode = LayoutResolver.resolveLayoutMode(config);
        setupLayout(layoutMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !revealStarted) {
            startReveal();
        }
    }

    /**
     * Runs inside onCreate before any view exists. It receives a config that already holds the
     * resetDefaults values.
     */
    public abstract void configure(SplashConfig config);

    /**
     * Shows the logo and plays the config's logo technique over contentDuration. When that
     * animation ends, showTitle runs.
     */
    public void showLogo() {
        logoView.setVisibility(View.VISIBLE);
        logoView.setImageResource(config.getLogoIcon());
        ViewAnimator.Builder builder = ViewAnimator.create(config.getLogoAnimation());
        builder.setListener(new Animator.Listener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                showTitle();
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        builder.setDuration(config.getContentDuration());
        builder.play(logoView);
    }

    public void showTitle() {
        titleView.setText(config.getTitle());
        titleView.setTextSize(config.getTextSize());
        titleView.setTextColor(getResources().getColor(config.getTitleTextColor()));
        // The default empty fontPath keeps the title view's current typeface.
        if (!config.getFontPath().isEmpty())
            setTitleFont(config.getFontPath());

        // These new params replace the title's existing layout params, placing it below the
        // central frame and centred horizontally.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.BELOW, R.id.flCentral);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleView.setLayoutParams(titleParams);

        titleView.setVisibility(View.VISIBLE);
        ViewAnimator.Builder builder = ViewAnimator.create(config.getTitleAnimation());
        builder.setListener(new Animator.Listener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Hands control to the subclass to leave the splash screen.
                openNextScreen();
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        builder.setDuration(config.getTitleDuration());
        builder.play(titleView);
    }
}
