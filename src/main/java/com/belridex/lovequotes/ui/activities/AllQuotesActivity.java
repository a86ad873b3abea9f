/*
 * Shows the quote list inside a navigation drawer, with a banner ad and small coloured hearts
 * animated over the screen. onCreate inflates its layout into the base activity's content frame,
 * wires the drawer, shows the all-quotes list and measures the screen, then starts a Timer. Each
 * tick posts a message to animationHandler, which on the main thread builds a heart in make_glyph
 * and animates it in startFalling, removing it when the animation ends. The drawer swaps the list
 * between all quotes and favourites through an isFav argument, or sends the user to the store or a
 * share chooser.
 */
package com.belridex.lovequotes.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belridex.lovequotes.R;
import com.belridex.lovequotes.fragment.QuoteListFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AllQuotesActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    private RelativeLayout fallingLayout;
    private float density;
    /**
     * Background timer that requests one heart per second; onDestroy cancels it so it stops
     * posting once the activity is gone.
     */
    private Timer fallingTimer;

    /**
     * The count is read once, so popBackStackImmediate() runs exactly that many times even if it
     * changes the count.
     */
    private void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            fragmentManager.popBackStackImmediate();
        }
    }

    /**
     * Opens this app's store listing through the market: scheme, and falls back to the web page
     * when no installed app handles that scheme.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    private int[] imgs = {R.drawable.heart_pink,
            R.drawable.heart_orange,
            R.drawable.heart_perple,
            R.drawable.heart_skyblue,
            R.drawable.heart_yellow,
            R.drawable.heart_greendark,
            R.drawable.heart_prplelight};

    private Rect screenRect = new Rect();
    /**
     * Hearts currently on screen; each is added in make_glyph and removed when its animation ends.
     */
    private ArrayList<View> fallingViews = new ArrayList<>();


    /**
     * Animates one heart with a random delay, duration, rotation and horizontal position. The
     * animated value runs from 1 to 0 on an accelerating curve, and rotation and vertical offset
     * scale with it. Example: at density 3 on a screen 1920 px tall the offset goes from 2370 px
     * to 0, so with the -450 px top margin from make_glyph the heart moves from the bottom edge to
     * 150 dp above the top.
     */
    public void startFalling(final ImageView view) {
        // pivot point at center ... allows for nice rotations
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);

        // random start delay of up to 4 seconds
        Random rand = new Random();
        // nextInt(4000) gives 0 to 3999 ms.
        long delay = rand.nextInt(4000);

        // random fall duration between 10 and 30 seconds
        ValueAnimator fall = ValueAnimator.ofFloat(1f, 0f);
        // Math.random() is in [0, 1), so the duration is 10000 to 29999 ms.
        final int fallTime = (int) (10000 + (20000 * Math.random()));
        fall.setDuration(fallTime);
        fall.setInterpolator(new AccelerateInterpolator());
        fall.setStartDelay(delay);

        // rotate at random so not all glyphs are same orientation
        final int fRotation = (int) (80 + (Math.random() * 101));
        // x position is random so each glyph has slightly different path
        final int startX = new Random().nextInt(screenRect.right);

        fall.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                view.setRotation(fRotation * val);
                view.setTranslationX(startX);
                view.setTranslationY((screenRect.bottom + (density * 150)) * val);
            }
        });
        // A heart that has finished its fall leaves the layout and the list.
        fall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fallingLayout.removeView(view);
                fallingViews.remove(view);
            }
        });

        fall.start();
    }

    /**
     * Runs on the Timer's own thread, which must not touch views, so it only posts a message to
     * the main-thread handler.
     */
    private class FallingTask extends TimerTask {

        @Override
        public void run() {
            animationHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Created during activity construction on the main thread, so messages are handled there; the
     * message code is ignored and each message makes one heart.
     */
    private Handler animationHandler = new Handler() {
        public void handleMessage(Message m) {
            super.handleMessage(m);
            make_glyph();
        }
    };

    private void make_glyph() {
        int mGlyphType = new Random().nextInt(imgs.length);

        Drawable glyph = getResources().getDrawable(imgs[mGlyphType]);
        // Inflated without a parent; addView below supplies RelativeLayout parameters, which the
        // cast after it relies on.
        ImageView mImageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.ani_image_view, null);
        mImageView.setImageDrawable(glyph);
        fallingLayout.addView(mImageView);
        fallingViews.add(mImageView);

        RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // A top margin of -150 dp places the heart above the layout's top; the size becomes 20 dp
        // square, for example 40 px at density 2.
        margin.setMargins(0, (int) (-150 * density), 0, 0);

        margin.width = (int) (20 * density);
        margin.height = (int) (20 * density);
        // start falling!
        startFalling(mImageView);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        drawerLayout.closeDrawer(Gravity.START);
        boolean addToBackStack = true;

        Fragment fragment = null;

        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                // Clearing first leaves the new list as the only back-stack entry, so Back from it
                // finishes the activity through BaseActivity.
                clearBackStack();
                fragment = new QuoteListFragment();
                Bundle bAllQuotes = new Bundle();
                bAllQuotes.putBoolean("isFav", false);
                fragment.setArguments(bAllQuotes);
                break;
            case R.id.nav_favorites:
                clearBackStack();
                fragment = new QuoteListFragment();
                Bundle bFav = new Bundle();
                bFav.putBoolean("isFav", true);
                fragment.setArguments(bFav);
                break;
            // Feedback and share leave this screen without changing the fragment, so they return
            // early.
            case R.id.nav_feedback:
                openPlayStore();
                return false;
            case R.id.nav_share:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Hi. I found some great love quotes on LoveQuotes 2016. Download their app. \napp.example/quotes";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Quote");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
                return false;
            default:
                return false;
        }

        showFragment(fragment, R.id.content, addToBackStack);
        // Returning false keeps NavigationView from marking the tapped item as selected.
        return false;
    }

    protected void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The toggle ties the drawer to the toolbar's navigation button; its icon state is synced
        // in onPostCreate.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
                R.string.blank, R.string.blank) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.setDrawerListener(drawerToggle);

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes Back first; otherwise BaseActivity decides whether to finish or
        // pop.
        if (drawerLayout.isDrawerOpen((Gravity.START))) {
            drawerLayout.closeDrawer((Gravity.START));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Toolbar setup and inflation into the content frame must come before setupDrawer, which
        // looks up the drawer and navigation views from that layout.
        setToolbarTitle("All Quotes", true);
        getLayoutInflater().inflate(R.layout.activity_all_quotes, getContentFrame());

        setupDrawer();

        final AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        adView.loadAd(builder.build());
        // The banner is made visible only after an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        Fragment fragment = new QuoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFav", false);
        fragment.setArguments(bundle);
        // The first list is added to the back stack, giving the single entry on which Back
        // finishes.
        showFragment(fragment, R.id.content, true);

        Display display = getWindowManager().getDefaultDisplay();
        display.getRectSize(screenRect);

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;

        fallingLayout = findViewById(R.id.falling);
        fallingTimer = new Timer();
        // No initial delay and a 1000 ms period: one heart request per second until cancelled.
        fallingTimer.schedule(new FallingTask(), 0, 1000);
    }

    @Override
    protected void onDestroy() {
        fallingTimer.cancel();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (drawerLayout.isDrawerOpen((Gravity.START)))
                    drawerLayout.closeDrawer(Gravity.START);
                else
                    drawerLayout.openDrawer(Gravity.START);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }
}
