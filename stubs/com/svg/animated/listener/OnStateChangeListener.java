package com.svg.animated.listener;

/**
 * Stand-in for the animated SVG library's listener: SvgView reports 1 while it traces the path,
 * 2 while the path is filled and 3 once when it has finished.
 */
public interface OnStateChangeListener {
    void onStateChange(int state);
}
