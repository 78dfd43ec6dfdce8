/*
 * Drives an arming screen that lets the user pick one partition from a list built out of the
 * cached security system list response, tracking the choice both as a list index and as the base
 * class's device id. The constructor builds the list, and onStart requests the arming state only
 * when the repository is not already polling this partition, then creates the arming helper.
 * refreshView rebuilds the list and pushes partitions, security sensors and trigger state to the
 * view before running the base refresh. The helper exists only between onStart and onBindComplete,
 * and refreshView stops early while it is null.
 */
package com.lorvirio.alarmmobile.android.feature.security.presenter;

import alarm.state.AlarmStatusHolder;

import alarm.state.ApplicationAlarmStatus;

import arming.ArmingState;

import app.ui.presenter.AlarmArmingBehavior;

import app.ui.card.CardItem;

import app.util3.CollectionKt;

import com.lorvirio.alarmmobile.android.feature.security.view.AdtArmingView;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import app.core2.AlarmAppContract;

import security.display.SecurityViewUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.util4.Logger2;

import app.ui2.MailboxKeyHolder;

public class AdtArmingPresenterImpl extends ArmingPresenterImpl<AdtArmingView> implements AdtArmingPresenter {

    /**
     * Lets onFirstLoad show the error view at most once for this presenter instance.
     */
    private boolean firstShown = true;
    /**
     * Recomputed from deviceId on every loadPartitions call, so it follows the id rather than only
     * the last index passed to selectPartition.
     */
    private int selectedIndex;
    private ArrayList<CardItem> partitions;
    /**
     * Null until onStart and null again after onBindComplete.
     */
    private AlarmArmingBehavior armingHelper;
    /**
     * Application-wide alarm status whose active flag is sent with arming-state requests and
     * checked in getCurrentValue.
     */
    private final AlarmStatusHolder armingOptions;

    /**
     * Initialize the presenter with the views and data.
     *
     * @param contract    provides the responses and session used by the presenter.
     * @param partitionId the id of the arming partition.
     */
    public AdtArmingPresenterImpl(AlarmAppContract contract, int partitionId) {
        super(contract, partitionId);
        // Runs before armingOptions is assigned, so loadPartitions must not read it.
        loadPartitions(partitionId, contract.getResponse(GetSecuritySystemListResponse.class));
        armingOptions = ApplicationAlarmStatus.INSTANCE;
    }

    /**
     * Determine and set the list of partitions and which one is selected.
     *
     * @param partitionId the id of the partition to select
     */
    private void loadPartitions(int partitionId, GetSecuritySystemListResponse response) {
        // Replaces the previous list each call with one built from the given response.
        partitions = SecurityViewUtils.buildArmingItems(host.getCustomerId(), host.getContext(), host.getRepository(),
                isPrimaryEnabled(), isSecondaryEnabled(), response, null, false);

        selectedIndex = SecurityViewUtils.indexOfId(partitions, partitionId);
    }

    /**
     * Creates a new command to get the current arming state.
     */
    private void requestArmingState() {
        // Sends the customer id with the current global alarm-active flag to the model's fetch.
        getModel().fetchArmingState(host.getCustomerId(), armingOptions.isAlarmActive());
    }

    private void goToDashboard() {
        if (isViewAttached()) {
            // The handle carries the selected index, and it is only built while a view is
            // attached.
            MailboxKeyHolder stateHandle = super.createStateHandle("ADT_ARMING_DETAILS_TO_ADT_DASHBOARD", selectedIndex);
            getView().setBypassCount(stateHandle);
        }
    }

    @Override
    public void selectPartition(int index) {
        // Only the upper bound is checked, so an index at or past the list size is ignored.
        if (index < partitions.size()) {
            selectedIndex = index;
            // Updating deviceId matters because refreshView rebuilds the list and recomputes
            // selectedIndex from this id.
            deviceId = partitions.get(index).getId();
            refreshView();
        }
    }

    @Override
    protected void refreshView() {
        AdtArmingView view = getView();
        if (view != null) {
            // Get the security system list from the host
            GetSecuritySystemListResponse securitySystemList = host.getResponse(GetSecuritySystemListResponse.class);
            GetSensorStatusItemListResponse sensorStatusItemListResponse = host.getResponse(GetSensorStatusItemListResponse.class);

            // Rebuilding from the latest response keeps the partition list and the selected index
            // in step with it.
            loadPartitions(deviceId, securitySystemList);

            if (!CollectionKt.isNullOrEmpty(partitions)) {
                view.showPartitions(partitions, selectedIndex);
            } else {
                Logger2.logDebug("list of security partitions is null or empty.");
            }

            // These returns leave the method entirely, so the base refreshView is skipped whenever
            // a response or the helper is missing.
            if (securitySystemList == null || sensorStatusItemListResponse == null) {
                return;
            }

            if (armingHelper == null) {
                return;
            }

            armingHelper.presentAt(securitySystemList, selectedIndex);

            // Keeps only the sensors that report themselves as security sensors.
            ArrayList<SensorStatusItem> securitySensors = new ArrayList<>(CollectionsKt.filter(sensorStatusItemListResponse.getSensors(), SensorStatusItem::isSecuritySensor));

            if (SecurityViewUtils.hasSensors(securitySensors)) {
                view.hideError();
                view.showArmingStates(SecurityViewUtils.wrapSensors(securitySensors, host.getRepository()));
            } else {
                view.showLoading();
                view.hideLoading();
            }
            // Cleared on every full refresh; onReady sets it back to true.
            getView().setArmed(false);

            // Each loadDeviceData call scans the cached response again for the item whose id
            // matches deviceId.
            if (loadDeviceData() != null) {
                getView().setRaldeToEnabled(loadDeviceData().isTriggered());
            }

        }
        // Reached when no view is attached as well; the base refresh then logs and returns.
        super.refreshView();
    }

    /**
     * Returns the current arming state value for this view.
     *
     * @return the arming state value.
     */
    @Override
    protected int getCurrentValue() {
        // The fixed value replaces the base state only for a polled partition that the repository
        // reports as disarmed while the global alarm is active.
        if (isPartitionRequested()) {
            if (host.getRepository().getCurrentPosition(deviceId) == ArmingState.DISARM.getValue()
                    && armingOptions.isAlarmActive()) {
                return 832;
            }
        }

        return super.getCurrentValue();
    }

    @Override
    protected boolean isRefreshable() {
        // Refreshable only when a device item is found and its status code is nonzero.
        return loadDeviceData() != null && loadDeviceData().getStatusCode() != 0;
    }

    @Override
    public void onFirstLoad() {
        if (firstShown && isViewAttached()) {
            firstShown = false;
            getView().showError();
        }
    }

    @Override
    public void onBindComplete() {
        super.onBindComplete();
        // After binding, refreshView stops before presenting through the helper until onStart
        // creates a new one.
        armingHelper = null;
    }

    @Override
    public void navigateToDashboard() {
        goToDashboard();
    }

    @Override
    public void onStart() {
        // When the repository is already polling this partition, no extra arming-state request is
        // sent.
        if (!isPartitionRequested()) {
            requestArmingState();
        }
        // Needs an attached view here, since both the view and its context are read directly.
        armingHelper = new AlarmArmingBehavior<>(getView(), armingOptions, getView().getViewContext(), isPrimaryEnabled());

        super.onStart();
    }

    @Override
    public void selectCommand(int armingState) {
        super.selectCommand(armingState);
        // Every command selection is followed by a dashboard hand-off, which happens only while a
        // view is attached.
        goToDashboard();
    }

    @Override
    public void onReady() {
        // Unlike onStart, this requests the arming state whether or not the partition is being
        // polled.
        requestArmingState();
        getView().setArmed(true);
    }

}
