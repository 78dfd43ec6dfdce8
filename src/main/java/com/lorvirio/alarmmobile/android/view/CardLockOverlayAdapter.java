/*
 * Supplies a lock's overlay card with its title, accessibility text, warning state and action
 * buttons. It turns button taps into a callback carrying the lock's device id, the state the
 * tapped button asks for and the lock name. The button list is rebuilt on each getCardButtons call
 * from the lock state given at construction and kept, so a tap at position n is resolved against
 * the last list handed out.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay;

import java.util.ArrayList;

public class CardLockOverlayAdapter extends CardOverlayAdapter {
    private CharSequence mLockName;
    private int mLockState;
    private int mLockDeviceId;
    private boolean mIsLockSecurelyEnrolled;
    private boolean mLockCanBeUnlatched;
    private ArrayList<CardButton> mCardButtons;
    private LockOverlayClickListener mListener;

    public CardLockOverlayAdapter(CardOverlay overlay, Context application, CharSequence lockName, int lockState, int lockDeviceId, boolean lockIsSecurelyEnrolled, boolean lockCanBeUnlatched) {
        super(overlay, application);
        this.mLockName = lockName;
        this.mLockState = lockState;
        this.mLockDeviceId = lockDeviceId;
        this.mIsLockSecurelyEnrolled = lockIsSecurelyEnrolled;
        this.mLockCanBeUnlatched = lockCanBeUnlatched;
    }

    public void setLockOverlayClickListener(LockOverlayClickListener listener) {
        mListener = listener;
    }

    @Override
    public ArrayList<CardButton> getCardButtons() {
        // A new list is built and stored on each call; buttonAtPositionClicked needs at least one
        // call first and indexes into the latest list.
        mCardButtons = new ArrayList<>();
        // State 2 yields only the unlock button, which asks for state 3.
        if (mLockState == 2) {
            CardButton unlockButton = new LockCardButton(getString(R.string.unlock), getColor(R.color.lock_unlocked), R.drawable.icn_lock_unlocked, 3);
            mCardButtons.add(unlockButton);
        } else if (mLockState == 0 || mLockState == 1000000 || mLockState == 3) {
            if (mLockCanBeUnlatched) {
                CardButton unLatchButton = new LockCardButton(getString(R.string.unlatch), getColor(R.color.lock_unlocked), R.drawable.icn_lock_unlocked, 3);
                mCardButtons.add(unLatchButton);
            }
            CardButton lockButton = new LockCardButton(getString(R.string.lock), getColor(R.color.lock_locked), R.drawable.icn_lock_locked, 2);
            mCardButtons.add(lockButton);
        }
        // Any other state offers no buttons
        return mCardButtons;
    }

    @Override
    public ArrayList<CardCheckBox> getCardCheckBoxes() {
        // No check boxes: the overlay view treats null as empty and hides its check box holder.
        return null;
    }

    @Override
    public CharSequence getTitleText() {
        return mLockName;
    }

    @Override
    public CharSequence getContentDescription() {
        // The title and the lock-options accessibility string, joined by a newline.
        return getTitleText() + "\n" + getString(R.string.accessibility_lock_options);
    }

    @Override
    public boolean isDeviceInMalfunction() {
        return mIsLockSecurelyEnrolled;
    }

    @Override
    public String deviceMalfunctionText() {
        return getString(R.string.locks_insecure_warning);
    }

    @Override
    public void buttonTitleClicked() {
        if (mListener != null)
            mListener.onOverlayTitleClick();
    }

    @Override
    public void buttonAtPositionClicked(int position) {
        if (mListener != null) {
            // The cast holds because this adapter only ever stores LockCardButton instances.
            LockCardButton button = (LockCardButton) mCardButtons.get(position);
            mListener.onOverlayLockButtonClick(mLockDeviceId, button.getDesiredState(), mLockName);
        }
    }

    /**
     * Pairs an overlay button with the lock state requested when it is tapped.
     */
    private class LockCardButton extends CardButton {
        private int mmDesiredState;

        LockCardButton(String text, int color, int glyphRes, int desiredState) {
            super(text, color, glyphRes);
            this.mmDesiredState = desiredState;
        }

        public int getDesiredState() {
            return mmDesiredState;
        }

    }

    public interface LockOverlayClickListener {
        void onOverlayLockButtonClick(int lockDeviceId, int desiredState, CharSequence deviceName);

        void onOverlayTitleClick();
    }
}
