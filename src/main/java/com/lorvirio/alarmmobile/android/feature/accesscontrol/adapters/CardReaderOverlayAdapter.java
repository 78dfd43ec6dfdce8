/*
 * Builds the title and action buttons for a card overlay shown over an access-control reader, and
 * passes taps on the overlay to an optional listener. getCardButtons picks buttons from the
 * reader's numeric state and from the user's door-write and write permissions, checked through a
 * new MultiSystemAccessManager on each call. buttonAtPositionClicked maps the same state, plus the
 * tapped position, to a button type and a buzz-open flag. It reports these with the reader's
 * device id and name. Reader name, state and device id are fixed at construction. Taps made before
 * setReaderOverlayClickListener is called are dropped.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.adapters;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlDoorsWritePermissionChecker;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlWritePermissionChecker;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.util.AccessControlUtils;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.view.CardOverlayAdapter;

import java.util.ArrayList;

public class CardReaderOverlayAdapter extends CardOverlayAdapter
{
    private CharSequence mReaderName;

    private int          mReaderState;

    private int          mReaderDeviceId;

    private ReaderOverlayClickListener mListener;

    public CardReaderOverlayAdapter(CardOverlay cardOverlay, Context context, CharSequence readerName, int readerState,
                                    int readerDeviceId)
    {
        super(cardOverlay, context);

        mReaderName = readerName;
        mReaderState = readerState;
        mReaderDeviceId = readerDeviceId;
    }

    @Override
    public CharSequence getContentDescription()
    {
        return "";
    }

    @Override
    public ArrayList<CardButton> getCardButtons()
    {
        // A new list is built on every call, and the order of the adds sets the positions that
        // buttonAtPositionClicked receives. For example, state 0 with both permissions gives
        // [lock, buzz open], while state 0 with only the write permission gives [buzz open] at
        // position 0.
        ArrayList<CardButton> mCardReaderButtons = new ArrayList<>();

        MultiSystemAccessManager msaManager = new MultiSystemAccessManager();

        // A state matching no case, for example 1, adds nothing and returns an empty list rather
        // than null.
        switch (mReaderState)
        {
            case 0:
                if (msaManager.hasSufficientPermissions(new AccessControlDoorsWritePermissionChecker()))
                {
                    mCardReaderButtons.add(new CardButton(
                            getString(R.string.reader_lock),
                            getColor(R.color.reader_locked),
                            R.drawable.icn_user_control_closed));
                }

                if (msaManager.hasSufficientPermissions(new AccessControlWritePermissionChecker()))
                {
                    mCardReaderButtons.add(new CardButton(
                            getString(R.string.reader_buzz_open),
                            getColor(R.color.reader_unlocked),
                            R.drawable.icn_buzz_open));
                }
                break;
            // State 3 can offer only the lock button, so when it is shown it is always at position
            // 0.
            case 3:
                if (msaManager.hasSufficientPermissions(new AccessControlDoorsWritePermissionChecker()))
                {
                    mCardReaderButtons.add(new CardButton(
                            getString(R.string.reader_lock),
                            getColor(R.color.reader_locked),
                            R.drawable.icn_user_control_closed));
                }
                break;
            // States 2 and 3523 share one branch: unlock goes at position 0 and buzz open at
            // position 1, when both permissions are held.
            case 2:
            case 3523:
                if (msaManager.hasSufficientPermissions(new AccessControlDoorsWritePermissionChecker()))
                {
                    mCardReaderButtons.add(new CardButton(
                            getString(R.string.reader_unlock),
                            getColor(R.color.reader_unlocked),
                            R.drawable.icn_user_control_open));
                }

                if (msaManager.hasSufficientPermissions(new AccessControlWritePermissionChecker()))
                {
                    mCardReaderButtons.add(new CardButton(
                            getString(R.string.reader_buzz_open),
                            getColor(R.color.reader_unlocked),
                            R.drawable.icn_buzz_open));
                }
                break;
        }

        return mCardReaderButtons;
    }

    @Override
    public ArrayList<CardCheckBox> getCardCheckBoxes()
    {
        // Returns null rather than an empty list, so callers of getCardCheckBoxes must handle
        // null.
        return null;
    }

    @Override
    public CharSequence getTitleText()
    {
        return mReaderName;
    }

    public void setReaderOverlayClickListener(ReaderOverlayClickListener listener)
    {
        mListener = listener;
    }

    @Override
    public void buttonTitleClicked()
    {
        if (mListener != null)
        {
            mListener.onOverlayTitleClick();
        }
    }

    @Override
    public void buttonAtPositionClicked(int position)
    {
        // The click is ignored entirely when no listener has been set.
        if (mListener != null)
        {
            // States other than 2, 3523 and 3 are reported with buttonType 0 and isBuzzOpen false.
            int buttonType = 0;
            boolean isBuzzOpen = false;

            switch (mReaderState)
            {
                case 2:
                case 3523:
                    // Example: state 2 with position 1 reports buttonType 3 and isBuzzOpen true,
                    // while position 0 reports buttonType 3 and isBuzzOpen false on an account
                    // that allows more than buzz open.
                    buttonType = 3;
                    // The second button is buzz open, unless the account only allows buzz open
                    isBuzzOpen = AccessControlUtils.isBuzzOpenOnlyAccount() || position == 1;
                    break;
                case 3:
                    buttonType = 2;
                    break;
            }

            // The raw position is not forwarded; the listener sees only the derived type and flag,
            // together with the reader id and name stored at construction.
            mListener.onReaderOverlayButtonClick(mReaderDeviceId, buttonType, mReaderName, isBuzzOpen);
        }
    }

    @Override
    public boolean isDeviceInMalfunction()
    {
        return false;
    }

    @Override
    public String deviceMalfunctionText()
    {
        return "";
    }

    /**
     * Implemented by whoever owns the overlay, and registered through
     * setReaderOverlayClickListener to receive title taps and button taps.
     */
    public interface ReaderOverlayClickListener
    {
        void onOverlayTitleClick();

        void onReaderOverlayButtonClick(int readerDeviceId, int buttonType, CharSequence readerName,
                                        boolean isBuzzOpen);
    }
}
