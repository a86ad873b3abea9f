package com.splash.screen.library;

/**
 * Layout ids of the splash library, taken from the R that aapt makes for this package.
 */
public final class LayoutIds {
    public static final int activity_main_lib = R.layout.activity_main_lib;
}
