/*
 * Home-view dialog for a single thermostat, built from a device id, name and action bundled into
 * its arguments. Its state adapter drives a ThermostatDeviceView with this dialog as the callback.
 * A pending temperature command is passed to the presenter before the dialog closes. Header and
 * setup presses go through handleHeaderPress, and setup first writes the device id and an action
 * code into the nested "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.ThermostatPresentable;
import com.lorvirio.alarmmobile.android.feature.thermostat.adapter.ThermostatStateAdapter;
import com.lorvirio.alarmmobile.android.feature.thermostat.client.ThermostatClient;
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenter;
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatDeviceView;
import com.lorvirio.alarmmobile.android.feature.thermostat.view.ThermostatView;
import com.lorvirio.alarmmobile.android.fragment.dialog.BaseDeviceDialogFragment;
import com.lorvirio.alarmmobile.android.webservice.listener.ThermostatStateItem;
import app.thermostat.request.SetThermostatModeRequest;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class ThermostatDialogFragment extends BaseDeviceDialogFragment<ThermostatClient, ThermostatView, ThermostatPresenter, ThermostatStateAdapter> implements ThermostatView, ThermostatStateAdapter.ThermostatStateChangeListener {
    public static ThermostatDialogFragment newInstance(int deviceId, String deviceName, int deviceAction) {

        Bundle args = buildBasicHomeViewDialogArguments(deviceId, deviceName, deviceAction);

        ThermostatDialogFragment fragment = new ThermostatDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ThermostatPresenter createPresenter() {
        return new ThermostatPresenterImpl(getAlarmApplication(), getDeviceIdFromArguments(), "Home View");
    }

    @Override
    public String getPresenterKey() {
        // Appends the device id to the base key, so each device gets its own presenter key. For
        // example, the base key followed by 42 for device 42. If the id is absent, the text "null"
        // is appended instead.
        return super.getPresenterKey() + getArguments().get("EXTRA_DEVICE_ID");
    }

    @Override
    protected ThermostatStateAdapter getDeviceStateAdapter() {
        ThermostatDeviceView view =
                new ThermostatDeviceView(getContext(), getAlarmApplication().getBrandingManager(), this);

        // The dialog is passed as the callback to the device view, so view actions come back to
        // glyphIconPressed, setupButtonPressed and the other view methods here.
        return new ThermostatStateAdapter(view, null, getAlarmApplication());
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mDeviceStateAdapter.isSendingTempCommand()) {
            // The flag is cleared before firing, so a later onPause, such as one caused by the
            // dismiss in onTempCommandFired, does not send the same command again.
            mDeviceStateAdapter.setIsSendingTempCommand(false);
            onTempCommandFired(((ThermostatStateAdapter) mDeviceStateAdapter).getTempCommandRequestAndState());
        }
    }

    @Override
    public void onTempCommandFired(ImmutablePair<SetThermostatModeRequest, ThermostatStateItem> tempCommandRequestAndResult) {
        // The presenter gets the command before the dialog is dismissed.
        getPresenter().onTempCommandFired(tempCommandRequestAndResult);
        dismiss();
    }

    @Override
    public void glyphIconPressed() {
        handleHeaderPress();
    }

    @Override
    public void setupButtonPressed() {
        Bundle args = getArguments().getBundle("extra_args");

        // Any existing "extra_args" bundle is reused so its other entries are kept; a new one is
        // created only when none exists.
        if (args == null) {
            args = new Bundle();
        }

        // A missing "EXTRA_DEVICE_ID" reads as 0 here, since Bundle.getInt defaults to 0.
        args.putInt("EXTRA_DEVICE_ID", getArguments().getInt("EXTRA_DEVICE_ID"));
        args.putInt("EXTRA_DEVICE_ACTION", 1000);

        // The bundle is written back into the fragment arguments before handleHeaderPress runs, so
        // the new values are in place when it reads them.
        getArguments().putBundle("extra_args", args);

        handleHeaderPress();
    }

    @Override
    protected int getTitleStringResId() {
        return R.string.home_view_dialog_thermostats;
    }

    @Override
    public void updateThermostatView(ThermostatPresentable thermostat) {
        // The new presentable goes only to the state adapter; the dialog keeps no copy of its own.
        mDeviceStateAdapter.setThermostat(thermostat);
    }

    @Override
    public void onTargetTempButtonClicked(String mode) {

    }
}
