/*
 * Holds every setting of the splash sequence as plain fields with getters and setters. The
 * constructor fills the fields with defaults through resetDefaults, and a subclass's configure
 * then overrides them. The colours, the background and the logo are stored as resource ids, not
 * colour values, and the activity resolves them when it uses them. No setter checks its input.
 */
package app.splash.model;

import com.splash.screen.library.R;
import com.views.animations.library.Technique;

import java.io.Serializable;

public class SplashConfig implements Serializable {

    /**
     * Duration passed to the circular reveal; defaults to 2000.
     */
    private int showDuration;

    private int backgroundColor;

    private int logoIcon;

    private Technique logoAnimation;

    /**
     * Repeat count handed to the path animator's builder.
     */
    private int logoRepeat;

    /**
     * Duration of the logo animation played by showLogo.
     */
    private int contentDuration;

    /**
     * Colour resource id; its alpha is dropped when the activity passes it to the path animator.
     */
    private int fillColor;

    private int strokeColor;

    /**
     * pathWidth and pathHeight give the size of the space the path data's coordinates lie in.
     */
    private int pathHeight;

    private int pathWidth;

    /**
     * drawDuration and pauseDuration both go to the path animator's builder and both default to
     * 2000.
     */
    private int drawDuration;

    private int pauseDuration;

    /**
     * Colour resource id, resolved with getColor in showTitle.
     */
    private int titleTextColor;

    /**
     * Passed to TextView.setTextSize(float), which treats the value as sp.
     */
    private float textSize;

    private int titleDuration;

    private Technique titleAnimation;

    /**
     * Holds the path data for the mode 1 animator.
     */
    private String pathData;

    private String title;

    /**
     * offsetX and offsetY are passed with the root layout to ViewPositions to place the reveal
     * centre; they default to 4 and 2.
     */
    private int offsetX;

    private int offsetY;

    /**
     * Asset-relative path to the title font; empty means the title keeps its current typeface.
     */
    private String fontPath;

    public SplashConfig() {
        resetDefaults();
    }

    /**
     * Assigns all 21 fields, overwriting any values already set. Calling it after configure
     * therefore discards the subclass's settings.
     */
    public void resetDefaults() {
        showDuration = 2000;
        offsetX = 4;
        offsetY = 2;
        backgroundColor = R.color.bckg;
        logoIcon = android.R.mipmap.sym_def_app_icon;
        logoAnimation = Technique.FadeInDown;
        contentDuration = 2000;
        // Empty by default, so a subclass must supply path data before the path animator has
        // anything to draw.
        pathData = "";
        logoRepeat = 2;
        fillColor = android.R.color.white;
        strokeColor = R.color.filn;
        pathHeight = 400;
        pathWidth = 400;
        drawDuration = 2000;
        pauseDuration = 2000;
        title = "Awesome Splash Screen";
        titleDuration = 1500;
        titleAnimation = Technique.SlideInUp;
        textSize = 40;
        titleTextColor = android.R.color.white;
        // Empty, so showTitle skips setTitleFont unless a path is set.
        fontPath = "";
    }

    public String getTitle() {
        return title;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getFontPath() {
        return fontPath;
    }

    public int getShowDuration() {
        return showDuration;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public void setTitleAnimation(Technique titleAnimation) {
        this.titleAnimation = titleAnimation;
    }

    public void setPathData(String pathData) {
        this.pathData = pathData;
    }

    public String getPathData() {
        return pathData;
    }

    public int getContentDuration() {
        return contentDuration;
    }

    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public Technique getLogoAnimation() {
        return logoAnimation;
    }

    public void setDrawDuration(int drawDuration) {
        this.drawDuration = drawDuration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPauseDuration() {
        return pauseDuration;
    }

    public void setTitleDuration(int titleDuration) {
        this.titleDuration = titleDuration;
    }

    public int getDrawDuration() {
        return drawDuration;
    }

    /**
     * Takes a colour resource id, not an ARGB value; startReveal resolves it with getColor.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTitleDuration() {
        return titleDuration;
    }

    public void setPathHeight(int pathHeight) {
        this.pathHeight = pathHeight;
    }

    public Technique getTitleAnimation() {
        return titleAnimation;
    }

    public void setPathWidth(int pathWidth) {
        this.pathWidth = pathWidth;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getLogoIcon() {
        return logoIcon;
    }

    /**
     * Takes a colour resource id; setStrokeColor and setTitleTextColor do the same.
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getPathHeight() {
        return pathHeight;
    }

    public void setLogoRepeat(int logoRepeat) {
        this.logoRepeat = logoRepeat;
    }

    public int getPathWidth() {
        return pathWidth;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getLogoRepeat() {
        return logoRepeat;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }
}
