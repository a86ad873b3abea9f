package com.splash.screen.library;

/**
 * View ids of the splash layout, taken from the R that aapt makes for this package.
 */
public final class ViewIds {
    public static final int rlColor = R.id.rlColor;
    public static final int txtTitle = R.id.txtTitle;
    public static final int flCentral = R.id.flCentral;
    public static final int imgLogo = R.id.imgLogo;
}
