/*
 * Maps a small offset to a pixel coordinate as a fraction of the view's shorter side, so the view
 * must already be laid out, or every offset gives 0.
 */
package com.splash.screen.library.util;

import android.view.View;

/**
 * Turns a reveal offset into a coordinate of the laid-out view. Offsets 1 to 4 are four places
 * along the view's shorter side, from its start edge (1) to its far edge (4), so the point lies on
 * the view whichever axis it is used for.
 */
public final class ViewPositions {

    public static int getPosition(View view, int offset) {
        int side = Math.min(view.getWidth(), view.getHeight());
        // Multiplying before dividing keeps precision: in a 300x600 view, offset 3 gives 300*2/3 =
        // 200 and offset 1 gives 0.
        return side * (offset - 1) / 3;
    }
}
