/*
 * Inflates the fragment_empty layout and passes the root to setupViews before returning it.
 * setupViews is an empty hook that subclasses can override to wire up views.
 */
package com.belridex.lovequotes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belridex.lovequotes.R;

/**
 * Empty Fragment
 *
 */
public class EmptyStateFragment extends BaseQuoteFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_empty, container, false);
        setupViews(root);
        return root;
    }

    protected void setupViews(View root) {

    }
}
