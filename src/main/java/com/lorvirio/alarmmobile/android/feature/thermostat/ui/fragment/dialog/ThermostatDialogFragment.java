/*
 * Dialog that shows one thermostat's controls through a ThermostatAdapter and ThermostatPresenter,
 * and can swap them for an inline event-transparency panel with two command buttons. Callbacks
 * from the adapter and the transparency listener are forwarded to the presenter, which calls back
 * into the ThermostatView methods here to show or hide that panel. Results go back to the caller
 * through the "extra_args" bundle inside this fragment's arguments. That bundle always carries
 * EXTRA_DEVICE_ID, plus either the chosen event item (sent with result code 4) or device action
 * 1000 (before dismissOnAction). The presenter tag includes the device id, so each device gets its
 * own presenter.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.dialog;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ambient.data.SystemGroupStoreDelegate;
import app.analytics5.PendoAnalytics;
import app.dashboard.items.ThermostatItemEntry;
import app.device2.ThermostatStateItem;
import app.events.model.ButtonItem;
import app.schedule.ThermostatCommandInterface;
import app.thermostat.request.SetThermostatModeRequest;
import app.thermostat2.ThermostatEventTransparencyListener;
import app.thermostat4.ThermostatAdapter;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.viewholders.CommandButtonsController;

import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenter;
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatDeviceViewV1Impl;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatView;
import com.lorvirio.alarmmobile.android.fragment.dialog.BaseDeviceDialogFragment;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment;

import app.listener.Provider2;

import app.request.RequestAndState;

import thermostat.AlertEvent;

public class ThermostatDialogFragment extends BaseDeviceDialogFragment<ThermostatCommandInterface, ThermostatView, ThermostatPresenter, ThermostatAdapter> implements ThermostatView, ThermostatEventTransparencyListener, Provider2<ButtonItem> {


    /**
     * These three views belong to the lazily inflated transparency panel and stay null until
     * showEventTransparency first runs.
     */
    private TextView titleView;
    private TextView descriptionView;
    private ViewGroup container;

    /**
     * Reuses any existing extra_args so earlier values survive, and adds the device id; callers
     * must put the returned bundle back into the arguments themselves.
     */
    private Bundle buildExtraArgs() {
        Bundle oldExtraArgs = getArguments().getBundle("extra_args");
        if (oldExtraArgs == null) {
            oldExtraArgs = new Bundle();
        }
        oldExtraArgs.putInt("EXTRA_DEVICE_ID", getArguments().getInt("EXTRA_DEVICE_ID"));
        return oldExtraArgs;
    }

    private void showEventTransparency(ThermostatEventTransparencyItem eventTransparencyItem) {
        // The panel is inflated once and cached; later calls only refresh the two texts. It has no
        // parent here and is attached to parentLayout by showTransparencySaved.
        if(container == null) {
            container = (ViewGroup) LayoutInflater.from(getActivity()).inflate(LayoutIds.thermostat_dialog_event_transparency_layout, null);

            titleView = container.findViewById(ViewIds.thermostat_dialog_event_transparency_title);
            descriptionView = container.findViewById(ViewIds.thermostat_dialog_event_transparency_desc);

            CommandButtonsView commandButtonsView = container.findViewById(ViewIds.thermostat_dialog_event_transparency_buttons);

            // This fragment is passed as the Provider2<ButtonItem>, so button presses arrive in
            // onControlClicked.
            CommandButtonsController controller = new CommandButtonsController(getContext(), commandButtonsView, this, true);

            controller.updateCommand(0, false);

            // Enables entries 0 and 1, the two ids that onControlClicked maps to confirming and
            // cancelling the opt-out.
            SparseBooleanArray settings = new SparseBooleanArray();
            settings.put(0, true);
            settings.put(1, true);
            controller.setEnabledStates(settings, true);
        }

        titleView.setText(eventTransparencyItem.getShortEventDescriptionText());
        descriptionView.setText(eventTransparencyItem.getOptOutConfirmationText());
    }


    public static ThermostatDialogFragment newInstance(int titleResId, String tag, int requestCode, String extraArgsKey) {
        ThermostatDialogFragment fragment = new ThermostatDialogFragment();
        fragment.setArguments(BaseDialogFragment.createArgs(titleResId, tag, requestCode, extraArgsKey));
        return fragment;
    }

    @Override
    public void bindThermostatItem(ThermostatItemEntry item) {
        deviceBinding.setThermostatItem(item);
    }

    @Override
    public void speakPhrase(String voicePhrase) {

    }

    @Override
    public void showLoading() {
        // don't show loading
    }

    /**
     * Undoes showTransparencySaved: brings back the device controls and detaches the panel.
     */
    @Override
    public void hideLoading() {
        getDeviceView().setVisibility(View.VISIBLE);
        parentLayout.removeView(container);
    }

    /**
     * Fills the panel with the command's item, then puts it in place of the device view;
     * hideLoading reverses this.
     */
    @Override
    public void showTransparencySaved(ThermostatEventTransparencyCommand eventTransparencyCommand) {
        showEventTransparency(eventTransparencyCommand.getThermostatEventTransparencyItem());
        parentLayout.addView(container);
        getDeviceView().setVisibility(View.GONE);
    }

    @Override
    protected int getTitleResId() {
        return StringResources.dialog_thermostats;
    }

    @Override
    public void showEventTransparencyItem(ThermostatEventTransparencyItem eventTransparencyItem) {
        // Only hands the item to the presenter; this fragment takes no action on the banner press
        // itself.
        this.getPresenter().onBannerPressed(eventTransparencyItem);
    }


    @Override
    public void showTransparencyItem(ThermostatEventTransparencyItem eventTransparencyItem) {
        // Logs the banner press, then returns the item to the caller under
        // "EXTRA_EVENT_TRANSPARENCY_ITEM" with result code 4.
        PendoAnalytics.trackLocationEvent("Thermostats", "Dashboard", "Banner_Pressed");

        Bundle extraArgs = buildExtraArgs();
        extraArgs.putParcelable("EXTRA_EVENT_TRANSPARENCY_ITEM", eventTransparencyItem);
        getArguments().putBundle("extra_args", extraArgs);
        sendResultAndDismiss(4);
    }


    @Override
    public void cancelEventTransparency(int buttonId) {
        Bundle extraArgs = buildExtraArgs();
        // Records device action 1000 in extra_args before dismissing, so whoever reads the
        // arguments after dismissal sees it.
        extraArgs.putInt("EXTRA_DEVICE_ACTION", 1000);
        getArguments().putBundle("extra_args", extraArgs);
        this.dismissOnAction();
    }

    @Override
    public void dismissEventTransparency() {
        this.dismissOnAction();
    }

    @Override
    public void updateStatusForEvent(AlertEvent statusType, ThermostatEventTransparencyItem activeEventTransparencyItem) {
        this.getPresenter().onEventStateChanged(statusType, activeEventTransparencyItem);
    }

    @Override
    public void handleEventTransparencyCommand(ThermostatEventTransparencyCommand command) {
        this.getPresenter().triggerSetpointOptOut(command);
    }

    @Override
    public void onControlClicked(ButtonItem result) {

        // Talk-back id 0 confirms the opt-out and 1 cancels it; any other id is ignored.
        switch(result.getTalkBackId()) {
            case 0:
                this.getPresenter().confirmOptOut();
                break;
            case 1:
                this.getPresenter().cancelOptOut();
                break;
            default:
                break;
        }
    }

    @Override
    public ThermostatPresenter createPresenter() {
        // The presenter is bound to this dialog's device id and tagged with "Dashboard" as its
        // source.
        return new ThermostatPresenterImpl(getAlarmApplication(), getDeviceId(), "Dashboard");
    }

    @NonNull
    @Override
    protected ThermostatAdapter createDeviceBinding() {
        // The adapter gets its initial item from the presenter, so getPresenter() must already
        // return the presenter when the binding is created.
        return new ThermostatAdapter(new ThermostatDeviceViewV1Impl(getContext(), this), getPresenter().getDialogItem2(), getAlarmApplication(), new SystemGroupStoreDelegate());
    }

    @Override
    public void handleRequestState(RequestAndState<SetThermostatModeRequest, ThermostatStateItem> requestAndState) {
        this.getPresenter().handleSubmitResult(requestAndState);
    }

    @Override
    public void showTransparencyError(ThermostatEventTransparencyCommand command) {
        deviceBinding.sendEventTransparencyCommand(command);
    }

    @Override
    public void onPause() {
        super.onPause();
        // If a submit refresh is still pending when the dialog pauses, the flag is cleared first
        // and then the adapter's stored request state is sent to the presenter, so that pending
        // state is handled only once.
        if (deviceBinding.getRefreshPending()) {
            deviceBinding.setRefreshPending(false);
            handleRequestState(((ThermostatAdapter)deviceBinding).getStateWrapper());
        }
    }

    @Override
    public String getPresenterTag() {
        // Adding the device id keeps dialogs for different thermostats from sharing one presenter.
        return super.getPresenterTag() + getArguments().get("EXTRA_DEVICE_ID");
    }
}
