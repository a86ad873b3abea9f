package com.splash.screen.library;

/**
 * Default colour ids of the splash library (SplashConfig reads them as colours), taken from the
 * R that aapt makes for this package.
 */
public final class DrawableIds {
    public static final int bckg = R.color.bckg;
    public static final int filn = R.color.filn;
}
