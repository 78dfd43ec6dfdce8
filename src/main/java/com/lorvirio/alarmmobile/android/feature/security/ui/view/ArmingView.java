package com.lorvirio.alarmmobile.android.feature.security.ui.view;

import android.util.SparseBooleanArray;

import com.lorvirio.alarmmobile.android.feature.security.presenter.ArmingPresenter;
import com.lorvirio.alarmmobile.android.view.CommandDeviceView;

import java.util.Set;

import app.dashboard.items.ArmingDashboardItem;

import security.arming2.ArmingOption;

/**
 * Contract for {@link ArmingPresenter}'s view.
 */
public interface ArmingView<P extends ArmingPresenter> extends CommandDeviceView<P> {

    /**
     * Displays the current state of the security system
     * @param activeSensors partition ids and active sensor states
     */
    void showPartitionStates(SparseBooleanArray activeSensors);

    /**
     * Displays which partitions are selected
     * @param partitionSelection boolean array where true means the partition is selected
     *                          and false means the partition is not selected
     */
    void showPartitionSelection(SparseBooleanArray partitionSelection);

    /**
     * The message is passed on as given; this contract sets no rule for a null or empty string.
     */
    void showBypassNote(String message);

    /**
     * Displays the currently available arming options
     * @param selectedPartition the currently selected partition
     * @param bypassAllowed whether or not this site allows bypassing of sensors
     * @param armingOptions the available arming options
     * @param currentState the current state of the arming system
     * @param canChangeArmingState whether or not the current security role
     *                             is allowed to change the arming state
     */
    void showArmingOptions(int selectedPartition, boolean bypassAllowed,
                           Set<ArmingOption> armingOptions, ArmingDashboardItem currentState,
                           boolean canChangeArmingState);

    /**
     * Displays the bypass states
     * @param bypassStatus partition ids and bypass states
     */
    void showOptionStates(SparseBooleanArray bypassStatus);
}
