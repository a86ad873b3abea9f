package com.belridex.lovequotes.fragment;

import android.content.Context;
import android.os.Bundle;

import b.j.a.d_2;

import com.belridex.lovequotes.ui.activities.BaseActivity;

/**
 * Base Fragment
 * it keeps a reference on the BaseActivity and
 * provides a helper method to open new fragments
 */
public abstract class BaseQuoteFragment extends d_2 {

    /**
     * Set only when attached to a BaseActivity. It stays null for any other host, and
     * openForResult would then throw.
     */
    protected BaseActivity activity;

    @Override
    public void W() {
        super.W();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // keep a reference on the BaseActivity
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    /**
     * Every fragment opened this way goes through BaseActivity.showFragment with the same fixed
     * value, 10.
     */
    protected void openForResult(d_2 fragment) {
        activity.showFragment(fragment,10);
    }
}
