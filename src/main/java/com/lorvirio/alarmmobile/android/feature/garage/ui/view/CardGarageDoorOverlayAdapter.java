/*
 * Supplies a garage door card overlay with a title, at most one action button and click
 * forwarding. The door name, state code and device id are fixed at construction. Both the button
 * shown and the state requested on click are derived from that one state code. Clicks reach the
 * listener only after setGarageDoorOverlayClickListener has been called.
 */
package com.lorvirio.alarmmobile.android.feature.garage.ui.view;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay;
import com.lorvirio.alarmmobile.android.view.CardOverlayAdapter;

import java.util.ArrayList;

public class CardGarageDoorOverlayAdapter extends CardOverlayAdapter {

    private int mGarageDeviceId;
    private int mGarageDoorState;
    private CharSequence mGarageDoorName;
    private GarageDoorOverlayClickListener mListener;

    public CardGarageDoorOverlayAdapter(CardOverlay parent, Context context, CharSequence deviceName, int doorState, int garageDeviceId) {
        super(parent, context);
        mGarageDoorName = deviceName;
        mGarageDoorState = doorState;
        mGarageDeviceId = garageDeviceId;
    }

    public void setGarageDoorOverlayClickListener(GarageDoorOverlayClickListener listener) {
        mListener = listener;
    }

    @Override
    public String deviceMalfunctionText() {
        // The overlay never reports a malfunction, so no malfunction text is given.
        return null;
    }

    @Override
    public ArrayList<CardCheckBox> getCardCheckBoxes() {
        // No checkboxes are offered; null is returned here, not an empty list.
        return null;
    }

    @Override
    public ArrayList<CardButton> getCardButtons() {
        ArrayList<CardButton> buttons = new ArrayList<>();
        // State 2 gives an Open button, and states 0 and 3 give a Close button. Any other code
        // yields an empty list, so no button is shown.
        switch (mGarageDoorState) {
            case 2:
                buttons.add(new CardButton(getString(R.string.open_command), getColor(R.color.garage_open), R.drawable.icn_garage_open));
                break;
            case 0:
            case 3:
                buttons.add(new CardButton(getString(R.string.close), getColor(R.color.garage_closed), R.drawable.icn_garage_closed));
                break;
        }

        return buttons;
    }

    @Override
    public CharSequence getTitleText() {
        return mGarageDoorName;
    }

    @Override
    public boolean isDeviceInMalfunction() {
        return false;
    }

    @Override
    public void buttonTitleClicked() {
        // The listener is optional; title clicks are dropped while it is unset.
        if (mListener != null) {
            mListener.onOverlayTitleClick();
        }
    }

    @Override
    public void buttonAtPositionClicked(int position) {
        //Requests the state opposite to the current one: 2 becomes 3, anything else becomes 2
        int opposingState = ((mGarageDoorState == 2)? 3 : 2);

        // position is not read, because the list holds at most one button. For example, state 0
        // shows Close and, like state 3, requests state 2.
        if (mListener != null) {
            mListener.onOverlayGarageDoorButtonClick(mGarageDeviceId, opposingState, mGarageDoorName);
        }
    }

    @Override
    public CharSequence getContentDescription() {
        // Joins the title and the garage-options accessibility hint with a newline.
        return getTitleText() + "\n" + getString(R.string.accessibility_garage_door_options);
    }

    /**
     * Both callbacks are invoked only when the listener is set. The button callback receives the
     * requested state, not the current one.
     */
    public interface GarageDoorOverlayClickListener {

        void onOverlayTitleClick();
        void onOverlayGarageDoorButtonClick(int garageDeviceId, int doorState, CharSequence deviceName);
    }
}
