package com.lorvirio.alarmmobile.android.view;

import app.ui.card.CardItem;
import ui.adapters.BasePresenter;

/**
 * Defaults describe a device with no tracking or seeking and a min and max of -1; subclasses
 * override what they support.
 */
public abstract class SeekBarPresenter<V extends SeekBarView, D extends CardItem<Integer>> extends BasePresenter<V, D, Integer> {

    public interface SeekBarChangeListener<D extends CardItem> {
        void onProgressChanged(D data, int progress);

        void onStartTracking(D data, int progress);

        void onStopTracking(D data, int progress);
        
        void onSeekComplete(D data, int progress);
    }

    protected SeekBarPresenter(V view, D item, SeekBarChangeListener listener) {
        super(view, item);
        // The listener goes straight to the view at construction.
        view.setSeekBarChangeListener(listener);
    }

    /**
     * Whether or not the current device supports tracking state.
     */
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * Whether or not the current device supports seeking.
     */
    public boolean isSeekable() {
        return false;
    }

    /**
     * The minimum value of the SeekBar.
     */
    public int getMinValue() {
        return -1;
    }

    /**
     * The maximum value of the SeekBar.
     */
    public int getMaxValue() {
        return -1;
    }
}
