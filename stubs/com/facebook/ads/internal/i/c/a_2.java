package com.facebook.ads.internal.i.c;

/**
 * Stand-in for the ad library's a_2, the type of b_2's field H.
 */
public interface a_2 {
    void a(int i);
}
