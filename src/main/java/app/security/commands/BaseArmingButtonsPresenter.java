/*
 * Turns three arming command buttons on or off from the current arming state and option choices.
 * applyArmingState copies three flags from the dashboard item, calls the inherited applyCommand,
 * and then disables any arm button whose state does not accept every chosen option. The flags are
 * protected fields that enableButtonsForCommand reads, both here and in subclasses.
 */
package app.security.commands;

import android.content.Context;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import app.cache2.BoundedCache;
import app.dashboard.items.ArmingDashboardItem;
import app.events.model.ButtonItem;
import app.ui.controls.CommandButtonsAdapter;
import app.util2.ArmingButtonResource;
import app.util2.ResourceCollections;

import arming.ArmingState;

import java.util.List;
import java.util.Set;

import security.arming2.ArmingOption;

import app.listener.Provider2;
/**
 * Enables and disables the arming command buttons according to the current arming state.
 */
public class BaseArmingButtonsPresenter extends CommandButtonsAdapter {
    /**
     * Set from the dashboard item's hasArmingOptions; only subclasses read it.
     */
    protected boolean armingLocked;
    protected boolean allowBypass;
    protected boolean disableAll;

    public BaseArmingButtonsPresenter(Context context, CommandButtonsView parent, Provider2<ButtonItem> provider) {
        super(context, parent, provider);
    }

    @Override
    protected BoundedCache<ArmingButtonResource> createHelper(final Context context) {
        return ResourceCollections.armingButtonResourcesCached(context);
    }

    @Override
    protected int[] getControlIds() {
        return new int[]{
                0,
                1,
                2
        };
    }

    @Override
    protected void enableButtonsForCommand(final int commandId, final boolean busy2) {
        // When disableAll is set, the command is ignored and every button simply follows busy2.
        if (disableAll) {
            // every button takes the same state
            for (int i = 0; i < getControls().size(); i++) {
                getControls().get(i).setEnabled(busy2);
            }
        } else {
            final ArmingState state = ArmingState.fromCommandId(commandId);
            // States other than DISARM and the three arm states leave the buttons as they were.
            switch (state) {

                case DISARM:
                    //set disarm to off
                    for (int i = 0; i < getControls().size(); i++) {
                        // For a disarmed state, the button at index 0 goes off and the others
                        // follow busy2.
                        getControls().get(i).setEnabled(i != 0 && busy2);
                    }
                    break;
                //deal with arming buttons
                case ARM_STAY:
                case ARM_AWAY:
                case ARM_NIGHT:
                    for (int i = 0; i < getControls().size(); i++) {
                        getControls().get(i).setEnabled(i == 0 && busy2);
                    }
                    break;
            }
        }
    }


    public void applyArmingState(int commandId, boolean enabled, final Set<ArmingOption> currentOptions, ArmingDashboardItem armingDashboardItem, boolean focused) {
        armingLocked = armingDashboardItem.hasArmingOptions();
        disableAll = armingDashboardItem.isBusy2();
        allowBypass = armingDashboardItem.isArmable();

        applyCommand(commandId, enabled, focused);

        List<ArmingStateWithValidArmingOptions> validStates = armingDashboardItem.getValidStates();

        // No option filtering happens when the command is disabled or there are no valid states.
        if (!enabled || validStates == null || validStates.isEmpty()) {
            return;
        }

        // Disable buttons based on arming options
        for (ArmingStateWithValidArmingOptions state : validStates) {
            // For example, if ARM_AWAY's valid options lack a chosen option, button 2 is turned
            // off; ARM_STAY maps to button 1, and other states are left alone.
            for (ArmingOption option : currentOptions) {
                if (!state.getOptions().contains(option)) {
                    if (disableAll) {
                        // With disableAll set, the inner loop stops at the first missing option,
                        // so no button is turned off here.
                        break;
                    }

                    switch (state.getArmingState()) {
                        case ARM_AWAY:
                            // get(2) and get(1) assume at least three controls, as getControlIds
                            // here lists.
                            getControls().get(2).setEnabled(false);
                            break;
                        case ARM_STAY:
                            getControls().get(1).setEnabled(false);
                            break;
                    }
                }
            }
        }
    }


}
