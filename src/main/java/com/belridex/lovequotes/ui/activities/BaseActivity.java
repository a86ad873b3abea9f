/*
 * Base for activities that share one layout with a toolbar and a content frame, plus a helper to
 * swap fragments. onCreate sets that layout, locks portrait orientation and looks up the toolbar,
 * its title view and the frame; subclasses call super.onCreate first, then inflate into
 * getContentFrame and set the title. Back with one back-stack entry finishes the activity rather
 * than popping to an empty container.
 */
package com.belridex.lovequotes.ui.activities;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belridex.lovequotes.R;

public abstract class BaseActivity extends AppCompatActivity {

    private TextView titleView;
    private FrameLayout contentFrame = null;
    private Toolbar toolbar = null;
    /**
     * Zero until showFragment first finds a view for its id; later calls reuse that id and ignore
     * their own argument.
     */
    private int containerId = 0;

    public void showFragment(Fragment fragment, int content) {
        showFragment(fragment, content, true);
    }

    public void showFragment(Fragment fragment, int content, Boolean addToBackStack) {
        try {
            View v = findViewById(content);
            // If the first id matches no view, containerId stays 0, replace throws, and the
            // exception is printed with no fragment shown.
            if (containerId == 0) {
                if (v != null) {
                    containerId = content;
                }
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment);
            if (addToBackStack)
                transaction.addToBackStack(fragment.getClass().getCanonicalName());

            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs toolbar and titleView from onCreate. The title is shown in the custom TextView, so the
     * action bar's own title is hidden below.
     */
    public void setToolbarTitle(String title, boolean showHomeUp) {
        toolbar.setVisibility(View.VISIBLE);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        setSupportActionBar(toolbar);

        if (showHomeUp == true) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(null);
    }

    protected FrameLayout getContentFrame() {
        return contentFrame;
    }

    protected Toolbar getToolbar() {
        if (toolbar == null)
            setToolbarTitle("", true);
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_toolbar);
        contentFrame = findViewById(R.id.activity_content);
    }

}
