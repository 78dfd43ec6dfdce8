/*
 * Builds the arming overlay for a security card, with one button per arming state offered for the
 * desired state and one check box per offered arming option, shown in a fixed order. The
 * constructor asks SecurityUtils for the state choices and the option choices, then seeds the
 * selected-option set from the options whose choice value is true. getCardButtons and
 * getCardCheckBoxes rebuild and keep the lists that the position-based click handlers index into,
 * so both must run before any click at a position arrives. Ticking a box updates the selected set
 * and then calls updateButtons. A button click hands the device id, that button's state and the
 * selected set to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.security.adapter;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay;
import security.arming2.ArmingOption;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.util.SecurityUtils;
import com.lorvirio.alarmmobile.android.view.CardOverlayAdapter;
import com.lorvirio.alarmmobile.android.view.PartitionPresentableStateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CardSecurityOverlayAdapter extends CardOverlayAdapter {
    /**
     * Fixed display order for check boxes. getCardCheckBoxes walks only this array, so an option
     * offered by SecurityUtils but missing here never gets a box.
     */
    public static final ArmingOption[] ORDERED_ARMING_OPTIONS = {
            ArmingOption.SILENT_ARMING,
            ArmingOption.NO_ENTRY_DELAY,
            ArmingOption.BYPASS,
            ArmingOption.SELECTIVELY_BYPASS_SENSORS,
            ArmingOption.NIGHT_ARMING
    };

    /**
     * May be null, and both click handlers then do nothing.
     */
    private SecurityOverlayClickListener mListener;

    private List<ArmingState> mArmingStateChoices;

    /**
     * Maps each offered option to its initial checked value. Its keys decide which boxes appear;
     * its values only seed the ticks.
     */
    private HashMap<ArmingOption, Boolean> mArmingOptionChoices;

    /**
     * Options currently ticked. On a button click this same set object is passed, not a copy, so
     * later ticks change what a listener that kept it sees.
     */
    private Set<ArmingOption> mSelectedArmingOptions;

    /**
     * Replaced on each getCardButtons call. buttonAtPositionClicked indexes it, so it stays null
     * until getCardButtons has run.
     */
    private ArrayList<CardButton> mCardButtons;

    /**
     * Replaced on each getCardCheckBoxes call. checkBoxAtPositionChecked indexes it, so it must be
     * built before any box is toggled.
     */
    private ArrayList<CardCheckBox> mCardCheckBoxes;

    private PartitionPresentableStateAdapter presentableStateAdapter;

    public CardSecurityOverlayAdapter(CardOverlay cardOverlay, Context context, PartitionPresentableStateAdapter pa, ArmingState desiredArmingState) {
        super(cardOverlay, context);

        this.presentableStateAdapter = pa;

        mSelectedArmingOptions = new HashSet<>();

        SecurityUtils securityUtils = SecurityUtils.INSTANCE;
        mArmingStateChoices = securityUtils.getArmingStateChoices(desiredArmingState);
        mArmingOptionChoices = securityUtils.getArmingOptionChoices(presentableStateAdapter.getArmingStatesWithValidOptions(), mArmingStateChoices);
        // Options marked true in the choices map start out selected, matching their ticked boxes.
        for (ArmingOption armingOption : mArmingOptionChoices.keySet()) {
            // Boolean.TRUE.equals treats a null map value as not selected instead of unboxing it.
            if (Boolean.TRUE.equals(mArmingOptionChoices.get(armingOption))) {
                mSelectedArmingOptions.add(armingOption);
            }
        }
    }

    public interface SecurityOverlayClickListener {
        /**
         * Interface definition for a callback to be invoked when a user wants to set the arming state.
         * @param deviceId Id for partition in question
         * @param desiredArmingState Desired arming state
         * @param armingOptionChoices Set of selected arming options
         */
        void onOverlayArmingStateButtonClick(int deviceId, ArmingState desiredArmingState, Set<ArmingOption> armingOptionChoices);

        /**
         * Interface definition for a callback to be invoked when the overlay title is clicked
         */
        void onOverlayTitleClick();
    }

    public void setSecurityOverlayClickListener(SecurityOverlayClickListener listener) {
        mListener = listener;
    }

    public class SecurityCardButton extends CardOverlayAdapter.CardButton {

        /**
         * The arming state this button asks the listener to set.
         */
        ArmingState mmArmingState;

        public SecurityCardButton(ArmingState armingState, String text, int textColor, int drawableId) {
            super(text, textColor, drawableId);
            mmArmingState = armingState;
        }

        public ArmingState getArmingState() {
            return mmArmingState;
        }

    }

    public class SecurityCardCheckBox extends CardOverlayAdapter.CardCheckBox {

        /**
         * The option this box adds to or removes from the selected set.
         */
        ArmingOption mmArmingOption;

        public SecurityCardCheckBox(ArmingOption armingOption, String text, boolean isChecked) {
            super(text, isChecked);
            mmArmingOption = armingOption;
        }

        public ArmingOption getArmingOption() { return  mmArmingOption; }
    }

    @Override
    public ArrayList <CardButton> getCardButtons() {
        mCardButtons = new ArrayList<>();

        // add the buttons dynamically based on the selected arming state passed in on constructor
        for (ArmingState armingState : mArmingStateChoices) {
             // A state with no case here adds no button, so button positions then shift and no
             // longer match indexes in mArmingStateChoices.
             switch (armingState) {
                case DISARM:
                    mCardButtons.add(new SecurityCardButton(
                            armingState,
                            getString(R.string.arming_button_disarm),
                            getColor(R.color.system_disarmed),
                            R.drawable.icn_system_disarmed));
                    break;
                case ARM_STAY:
                    mCardButtons.add(new SecurityCardButton(
                            armingState,
                            getString(R.string.arming_button_arm_stay),
                            getColor(R.color.system_armed_stay),
                            R.drawable.icn_system_armed_stay));
                    break;
                case ARM_AWAY:
                    mCardButtons.add(new SecurityCardButton(
                            armingState,
                            getString(R.string.arming_button_arm_away),
                            getColor(R.color.system_armed_away),
                            R.drawable.icn_system_armed_away));
                    break;
                case ARM_NIGHT:
                    mCardButtons.add(new SecurityCardButton(
                            armingState,
                            getString(R.string.arming_button_arm_night),
                            getColor(R.color.system_armed_night),
                            R.drawable.icn_system_armed_night));
                    break;
            }
        }

        // enable/disable the buttons based on the selected arming options
        setButtonsEnabledDisabled(mCardButtons);

        return mCardButtons;
    }

    @Override
    public ArrayList <CardCheckBox> getCardCheckBoxes() {
        mCardCheckBoxes = new ArrayList<>();

        for (ArmingOption armingOption : ORDERED_ARMING_OPTIONS) {
            if (mArmingOptionChoices.containsKey(armingOption)) {

                boolean isChecked = false;
                // A box is ticked if the user already selected it or its choice value is true, so
                // ticks survive when the list is rebuilt. For example, an option with choice value
                // false that the user has ticked still shows checked.
                if (mSelectedArmingOptions.contains(armingOption) ||
                        (mArmingOptionChoices.containsKey(armingOption) && mArmingOptionChoices.get(armingOption))) {
                    isChecked = true;
                }

                switch (armingOption) {
                    case SILENT_ARMING:
                        mCardCheckBoxes.add(new SecurityCardCheckBox(
                                armingOption,
                                getString(R.string.arming_dialog_silent_arming_checkbox),
                                isChecked));
                        break;
                    case NO_ENTRY_DELAY:
                        mCardCheckBoxes.add(new SecurityCardCheckBox(
                                armingOption,
                                getString(R.string.arming_dialog_arming_no_delay_checkbox),
                                isChecked));
                        break;
                    case BYPASS:
                        mCardCheckBoxes.add(new SecurityCardCheckBox(
                                armingOption,
                                getString(R.string.arming_dialog_arming_bypass_open_zones),
                                isChecked));
                        break;
                    case SELECTIVELY_BYPASS_SENSORS:
                        mCardCheckBoxes.add(new SecurityCardCheckBox(
                                armingOption,
                                getString(R.string.arming_dialog_selectively_bypass_sensors),
                                isChecked));
                        break;
                    case NIGHT_ARMING:
                        mCardCheckBoxes.add(new SecurityCardCheckBox(
                                armingOption,
                                getString(R.string.arming_dialog_night_arming_checkbox),
                                isChecked));
                        break;
                }
            }
        }

        return mCardCheckBoxes;
    }

    @Override
    public CharSequence getTitleText() {
        // the device name is the title
        return presentableStateAdapter.getDeviceName();
    }

    @Override
    public CharSequence getContentDescription(){
        // Screen readers hear the device name, a line break, then the arming-options label.
        return getTitleText() + "\n" + getString(R.string.accessibility_arming_options);
    }


    @Override
    public void buttonTitleClicked() {
        // notify listeners
        if (mListener != null) {
            mListener.onOverlayTitleClick();
        }
    }

    @Override
    public void buttonAtPositionClicked(int position) {
        // notify listeners
        if (mListener != null) {
            // The state comes from the button at that position, which relies on mCardButtons
            // matching what is on screen.
            mListener.onOverlayArmingStateButtonClick(
                    presentableStateAdapter.getDeviceId(),
                    ((SecurityCardButton)mCardButtons.get(position)).getArmingState(),
                    mSelectedArmingOptions
            );
        }
    }

    @Override
    public void checkBoxAtPositionChecked(int position, boolean checked) {
        // add - remove to list of selected options
        ArmingOption armingOption = ((SecurityCardCheckBox)mCardCheckBoxes.get(position)).getArmingOption();
        // Because the selection is a set, ticking an option twice or unticking one not selected
        // leaves it unchanged.
        if (checked) {
            mSelectedArmingOptions.add(armingOption);
        }
        else {
            mSelectedArmingOptions.remove(armingOption);
        }

        // update buttons as necessary
        updateButtons();
    }

    /**
     * Asks SecurityUtils which states are invalid for the states with valid and invalid options
     * and for the current selection. It then disables each button whose state is in that list and
     * enables every other button. Each button must be a SecurityCardButton, or the cast fails.
     */
    private void setButtonsEnabledDisabled(List<CardButton> buttons) {
        List<ArmingState> invalidChoices = SecurityUtils.INSTANCE.getInvalidArmingStateChoices(presentableStateAdapter.getArmingStatesWithValidOptions(), presentableStateAdapter.getArmingStatesWithInvalidOptions(), mSelectedArmingOptions);

        for (CardButton button : buttons) {

            SecurityCardButton securityCardButton = (SecurityCardButton) button;

            button.setEnabled(!(invalidChoices.contains(securityCardButton.getArmingState())));
        }
    }

    @Override
    public boolean isDeviceInMalfunction() {
        // This overlay never reports a malfunction, so it gives no malfunction text.
        return false;
    }

    @Override
    public String deviceMalfunctionText() {
        return null;
    }


}
