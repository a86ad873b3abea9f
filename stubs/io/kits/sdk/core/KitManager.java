package io.kits.sdk.core;

import android.content.Context;

/**
 * Stand-in for the kits SDK's KitManager. The SDK's services are not rebuilt: initialize starts
 * nothing.
 */
public final class KitManager {

    public static void initialize(Context context, Kit... kits) {
    }
}
