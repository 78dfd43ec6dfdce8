/*
 * Screen that lists access-control readers and sends lock, unlock and buzz-open commands to the
 * readers the user selects. It is built on a generic open/close device fragment, which calls these
 * overrides for its data, commands, callbacks and polling. Lock and unlock first show a
 * confirmation dialog whose arguments carry the desired state: 2 for lock, 3 for unlock. Buzz open
 * is sent at once, to the first selected reader only. Command results arrive through
 * showResultAndRefresh, which shows the message and reloads the list built from the cached
 * GetReadersListResponse.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.view;

import android.os.Bundle;

import commandui.ReaderControls;
import app.analytics5.PendoAnalytics;
import app.events.model.ButtonItem;
import app.teldezo.MwsRequest;
import teldezo.request.BaseSessionRequest;
import app.dashboard.items.ReaderDashboardItem;
import dialogs.DialogFactory;
import app.ambient.data2.SessionManager2;
import app.items.FactoryRegistry;
import ui.permissions.ControlAnyPermissionCheck;
import app.accesscontrol.request.BuzzOpenReaderRequest;
import app.accesscontrol.request.OpenCloseReaderRequest;
import telrevo.request.ReaderPollType;
import app.resources2.StringResources;
import app.webservice.coroutine.ResponseBase;
import app.shades.ShadeRepositoryFacade;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.NoOpenCloseDeviceShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.openclose.ui.fragment.OpenCloseDeviceFragmentV2;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;
import java.util.Set;

import intercom.BaseIntercomRequest;
import intercom.OpenCloseIntercomRequest;

public class AccessControlFragmentV2 extends OpenCloseDeviceFragmentV2<ReaderDashboardItem, ReaderControls, NoOpenCloseDeviceShortcutDetails> {

    /**
     * Builds a two-button confirmation dialog with request code 1, the same value getRequestCode
     * returns. The command number is stored under "DESIRED_STATE" in the dialog's arguments.
     */
    private AlarmDialogFragmentNew createConfirmationDialog(int messageResourceId, int readerCommand) {
        Bundle arguments = new Bundle();
        arguments.putInt("DESIRED_STATE", readerCommand);

        return (AlarmDialogFragmentNew) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .setMessageResourceId(messageResourceId)
                .setPositiveButtonResourceId(StringResources.reader_dialog_confirmation_button_positive)
                .setNegativeButtonResourceId(StringResources.reader_dialog_confirmation_button_negative)
                .setArguments(arguments)
                .build();
    }

    /**
     * An empty list sends nothing. Otherwise it builds the intercom request and attaches a
     * BuzzOpenReaderRequest as its listener, which passes the outcome to showResultAndRefresh. It
     * then submits the request.
     */
    private void sendBuzzOpenCommand(ArrayList<Integer> readerIdList) {
        if (readerIdList.size() > 0) {
            // use the first item in the list.
            BaseIntercomRequest intercomRequest = new BaseIntercomRequest(getCustomerId(), readerIdList.get(0));
            BuzzOpenReaderRequest command = new BuzzOpenReaderRequest(intercomRequest, getAppComponent(), readerIdList.get(0),
                "Feature Screen", this::showResultAndRefresh);

            // The listener is attached before the request is submitted, so the response already
            // has a handler.
            intercomRequest.setListener(command);

            new SessionManager2().submitRequest(intercomRequest);

            // The overlay is cleared and a "command sent" phrase is shown right away, without
            // waiting for the response.
            setBlockingOverlay(false);
	        PendoAnalytics.trackLocationEvent("Access Control", "Feature Screen", "Buzz Open");
            showPhrase(getStringResource(StringResources.reader_buzz_open_command_sent_non_specific));
        }
    }

    @Override
    public void onControlClicked(ButtonItem buttonItem) {
        // The button's talkback id picks the action. Id 0 asks to confirm unlock (state 3), 1
        // buzz-opens, 2 asks to confirm lock (state 2), and any other id does nothing. For
        // example, with readers 5 and 7 selected and id 1, the selection is cleared and only
        // reader 5 is buzzed open. With nothing selected, only a message is shown.
        ArrayList<Integer> selectedItems = mBinding.connectedLayout.basicSingleMultiView.getSelectedDevicesIds();
        if (selectedItems.size() > 0) {
            switch (buttonItem.getTalkBackId()) {
                case 0:
                    showDialog(createConfirmationDialog(StringResources.readers_dialog_confirmation_message_unlock, 3));
                    break;
                case 1:
                    mBinding.connectedLayout.basicSingleMultiView.clearSelection();
                    sendBuzzOpenCommand(selectedItems);
	                break;
                case 2:
                    showDialog(createConfirmationDialog(StringResources.readers_dialog_confirmation_message_lock, 2));
	                break;
                default:
            }
        } else {
            showMessageResource2(StringResources.reader_you_must_select_one_reader);
        }
    }

    @Override
    protected ArrayList<ReaderDashboardItem> getDevices() {
        GetReadersListResponse readerResponse = getCard(GetReadersListResponse.class);
        if (readerResponse != null) {
            return FactoryRegistry.getReaderSource(getAppComponent(), canControlDevices()).buildItems(readerResponse.getReaders());
        }
        return null;
    }

    @Override
    protected int getRequestCode() {
        return 1;
    }

    @Override
    protected int getTitleResId2() {
        return StringResources.no_readers_found_message;
    }

    @Override
    protected BaseSessionRequest createCommand(int requestedState) {
        return new ReaderPollType(requestedState);
    }

    @Override
    protected BaseSessionRequest createCommandWithState(int requestedState, ArrayList<Integer> selectedItems, int customerId) {
        return new OpenCloseIntercomRequest(requestedState, selectedItems, customerId, true);
    }

    @Override
    protected MwsRequest createCallback(BaseSessionRequest command, ArrayList<Integer> selectedItems, int desiredState) {
        return new OpenCloseReaderRequest(command, getAppComponent(), desiredState, "Feature Screen",
                new ShadeRepositoryFacade(), this::showResultAndRefresh);
    }

    @Override
    public int getTitleId() {
        return StringResources.menu_access_control;
    }

    @Override
    protected boolean canControlDevices() {
        return checkPermission(new ControlAnyPermissionCheck());
    }

    @Override
    protected <T extends ResponseBase> boolean isRelevantResponse(T response) {
        return response instanceof GetReadersListResponse;
    }

    @Override
    public Set<Integer> getPollingIds() {
        return getAppComponent().getRepository().getPollingReaderIds();
    }

    /**
     * Claims a task type only when it equals the canonical class name of one of the three request
     * classes this screen sends.
     */
    @Override
    public boolean handlesAction(String taskType) {
        return ReaderPollType.class.getCanonicalName().equals(taskType) ||
                OpenCloseIntercomRequest.class.getCanonicalName().equals(taskType) ||
                BaseIntercomRequest.class.getCanonicalName().equals(taskType);
    }

    /**
     * Any state other than 2 is logged as unlock; for example, 3 gives "AC Unlock". After the
     * parent sends the command, onDialogResult receives the state and both "sent" messages.
     */
    @Override
    protected void sendDeviceStateCommand(int intDesiredState, ArrayList<Integer> configIds) {
        String analyticsCommandName = intDesiredState == 2 ? "AC Lock" : "AC Unlock";
        PendoAnalytics.trackLocationEvent("Access Control", "Feature Screen", analyticsCommandName);
        super.sendDeviceStateCommand(intDesiredState, configIds);
        onDialogResult(intDesiredState, getStringResource(StringResources.reader_unlock_command_sent), getStringResource(StringResources.reader_lock_command_sent));
    }

    @Override
    public boolean hasSelectedDevices() {
        // When mAllDevicesNormal is true, this reports a selection even if nothing is selected.
        return mAllDevicesNormal || super.hasSelectedDevices();
    }

    /**
     * Pushes the view's selected ids, their state and whether it is selectable to the control
     * buttons. It passes hasSelectedDevices, so the all-normal case counts as a selection.
     */
    @Override
    protected void updateSelectionState() {
        mAdapter.updateSelection(mBinding.connectedLayout.basicSingleMultiView.getSelectedDevicesIds(), mBinding.connectedLayout.basicSingleMultiView.getSelectedDeviceState(),
            mBinding.connectedLayout.basicSingleMultiView.isSelectable(), hasSelectedDevices()
        );
    }

    @Override
    protected ReaderControls createAdapter() {
        return new ReaderControls(getContext(), mBinding.connectedLayout.commandButtons, getAppComponent().getRepository(), this, canSendCommand());
    }

    /**
     * Shows the result message in an error dialog with code -1. The list refresh goes through
     * runOnUiThreadSafe rather than being called directly.
     */
    protected void showResultAndRefresh(String message) {
        showDialog(DialogFactory.createErrorDialog(getListenerTag(), -1, message));
        this.runOnUiThreadSafe(this::refreshDeviceList);
    }

}
