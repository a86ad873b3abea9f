package com.splash.screen.library;

/**
 * Dimension ids of the splash library, taken from the R that aapt makes for this package.
 */
public final class DimenIds {
    public static final int fourthSampleViewSize = R.dimen.fourthSampleViewSize;
}
