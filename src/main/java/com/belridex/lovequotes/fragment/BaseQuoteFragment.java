package com.belridex.lovequotes.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belridex.lovequotes.ui.activities.BaseActivity;

/**
 * Base Fragment
 * it keeps a reference on the BaseActivity and
 * provides a helper method to open new fragments
 */
public abstract class BaseQuoteFragment extends Fragment {

    /**
     * Set only when attached to a BaseActivity. It stays null for any other host, and
     * openForResult would then throw.
     */
    protected BaseActivity activity;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // keep a reference on the BaseActivity
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every fragment opened this way goes through BaseActivity.showFragment with the same fixed
     * value, 10.
     */
    protected void openForResult(Fragment fragment) {
        activity.showFragment(fragment,10);
    }
}
