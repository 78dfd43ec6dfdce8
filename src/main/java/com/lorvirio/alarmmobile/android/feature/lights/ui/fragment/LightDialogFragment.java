/*
 * Shows a single light in a command dialog, wiring a dimmer seek bar and command buttons to a
 * LightPresenterImpl built from the dialog's device id. Seek-bar callbacks go to the presenter. A
 * tracking start calls setDimmerLevel, which only redraws the state, and each progress change
 * calls setPowerLevel, which also sends the new level. Stop and seek-complete events are ignored.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.lights.presenter.LightPresenter;
import com.lorvirio.alarmmobile.android.feature.lights.presenter.LightPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.lights.ui.view.CommandLightView;
import com.lorvirio.alarmmobile.android.feature.lights.ui.view.LightSeekBarDeviceViewImpl;
import com.lorvirio.alarmmobile.android.fragment.dialog.CommandDeviceDialogFragment;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment;

import app.lights3.LightListener;
import app.lights.ui.CommandButtonsPresenter;
import app.lights.ui.LightDimmerPresenter;
import app.resources2.StringResources;
import app.ui.card.CardItem;
import app.ui.controls.CommandButtonsAdapter;
import ui.adapters.BasePresenter;

public class LightDialogFragment extends CommandDeviceDialogFragment<LightListener,
        CommandLightView, LightPresenter, CommandButtonsAdapter> implements
        CommandLightView, SeekBarPresenter.SeekBarChangeListener {


    /**
     * @param deviceId   a unique identifier for the device that will be bound to this dialog.
     * @param deviceName the name of the device that will be shown in the toolbar.
     * @param customerId a unique identifier for the system that owns this device.
     * @param location   a label indicating where the device is located.
     * @return a LightDialogFragment
     */
    public static LightDialogFragment newInstance(int deviceId, String deviceName, int customerId,
                                                  String location) {

        // Uses the shared dialog argument layout so the base class can read back the device id,
        // name, customer id and location.
        Bundle args = BaseDialogFragment.createArgs(deviceId, deviceName, customerId, location);

        LightDialogFragment fragment = new LightDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStartTracking(CardItem item, int progress) {
        // Reaches only setDimmerLevel, which updates the shown state without sending a command.
        getPresenter().setDimmerLevel(progress);
    }

    @Override
    public void onStopTracking(CardItem item, int progress) {
        // do nothing.
    }

    @Override
    public void onProgressChanged(CardItem item, int progress) {
        // Every progress step goes to setPowerLevel, which stores the level, sets on or off from
        // it and sends it through the light component.
        getPresenter().setPowerLevel(progress);
    }

    @Override
    public void onSeekComplete(CardItem item, int progress) {
        // do nothing.
    }

    @Override
    public BasePresenter createDeviceBinding() {
        LightSeekBarDeviceViewImpl deviceView = new LightSeekBarDeviceViewImpl(getActivity(), SimpleDeviceView.Style.DIALOG);
        // The fragment is the seek-bar listener, which routes the bar's events into the callbacks
        // above.
        return new LightDimmerPresenter(deviceView, null, this);
    }

    @Override
    public CommandButtonsAdapter createControls() {
        CommandButtonsView buttonsView = new CommandButtonsView(getContext());
        // The buttons share presenterHelper, through which a button choice reaches the presenter's
        // selectCommand.
        return new CommandButtonsPresenter(getActivity(), buttonsView, this.presenterHelper);
    }

    @Override
    protected int getTitleResId() {
        return StringResources.dialog_lights;
    }

    @Override
    public LightPresenterImpl createPresenter() {
        // The presenter targets the device id from this dialog's arguments.
        return new LightPresenterImpl(getAlarmApplication(), getDeviceId());
    }
}
