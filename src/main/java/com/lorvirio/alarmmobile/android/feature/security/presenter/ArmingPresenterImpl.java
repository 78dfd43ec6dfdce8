package com.lorvirio.alarmmobile.android.feature.security.presenter;

import android.util.SparseBooleanArray;

import security.arming.ArmingCommandFactory;

import app.armingcontrol.ArgsHolder;
import app.armingcontrol.ArmingCommandHandler;

import security.arming2.ArmingOption;

import arming.ArmingState;

import app.ui.card.ContentCardItem;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption;
import com.lorvirio.alarmmobile.android.feature.security.ui.view.ArmingView;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenterImpl;
import com.lorvirio.alarmmobile.android.view.SingleCommandCheckBoxCard;

import app.core2.AlarmAppContract;

import app.dashboard.items.ArmingDashboardItem;

import security.display.ArmingHelper;

import app.items.FactoryRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.util4.Logger2;

import permissions6.PermissionCheck;

import app.remote.arming.RemoteArmingAllowed;
import app.remote.arming.RemoteArmingPermitted;

import app.ambient.data2.SessionManager2;

import app.ambient.data.SystemGroupStoreDelegate;

/**
 * Presenter for one arming partition. It tracks which arming options are checked, enables only the
 * compatible ones, and sends arming commands.
 */
public class ArmingPresenterImpl<V extends ArmingView> extends CommandDevicePresenterImpl<V, ArgsHolder> implements ArmingPresenter<V> {

    /**
     * Keyed by ArmingOption value; true means checked. Missing keys read as false.
     */
    private SparseBooleanArray commandStates;

    /**
     * Initialize the presenter with the views and data.
     *
     * @param contract provides the responses and session used by the presenter.
     * @param deviceID the id of the arming partition.
     */
    public ArmingPresenterImpl(AlarmAppContract contract, int deviceID) {
        super(contract, new SystemGroupStoreDelegate(), deviceID);
        // initialize calls getCurrentValue, so subclass overrides run before the subclass fields
        // are assigned.
        initialize();
    }

    /**
     * Inserts Data into CheckBoxStates Array.
     */
    private void initCheckStates() {
        if (loadDeviceData() != null) {
            ArmingPresenterImpl presenter = this;
            // The partition's default option states for the current arming value become the
            // initial checks.
            loadDeviceData().collectOptionStates(getCurrentValue())
                    .forEach((key, value) -> presenter.setCheckState(key, value));
        }
    }

    /**
     * Enables or disables arming options based on partition state and circuit bypass status.
     */
    private void updateCheckBoxesAndButtons() {
        if (loadDeviceData() == null) {
            // Even without data, the view is told the command finished before returning.
            getView().onCommandComplete();
            Logger2.logDebug("enableDisableCheckBoxesAndButtons - PartitionPresentable was null, method failed silently");
            return;
        }
        SparseBooleanArray validArmingStates = new SparseBooleanArray();
        Set<ArmingOption> checkedOptions = getCheckedOptions();

        // When arming is disabled, validArmingStates stays empty and no option is marked enabled.
        if (isSecondaryEnabled()) {
            if (checkedOptions.isEmpty()) {
                // With nothing checked, exactly the options allowed in the current state are
                // enabled.
                Set<ArmingOption> allowedArmingOptions = loadDeviceData().collectOtherOptions(getCurrentValue());
                for (ArmingOption armingOption : ArmingOption.values()) {
                    validArmingStates.put(armingOption.getValue(), allowedArmingOptions.contains(armingOption));
                }
            } else {
                Set<InvalidArmingOption> invalidArmingOptions = new HashSet<>();

                int currentArmingState = getCurrentValue();

                // Gathers the options that are invalid in every state other than the current one.
                // An option stays enabled only if it is compatible with those and with the options
                // already checked.
                for (ArmingState armingState : ArmingState.values()) {
                    if (armingState.getValue() != currentArmingState) {
                        ArmingStateWithInvalidArmingOptions armingWithInvalidArmingOptions = loadDeviceData().findInvalidState(armingState);
                        if (armingWithInvalidArmingOptions != null) {
                            invalidArmingOptions.addAll(armingWithInvalidArmingOptions.getInvalidOptions());
                        }
                    }
                }

                for (ArmingOption armingOption : ArmingOption.values()) {
                    boolean validArmingOption = ArmingHelper.isValidWith(invalidArmingOptions, checkedOptions, armingOption);
                    validArmingStates.put(armingOption.getValue(), validArmingOption);
                }
            }
        }

        if (isViewAttached()) {
            getView().showPartitionSelection(validArmingStates);
            // The option checks, arming value and device data drive the command buttons.
            getView().showArmingOptions(getCurrentValue(), isSecondaryEnabled(), checkedOptions, loadDeviceData(), isRefreshable());
        }

    }

    /**
     * Return a set of arming options which are currently checked.
     *
     * @return Set of arming options.
     */
    private Set<ArmingOption> getCheckedOptions() {
        Set<ArmingOption> armingOptions = new HashSet<>();
        for (ArmingOption armingOption : ArmingOption.values()) {
            if (commandStates.get(armingOption.getValue())) {
                armingOptions.add(armingOption);
            }
        }
        return armingOptions;
    }

    /**
     * Returns set of current arming options.
     *
     * @return Set of current arming options if dialog is in a disarmed state and the command is active.
     * Otherwise empty set.
     */
    private Set<ArmingOption> getSelectedOptions() {
        // Options are preselected only when disarmed, arming is enabled and data exists; otherwise
        // the set is empty.
        if (isSecondaryEnabled() && getCurrentValue() == ArmingState.DISARM.getValue() && loadDeviceData() != null) {
            return loadDeviceData().collectOtherOptions(getCurrentValue());
        }

        return new HashSet<>();
    }

    /**
     * Sets state of each checkbox to false to show all options as unselected.
     */
    private void initialize() {
        // Every option starts unchecked before the partition defaults are applied.
        commandStates = new SparseBooleanArray();
        // Set all checkboxes to false
        for (ArmingOption armingOption : ArmingOption.values()) {
            commandStates.put(armingOption.getValue(), false);
        }
        initCheckStates();
    }

    /**
     * Inserts the id and current checkbox state into the commandStates array to store the
     * current state of the check box.
     *
     * @param armingOption The arming option with the check state to add to the commandStates array.
     * @param state        The current state of the check box.
     */
    private void setCheckState(ArmingOption armingOption, Boolean state) {
        commandStates.put(armingOption.getValue(), state);
    }

    /**
     * Determines if there is a note to be shown for bypassed circuits.
     *
     * @param currentArmingOptions the set of current arming options.
     * @return true if the partition has a non-empty bypass note and the options contain bypass.
     * Otherwise false is returned.
     */
    private boolean shouldShowBypassNote(Set<ArmingOption> currentArmingOptions) {
        // loadDeviceData is not null-checked here; callers must ensure it returns data.
        return loadDeviceData().getArmingStatus() != null &&
                !loadDeviceData().getArmingStatus().isEmpty() &&
                currentArmingOptions.contains(ArmingOption.BYPASS);
    }

    /**
     * Sets the check state for all boxes and shows the bypass note, if necessary.
     */
    private void updateCheckStates() {
        SparseBooleanArray validArmingStates = new SparseBooleanArray();
        Set<ArmingOption> currentArmingOptions = getSelectedOptions();

        // Only true entries are stored; options left out read as unselected.
        if (!currentArmingOptions.isEmpty()) {
            for (ArmingOption armingOption : currentArmingOptions) {
                validArmingStates.put(armingOption.getValue(), true);
            }
        }

        getView().showOptionStates(validArmingStates);
        if (shouldShowBypassNote(currentArmingOptions)) {
            getView().showBypassNote(loadDeviceData().getArmingStatus());
        }
    }

    @Override
    protected void refreshView() {
        ArmingView armingView = getView();
        if (armingView == null) {
            Logger2.logDebug("UpdateUI - View was null, method failed silently");
            return;
        }
        // Rebuilt from the host response on each call rather than cached.
        ArmingDashboardItem item = loadDeviceData();
        if (item == null) {
            armingView.onCommandComplete();
            Logger2.logDebug("UpdateUI - PartitionPresentable was null, method failed silently");
            return;
        }

        // Order matters: device state, then preselected options, then current checks, then enabled
        // states and buttons computed from those checks.
        armingView.showDeviceState(item);
        updateCheckStates();
        armingView.showPartitionStates(commandStates);
        updateCheckBoxesAndButtons();
    }

    // Arming permission checks.
    @Override
    protected PermissionCheck getPrimaryCommand() {
        return new RemoteArmingPermitted();
    }

    @Override
    protected PermissionCheck getSecondaryCommand() {
        return new RemoteArmingAllowed();
    }

    @Override
    protected ArmingCommandHandler createComponent() {
        return new ArmingCommandHandler(host, new SessionManager2(), this, new ArmingCommandFactory());
    }

    @Override
    protected ArmingDashboardItem loadDeviceData() {
        GetSecuritySystemListResponse securitySystemList = host.getResponse(GetSecuritySystemListResponse.class);
        // Linear search by deviceId. Returns null for a missing response, an empty list or no
        // matching id. The factory also receives the total partition count.
        if (securitySystemList != null && securitySystemList.getArmingStates().size() > 0) {
            Iterator<ArmingStateItem> iterator = securitySystemList.getArmingStates().iterator();

            while (iterator.hasNext()) {
                ArmingStateItem armingStateItem = iterator.next();
                if (deviceId == armingStateItem.getId()) {
                    return FactoryRegistry.getArmingFactory(host, isSecondaryEnabled(), securitySystemList.getArmingStates().size()).createItem(armingStateItem);
                }
            }
        }
        Logger2.logDebug("Arming - getDialogItem returned null either from a null response, or empty list of devices in the response.");
        return null;
    }

    protected boolean isPartitionRequested() {
        // True while a request for this partition's id is pending in the arming state manager.
        return host.getRepository().getPollingPartitionIds().contains(deviceId);
    }

    @Override
    public void bindCheckBoxListener(SingleCommandCheckBoxCard checkBox) {
        // Check box changes are ignored until a view is attached.
        if (getView() == null) {
            return;
        }

        // Stores the box's state under its command id, then recomputes which options stay enabled.
        commandStates.put(checkBox.getTalkBackId(), checkBox.isChecked());
        updateCheckBoxesAndButtons();
    }

    @Override
    public void selectCommand(int arm) {
        if (getModel() == null) {
            return;
        }
        // Whenever a command button is selected remove checks.
        Set<ArmingOption> checkedOptions = getCheckedOptions();
        // Checks are cleared for every command, even when no data exists or the value is unknown.
        commandStates.clear();
        getView().showPartitionStates(new SparseBooleanArray());
        ArrayList<Integer> armingPartitions = new ArrayList<>();
        ContentCardItem item = loadDeviceData();

        if (item != null) {
            armingPartitions.add(item.getId());
            // 0 disarms with no options; 1 arms stay and 2 or 4 arm away with the checked options;
            // 3 sends a plain command. Any other value returns without refreshing the buttons.
            switch (arm) {
                case 0:
                    checkedOptions.clear();
                    getModel().requestArmingChange(host.getCustomerId(), ArmingState.DISARM, checkedOptions, armingPartitions, "Feature Screen");
                    break;
                case 1:
                    getModel().requestArmingChange(host.getCustomerId(), ArmingState.ARM_STAY, checkedOptions, armingPartitions, "Feature Screen");
                    break;
                case 2:
                case 4:
                    getModel().requestArmingChange(host.getCustomerId(), ArmingState.ARM_AWAY, checkedOptions, armingPartitions, "Feature Screen");
                    break;
                case 3:
                    getModel().sendCommand(host.getCustomerId(), armingPartitions, "Feature Screen");
                    break;
                default:
                    return;
            }

            updateCheckBoxesAndButtons();
        }
    }
}
