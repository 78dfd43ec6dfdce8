/*
 * Abstract base fragment that lists open/close devices, lets the user select some, and sends them
 * a desired state, while subclasses supply the device list, the requests, the command callback and
 * which responses count. onCreate restores saved selection ids, onCreateView builds the binding,
 * layout and banner, and onFragmentCreated pushes the current list into the device view. onResume
 * draws any cached list with the saved selection and requests a status refresh when getDevices is
 * null. onEventReceived redraws after a relevant, valid response and then applies any launcher
 * shortcut. Commands come from a confirmation dialog result or a shortcut and go through
 * sendDeviceStateCommand.
 */
package com.lorvirio.alarmmobile.android.feature.openclose.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding2.OpenCloseDeviceFragmentBinding;
import app.ui.card.ToggleCardItem;
import app.util3.CollectionKt;
import app.ui.controls.CommandButtonsAdapter;
import app.ui.controls.DeviceListAdapter;
import dialogs.DialogFactory;
import app.events.model.ButtonItem;
import kotlin.Unit;
import openclose.OpenCloseDeviceInlineAlertKt;
import app.model2.MenuItem2;
import app.teldezo.MwsRequest;
import app.permissions.gates.MobileOfflineStatusGate;
import app.listener.Provider2;
import teldezo.request.BaseSessionRequest;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data2.SessionManager2;
import app.res.BoolRes;
import launcher.shortcuts.ShortcutUtils;
import app.shortcuts.ShortcutStoreImpl;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.OpenCloseDeviceShortcutDetails;
import com.lorvirio.alarmmobile.model.devicestatus.webservice.response.GetLatestDeviceStatusResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.ArrayList;

/**
 * Generic fragment for OpenCloseDevices
 */
public abstract class OpenCloseDeviceFragmentV2<P extends ToggleCardItem, B extends CommandButtonsAdapter, D extends OpenCloseDeviceShortcutDetails>
        extends AlarmFragment implements Provider2<ButtonItem>, DeviceListAdapter.DeviceClickListener {
    /**
     * Set in onCreateView and nulled in onDestroyView; most methods dereference it unchecked, so
     * they must run only while the view exists, and onSaveInstanceState is the one that checks.
     */
    protected OpenCloseDeviceFragmentBinding mBinding;

    /**
     * Created lazily by setDevices on the first non-empty list and reset to null in each
     * onCreateView, so every new view gets its own adapter; callers of updateSelectionState
     * outside setDevices check it for null first.
     */
    protected B mAdapter;
    /**
     * Stays false until a poll with at least one device finds none malfunctioning. While it is
     * false, canSendCommand returns false.
     */
    protected boolean mAllDevicesNormal = false;
    /**
     * Saved and restored selection; may become null when a saved bundle lacks the key, which
     * setDevices tolerates through isNullOrEmpty.
     */
    protected ArrayList<Integer> mSelectedDeviceIds;

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        return true;
    }

    protected abstract B createAdapter();

    protected abstract ArrayList<P> getDevices();

    protected abstract int getTitleResId2();

    protected abstract int getRequestCode();

    /**
     * Builds the list/status request sent by sendStatusRequest and doRefresh; it gets the generic
     * MwsRequest listener, not createCallback.
     */
    protected abstract BaseSessionRequest createCommand(int customerId);

    protected abstract BaseSessionRequest createCommandWithState(int customerId, ArrayList<Integer> ids, int desiredState);

    /**
     * Receives the same request, ids and desired state that sendDeviceStateCommand passed to
     * createCommandWithState.
     */
    protected abstract MwsRequest createCallback(BaseSessionRequest request, ArrayList<Integer> deviceIds, int desiredState);

    protected abstract boolean canControlDevices();

    /**
     * Decides whether onEventReceived redraws the list from getDevices; irrelevant events still
     * stop the refresh indicator.
     */
    protected abstract <T extends ResponseBase> boolean isRelevantResponse(T event);

    /**
     * Each screen's device list is null exactly while its list response is not cached, which is
     * when the app wants that response refreshed (shouldRefreshCachedResponse, which the V1 lock and
     * access control screens check on resume before refreshing).
     */
    protected boolean hasFreshData() {
        return getDevices() != null;
    }

    /**
     * Defaults to false, so the malfunction banner stays hidden unless a subclass opts in.
     */
    protected boolean shouldShowMalfunctionBanner() {
        return false;
    }

    private void updateMalfunctionBanner() {
        // Either a failed MobileOfflineStatusGate check or no opt-in hides the banner; it is
        // re-evaluated on every view creation and every received event.
        if (!checkPermission(new MobileOfflineStatusGate()) || !shouldShowMalfunctionBanner()) {
            mBinding.connectedLayout.offlineStatusAlert.setVisibility(View.GONE);
            return;
        }

        // Content is set on each call, and a tap on retry reaches onBannerRetry through
        // onMalfunctionRetry.
        OpenCloseDeviceInlineAlertKt.setContentForInlineAlert(
                mBinding.connectedLayout.offlineStatusAlert,
                getStringText(StringResources.offline_status_inline_alert_title),
                getStringText(StringResources.issue_banner_device_in_malfunction),
                ColorResources.adc_accent_orange,
                this::onMalfunctionRetry
        );

        mBinding.connectedLayout.offlineStatusAlert.setVisibility(View.VISIBLE);
    }

    /**
     * Bridges the banner's Unit-returning callback to the overridable onBannerRetry.
     */
    private Unit onMalfunctionRetry() {
        onBannerRetry();
        return Unit.INSTANCE;
    }

    protected boolean hasOptionalSetup() {
        return false;
    }

    protected void onOptionalSetup() {
        // optional override
    }

    private void sendStatusRequest() {
        int customerId = getCustomerId();

        // A customer id of -1 sends nothing, so no response follows from this call.
        if (customerId != -1) {
            BaseSessionRequest request = createCommand(customerId);
            request.setListener(new MwsRequest<>(request, getAppComponent()));
            new SessionManager2().submitRequest(request);
        }
    }

    /**
     * A null or empty list shows the no-device text and hides the refresh layout; otherwise the
     * adapter is ensured before updateSelectionState needs it.
     */
    private void setDevices(ArrayList<P> devices, boolean useSelectedTracker) {
        if (CollectionKt.isNullOrEmpty(devices)) {
            mBinding.noDeviceFoundText.setVisibility(View.VISIBLE);
            mBinding.connectedLayout.swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            if (mAdapter == null) {
                mAdapter = createAdapter();
            }

            // Only the onResume path passes true. Example: saved ids [3, 7] and devices 3, 5, 7
            // give setCollapsed(true) for 3 and 7 and setCollapsed(false) for 5.
            boolean hasSelectedDeviceIds = useSelectedTracker && !CollectionKt.isNullOrEmpty(mSelectedDeviceIds);
            if (hasSelectedDeviceIds) {
                for (P device : devices) {
                    device.setCollapsed(mSelectedDeviceIds.contains(device.getId()));
                }
            }

            mBinding.connectedLayout.basicSingleMultiView
                    .setDevices(devices, this);
            updateSelectionState();
            mBinding.noDeviceFoundText.setVisibility(View.GONE);
            mBinding.connectedLayout.swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void updateSelectionState() {
        // Tells the adapter the selected devices' state and whether anything is selected, so the
        // command buttons follow the selection.
        mAdapter.updateCommand(mBinding.connectedLayout.basicSingleMultiView.getSelectedDeviceState(), hasSelectedDevices());
    }

    @Override
    public void onDialogResult(int code, int result, Intent data) {

        // Only result 1 for this fragment's own request code sends a command; DESIRED_STATE falls
        // back to 2 when the args bundle lacks it.
        if (code == getRequestCode() && result == 1) {
            int desiredState = data
                    .getBundleExtra("extra_args")
                    .getInt("DESIRED_STATE", 2);
            // Ids are read before clearSelection so the command still targets what the user had
            // selected.
            ArrayList selectedDevicesIds = mBinding.connectedLayout.basicSingleMultiView.getSelectedDevicesIds();

            mBinding.connectedLayout.basicSingleMultiView
                    .clearSelection();
            sendDeviceStateCommand(desiredState, selectedDevicesIds);
        } else {
            super.onDialogResult(code, result, data);
        }
    }

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        // Pushes whatever getDevices returns now, possibly null, without needing the adapter.
        refreshDeviceList();
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T event, Bundle requestData) {
        boolean isRelevant = isRelevantResponse(event);

        if (isRelevant && event.isValid()) {
            ArrayList<P> openCloseDevices = getDevices();
            // False here: freshly received data does not reapply the saved selection.
            setDevices(openCloseDevices, false);
            // Runs after the list is drawn because the shortcut selects a device in that view.
            applyShortcutDetails();
        }

        // Handled whether or not isRelevantResponse accepted the event.
        if (event instanceof GetLatestDeviceStatusResponse) {
            handleDeviceStatusResponse((GetLatestDeviceStatusResponse) event);
        }

        // These run for every event, relevant or not, valid or not.
        mBinding.connectedLayout.swipeRefreshLayout.setRefreshing(false);
        updateDrawerState();
        updateMalfunctionBanner();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedDeviceIds = new ArrayList<>();

        if (savedInstanceState != null) {
            mSelectedDeviceIds = (ArrayList) savedInstanceState
                    .getSerializable("SELECTED_DEVICES");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mBinding = OpenCloseDeviceFragmentBinding.inflate(inflater, container, false);
        mBinding.noDeviceFoundText.setText(getTitleResId2());
        // Layout depends on orientation and device type, computed once per view creation.
        updateLayoutConstraints();
        mAdapter = null;

        mBinding.connectedLayout.basicSingleMultiView.initialize();

        updateMalfunctionBanner();

        initOptionalFeatures();

        return mBinding.getRoot();
    }

    protected void initOptionalFeatures() {
        if (hasOptionalSetup()) {
            onOptionalSetup();
        }
    }

    protected void onBannerRetry() {
        // optional override
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // With no view, the last known ids are kept; otherwise the view's current selection is
        // copied into a new list.
        ArrayList<Integer> ids = mBinding == null ? mSelectedDeviceIds
                : new ArrayList<>(mBinding.connectedLayout.basicSingleMultiView
                .getSelectedDevicesIds());

        bundle.putSerializable("SELECTED_DEVICES", ids);
        // Keeping the ids lets a later save after the view is gone repeat the same selection.
        mSelectedDeviceIds = ids;
    }

    @Override
    public void onSelectionChanged() {
        updateSelectionState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only show the devices once there is data for them.
        ArrayList<P> devices = getDevices();

        // Only a non-empty cached list is drawn here, and with true the saved selection is
        // reapplied.
        if (!CollectionKt.isNullOrEmpty(devices)) {
            setDevices(devices, true);
            applyShortcutDetails();
        }

        if (!hasFreshData()) {
            sendStatusRequest();
        } else {
            // No request is sent in this branch, so the refresh indicator is stopped here instead
            // of in onEventReceived.
            mBinding.connectedLayout.swipeRefreshLayout.setRefreshing(false);
            updateDrawerState();
        }
    }

    /**
     * Called on resume and after each relevant response, but clearing the arguments makes a
     * shortcut act at most once, whether it was applied or rejected.
     */
    protected void applyShortcutDetails() {
        Bundle nextData = getArguments();
        if (nextData != null) {
            D details = nextData.getParcelable("SHORTCUT_DETAILS");
            if (details != null && applyShortcutIfAllowed(details)) {
                ArrayList selectedDevicesIds = mBinding.connectedLayout.basicSingleMultiView.getSelectedDevicesIds();
                mBinding.connectedLayout.basicSingleMultiView.clearSelection();
                sendDeviceStateCommand(details.getDesiredState(), selectedDevicesIds);
            }
            nextData.clear();
        }
    }

    /**
     * True only when devices can be controlled and the view manages to select the shortcut's
     * device; any other case marks the shortcut invalid in the shortcut store and returns false.
     */
    protected boolean applyShortcutIfAllowed(D details) {
        if (canControlDevices()) {
            if (mBinding.connectedLayout.basicSingleMultiView.selectDevice(details.getDeviceId())) {
                return true;
            }
        }

        ShortcutUtils.markShortcutInvalid(getActivityHost(), details, new ShortcutStoreImpl(getActivityHost()));
        return false;
    }

    @Override
    public void onMalfunctionDeviceClicked(MenuItem2 device) {
        // optional override
    }

    protected void refreshDeviceList() {
        mBinding.connectedLayout.basicSingleMultiView
                .setDevices(getDevices(), this);
        // The adapter exists only after setDevices has drawn a non-empty list.
        if (mAdapter != null) {
            updateSelectionState();
        }
    }

    @Override
    public void doRefresh() {
        sendStatusRequest();
    }

    /**
     * A null or empty poll keeps the previous mAllDevicesNormal, since the state is unknown.
     * Commands become selectable only when devices can be controlled and none is
     * malfunctioning.
     */
    protected void updateDevicesNormalState(ArrayList<P> polledDevices) {
        if (CollectionKt.isNullOrEmpty(polledDevices)) {
            // nothing to do - we don't know what the state is
            return;
        }

        boolean someDevicesInMalfunction = false;
        for (P device : polledDevices) {
            // A busy device counts as malfunctioning, and the first one found ends the scan.
            // Example: busy flags [false, true] leave mAllDevicesNormal false, so
            // setSelectable(false).
            if (device.isBusy()) {
                someDevicesInMalfunction = true;
                break;
            }
        }

        mAllDevicesNormal = !someDevicesInMalfunction;
        // With no adapter yet, selectability is not pushed now.
        if (mAdapter != null) {
            mAdapter.setSelectable(canSendCommand());
            updateSelectionState();
        }
    }

    protected void sendDeviceStateCommand(int desiredState, ArrayList<Integer> selectedDeviceIds) {
        int customerId = getCustomerId();

        // The same ids and state feed both the request and its callback; the blocking overlay is
        // turned off right after submitting.
        BaseSessionRequest request = createCommandWithState(customerId, selectedDeviceIds, desiredState);
        request.setListener(createCallback(request, selectedDeviceIds, desiredState));
        new SessionManager2().submitRequest(request);
        setBlockingOverlay(false);
    }

    protected boolean canSendCommand() {
        // Both must hold: controllable devices and a last non-empty poll with no busy device.
        return this.canControlDevices() && this.mAllDevicesNormal;
    }

    protected boolean hasSelectedDevices() {
        return mBinding.connectedLayout.basicSingleMultiView.hasSelection();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mBinding.connectedLayout.swipeRefreshLayout;
    }

    protected void handleDeviceStatusResponse(GetLatestDeviceStatusResponse response) {
        // Only an empty refreshing-device list shows the reconnect error dialog; a non-empty one
        // shows nothing here.
        if (response.getRefreshingDeviceIdList().isEmpty()) {
            showDialog(DialogFactory.createReconnectErrorDialog(this, 18));
        }
    }

    private void updateLayoutConstraints() {
        boolean portraitOrTablet = getActivityHost()
                .getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                || getActivityHost()
                .getResources()
                .getBoolean(BoolRes.isTablet);

        ConstraintSet layoutConstraints = new ConstraintSet();
        // Cloning copies the layout's current constraints, so only the list's bottom and height
        // change below.
        layoutConstraints.clone(mBinding.connectedLayout.openCloseContraintLayout);

        // The bottom link is cleared first so the landscape phone case leaves it unconnected.
        layoutConstraints.clear(ViewIds.basic_single_multi_view, ConstraintSet.BOTTOM);

        if (portraitOrTablet) {
            // Portrait or tablet: the list stretches down to the top of the command buttons.
            layoutConstraints.constrainHeight(ViewIds.basic_single_multi_view, ConstraintSet.MATCH_CONSTRAINT);
            layoutConstraints.connect(
                    ViewIds.basic_single_multi_view,
                    ConstraintSet.BOTTOM,
                    ViewIds.command_buttons,
                    ConstraintSet.TOP,
                    0);
        } else {
            // Landscape phone: the list wraps its content but does not exceed its constraints.
            layoutConstraints.constrainDefaultHeight(ViewIds.basic_single_multi_view, ConstraintSet.MATCH_CONSTRAINT_WRAP);
        }

        layoutConstraints.applyTo(mBinding.connectedLayout.openCloseContraintLayout);
    }
}
