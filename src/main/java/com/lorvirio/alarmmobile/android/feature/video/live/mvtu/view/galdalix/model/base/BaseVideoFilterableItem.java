package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.base;

/**
 * A row of the camera filter list: whether the user selected it and whether the current search
 * shows it, and whether it is the first one shown. A new item is shown and not selected.
 */
public abstract class BaseVideoFilterableItem {
    private boolean selected;
    private boolean visible = true;
    private boolean firstVisible;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFirstVisible() {
        return firstVisible;
    }

    public void setFirstVisible(boolean firstVisible) {
        this.firstVisible = firstVisible;
    }
}
