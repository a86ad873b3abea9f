package io.kits.sdk.core;

/**
 * Stand-in for the kits SDK's Kit, a module that KitManager would start. The app hands none.
 */
public abstract class Kit {
}
