/*
 * Base for the data source behind a CardOverlay: subclasses supply title, content description,
 * check boxes, buttons and warning state, and receive taps by list position. The constructor
 * registers the adapter with its overlay, so the overlay's update calls read back from this
 * object. update and updateButtons let the owner trigger a redraw. CardButton and CardCheckBox are
 * plain holders for what each row shows.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay;

import java.util.List;

public abstract class CardOverlayAdapter {
    protected Context mContext;
    private CardOverlay mCardOverlay;

    public CardOverlayAdapter(CardOverlay overlay, Context application) {
        mCardOverlay = overlay;
        // Registration happens here, so an overlay built with this adapter needs no separate
        // wiring.
        mCardOverlay.setCardOverlayAdapter(this);
        mContext = application;
    }

    public void update() {
        mCardOverlay.update();
    }

    public void updateButtons() {
        mCardOverlay.updateButtons();
    }

    public abstract List<CardCheckBox> getCardCheckBoxes();

    public abstract List<CardButton> getCardButtons();

    public abstract CharSequence getTitleText();

    public abstract CharSequence getContentDescription();

    public abstract boolean isDeviceInMalfunction();

    public abstract String deviceMalfunctionText();

    public abstract void buttonTitleClicked();

    /**
     * Positions follow the order of the list last returned by getCardButtons.
     */
    public abstract void buttonAtPositionClicked(int position);

    /**
     * Subclasses without check boxes need not override this.
     */
    public void checkBoxAtPositionChecked(int position, boolean isChecked){
        // No-op by default
    }

    public String getString(int resource) {
        return mContext.getResources().getString(resource);
    }

    public int getColor(int colorResource) {
        // Resolved through ContextCompat, which applies the context's theme on API levels that
        // support themed colors.
        return ContextCompat.getColor(mContext, colorResource);
    }

    public static class CardButton {
        private String mmText;
        private int mmColor;
        private int mmGlyphRes;
        private boolean mmIsEnabled;

        public CardButton(String text, int color, int gypth) {
            mmText = text;
            mmColor = color;
            mmGlyphRes = gypth;
            // Buttons start enabled; setEnabled changes only this flag, and the overlay view shows
            // it on its next bind.
            mmIsEnabled = true;
        }

        public String getButtonText() {
            return mmText;
        }

        public int getButtonColor() {
            return mmColor;
        }

        public int getButtonGlyphRes() {
            return mmGlyphRes;
        }

        public boolean getButtonEnabled() {
            return mmIsEnabled;
        }

        public void setEnabled(boolean isEnabled) {
            mmIsEnabled = isEnabled;
        }
    }

    /**
     * As a non-static inner class, instances can only be created through an adapter instance.
     */
    public class CardCheckBox {
        private String mmText;
        private boolean mmIsChecked;

        public CardCheckBox(String text, boolean isChecked) {
            mmText = text;
            mmIsChecked = isChecked;
        }

        public String getCheckBoxText() {
            return mmText;
        }

        public boolean isChecked() {
            return mmIsChecked;
        }
    }
}
