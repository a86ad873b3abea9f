package com.svg.animated;

import android.view.ViewGroup;

import com.svg.animated.style.DefaultStyle;

/**
 * Stand-in for the animated SVG library's builder: build() makes an SvgView from the settings and
 * adds it to the container.
 */
public class SvgViewBuilder {
    ViewGroup container;
    ViewGroup.LayoutParams layoutParams;
    String pathData;
    int width;
    int height;
    int repeatCount;
    int fillColor;
    int strokeColor;
    int drawDuration;
    int pauseDuration;
    DefaultStyle style = new DefaultStyle();

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setPathData(String pathData) {
        this.pathData = pathData;
    }

    /**
     * The width and height of the path's own coordinate space, which build() fits to the view.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setDrawDuration(int drawDuration) {
        this.drawDuration = drawDuration;
    }

    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public void setStyle(DefaultStyle style) {
        this.style = style;
    }

    public SvgView build() {
        SvgView view = new SvgView(container.getContext(), this);
        container.addView(view, layoutParams);
        return view;
    }
}
