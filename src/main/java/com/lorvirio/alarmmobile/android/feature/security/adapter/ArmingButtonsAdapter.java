/*
 * Drives a partition's three arming buttons (disarm, stay, away) from its arming state and the
 * selected arming options. Overrides give the base adapter its arming resources and control ids.
 * The internal method enables buttons by state: every button except disarm while disarmed, and
 * only disarm while armed. The public five-argument method records whether the partition is in
 * alarm, runs the base three-argument update, and then disables stay or away for any selected
 * option that the arming state does not list as valid.
 */
package com.lorvirio.alarmmobile.android.feature.security.adapter;

import android.content.Context;

import com.lorvirio.alarmmobile.android.adapter.ButtonsAdapter;
import com.lorvirio.alarmmobile.android.businessobject.CommandButton;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.PartitionPresentable;
import security.arming2.ArmingOption;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.listener.CommandControlActionListener;
import com.lorvirio.alarmmobile.android.util.CommandControlResTuple;
import com.lorvirio.alarmmobile.android.util.ItemResourceUtils;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import java.util.List;
import java.util.Set;

/**
 * Class to handle updating command buttons being used for arming panel
 */
public class ArmingButtonsAdapter extends ButtonsAdapter {

    /**
     * Set from the partition on each five-argument enableDisableButtons call.
     */
    protected boolean mPartitionInAlarm;

    public ArmingButtonsAdapter(Context context, CommandButtonsView commandButtonsView, CommandControlActionListener<CommandButton> actionListener) {
        super(context, commandButtonsView, actionListener);
    }

    @Override
    protected BaseResourcesCollection<CommandControlResTuple> getResourcesCollection(Context context) {
        return ItemResourceUtils.getArmingButtonResources(context);
    }

    @Override
    protected int[] getControlIdsList() {
        // disarm, stay, away
        return new int[] { 0, 1, 2 };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void enableDisableButtonsInternal(int buttonIndex, boolean isEnabled) {
        // buttonIndex is read as an arming state, while controls are indexed by position, with 0
        // as disarm.
        switch (ArmingState.fromInt(buttonIndex)) {
            case DISARM:
                for(int trigger = 0; trigger < getControls().size(); trigger++) {
                    // While disarmed, disarm stays off and the other buttons follow isEnabled.
                    getControls().get(trigger).setEnabled((trigger != 0) && isEnabled);
                }
            break;
            case ARM_AWAY:
            case ARM_STAY:
            case ARM_NIGHT:
                for(int trigger = 0; trigger < getControls().size(); trigger++) {
                    // In any armed mode only disarm can be enabled, and only if isEnabled is true.
                    getControls().get(trigger).setEnabled(trigger == 0 && isEnabled);
                }
                break;
            // Any other state leaves the buttons unchanged.
            default: //do nothing
        }
    }

    public void enableDisableButtons(int buttonIndex, boolean isEnabled, Set<ArmingOption> armingOptions, PartitionPresentable mPartition, boolean isCheckingState) {

        mPartitionInAlarm = mPartition.hasAlarm();

        // This runs first so that the checks below can only turn off buttons it enabled, never
        // turn any on.
        enableDisableButtons(buttonIndex, isEnabled, isCheckingState);

        List<ArmingStateWithValidArmingOptions> validArmingStates = mPartition.getArmingStatesWithValidOptions();

        // Filtering is skipped when the buttons are being disabled or the partition gives no valid
        // states.
        if (isEnabled && validArmingStates != null && !validArmingStates.isEmpty()) {
            for (ArmingStateWithValidArmingOptions armingState : validArmingStates) {
                for (ArmingOption armingOption : armingOptions) {

                    // For example, if options A and B are selected and ARM_AWAY allows only A, B
                    // is missing, so control 2 (away) is disabled. An empty option set disables
                    // nothing.
                    if (!armingState.getArmingOptions().contains(armingOption)) {
                        switch(armingState.getArmingState()) {
                            case ARM_AWAY:
                                getControls().get(2).setEnabled(false);
                                break;
                            case ARM_STAY:
                                getControls().get(1).setEnabled(false);
                                break;
                            // Other states, such as night, have no button here and are ignored.
                            default: // do nothing
                        }
                    }
                }
            }
        }
    }
}
