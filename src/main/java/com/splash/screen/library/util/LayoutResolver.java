/*
 * Picks the layout mode with one check on the config: a config with no path data falls back to the
 * logo mode.
 */
package com.splash.screen.library.util;

import app.splash.model.SplashConfig;

/**
 * Picks the splash layout mode from the config: 1 animates the path set with setPathData, 2 shows
 * the logo image.
 */
public final class LayoutResolver {

    public static int resolveLayoutMode(SplashConfig config) {
        // Empty path data gives 2 and anything else gives 1; a null from getPathData() would throw
        // here.
        return config.getPathData().isEmpty() ? 2 : 1;
    }
}
