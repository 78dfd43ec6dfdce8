/*
 * Mutable holder for one event: type, timestamp, size, source, scale, label, screen name and,
 * optionally, a Lottie composition or a bitmap to show. Values go in through setters and come out
 * through getters, and copy() builds a second instance holding the same values.
 */
package app.model5;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieComposition;

public class DsEvent {
    private String type;
    private Long eventTs;
    private Integer height;
    private Integer width;
    private String source;
    /**
     * Primitive float, so an event never given a scale reads 0.0, unlike the boxed fields, which
     * read null.
     */
    private float scale;
    private String label;
    private String screenName;
    /**
     * Held by reference only; copy() hands this same composition object to the new event.
     */
    private LottieComposition lottieComposition;
    private Bitmap bitmap;

    public LottieComposition getComposition() {
        return lottieComposition;
    }

    public Long getEventTs() {
        return eventTs;
    }

    public String getType() {
        return type;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public String getSource() {
        return source;
    }

    public float getScale() {
        return scale;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLabel() {
        return label;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setComposition(LottieComposition composition) {
        this.lottieComposition = composition;
    }

    public void setEventTs(Long eventTs) {
        this.eventTs = eventTs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Only the timestamp appears in the text, so events that differ in type, source or label can
     * print identically.
     */
    @Override
    public String toString() {
        return "DSEvent{eventTs=" + this.eventTs + '}';
    }

    /**
     * Shallow copy: each field is passed to the new instance's setter, so the bitmap and
     * composition objects are shared, not duplicated, and recycling the bitmap through one event
     * affects the other. The strings and boxed numbers are immutable, so sharing them has no
     * visible effect.
     */
    public DsEvent copy() {
        DsEvent copy = new DsEvent();
        copy.setSource(this.source);
        copy.setComposition(this.lottieComposition);
        copy.setBitmap(this.bitmap);
        copy.setEventTs(this.eventTs);
        copy.setHeight(this.height);
        copy.setWidth(this.width);
        copy.setLabel(this.label);
        copy.setScreenName(this.screenName);
        copy.setType(this.type);
        copy.setScale(this.scale);
        return copy;
    }
}
