/*
 * Shows one arming partition in a dialog, placing a row of option check boxes above the command
 * buttons. It implements the arming view callbacks by forwarding check, enable and visibility
 * states to the check-box presenter and arming-state details to the button controls. onCreate
 * builds the check-box listener from the presenter, and createCustomView then builds the check
 * boxes with that listener, so it relies on onCreate having run first. Its presenter is an
 * ArmingPresenterImpl for this dialog's device id.
 */
package com.lorvirio.alarmmobile.android.feature.security.ui.fragment;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import app.armingcontrol.ArgsHolder;

import app.security.commands.ArmingCheckBoxesPresenter;
import app.security.commands.BaseArmingButtonsPresenter;

import security.arming2.ArmingOption;

import com.lorvirio.alarmmobile.android.feature.security.presenter.ArmingPresenter;
import com.lorvirio.alarmmobile.android.feature.security.presenter.ArmingPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.security.ui.view.ArmingView;
import com.lorvirio.alarmmobile.android.fragment.dialog.CommandDeviceDialogFragment;
import com.lorvirio.alarmmobile.android.view.ArmingOptionsPresenter;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.android.view.CommandCheckBoxesView;
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment;

import app.ui.controls.CommandCheckBoxListener;

import app.dashboard.items.ArmingDashboardItem;

import java.util.Set;

import app.resources2.StringResources;

public class ArmingDialogFragment<V extends ArmingView<P>, P extends ArmingPresenter<V>>
        extends CommandDeviceDialogFragment<ArgsHolder, V, P, BaseArmingButtonsPresenter> implements ArmingView<P> {

    /**
     * Created in createCustomView; every show method below that uses it needs that to have
     * happened.
     */
    private ArmingCheckBoxesPresenter checkBoxesView;
    /**
     * Wraps the presenter so that check-box changes reach it.
     */
    private CommandCheckBoxListener<ArmingPresenter> checkBoxHelper;

    @Override
    public void showPartitionStates(SparseBooleanArray armingPartitionIds) {
        // Sets which options appear checked, keyed by option value.
        checkBoxesView.setCheckedStates(armingPartitionIds);
    }

    @Override
    public View createCustomView(Bundle savedInstanceState) {
        View customView = super.createCustomView(savedInstanceState);

        checkBoxesView = createCheckBoxes();
        // Index 0 places the check boxes before any controls already in the layout.
        controlsLayout.addView(checkBoxesView.getControlsView(), 0);

        return customView;
    }

    @Override
    public P createPresenter() {
        // The cast is unchecked, so P must be a type that ArmingPresenterImpl satisfies.
        return (P) new ArmingPresenterImpl<V>(getAppContract(), getDeviceId());
    }

    @Override
    public BaseArmingButtonsPresenter createControls() {
        return new BaseArmingButtonsPresenter(getActivity(), new CommandButtonsView(getActivity()), presenterHelper);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before createCheckBoxes runs, or the check boxes receive a null listener.
        checkBoxHelper = new CommandCheckBoxListener<>(getPresenter());
    }

    /**
     * Creates a new instance of ArmingCheckBoxesPresenter.
     */
    public ArmingCheckBoxesPresenter createCheckBoxes() {
        // Called from createCustomView with the listener set up in onCreate.
        return new ArmingCheckBoxesPresenter(getActivity(), new CommandCheckBoxesView(getActivity()), checkBoxHelper);
    }

    @Override
    public ArmingOptionsPresenter createDeviceBinding() {
        return new ArmingOptionsPresenter(new SimpleDeviceView(getActivity(), SimpleDeviceView.Style.DIALOG), null);
    }

    @Override
    protected int getTitleResId() {
        return StringResources.dialog_security;
    }

    @Override
    public void showPartitionSelection(SparseBooleanArray validatedPartitions) {
        checkBoxesView.setEnabledStates(validatedPartitions, false);
    }

    @Override
    public void showBypassNote(String message) {
        // Replaces the bypass check box's label with the presenter's arming-status text.
        checkBoxesView.setCheckBoxLabel(ArmingOption.BYPASS, message);
    }

    @Override
    public void showArmingOptions(int armingState, boolean applyToAll, Set<ArmingOption> armingOptions,
                                  ArmingDashboardItem partition, boolean isPrimaryAllowed) {
        // The last argument receives the presenter's isRefreshable result, despite its name here.
        controls.applyArmingState(armingState, applyToAll, armingOptions, partition, isPrimaryAllowed);
    }

    @Override
    public void showOptionStates(SparseBooleanArray validatedOptions) {
        // The presenter marks true only the options that may be selected in the current state.
        checkBoxesView.setVisibilityStates(validatedOptions);
    }

    /**
     * Factory method to create and configure an instance of this fragment
     * to display the device with the given ID.
     *
     * @param deviceId ID of the device being displayed by this dialog.
     */
    public static ArmingDialogFragment newInstance(int deviceId, String imageName,
                                                   int imageTint, final String deviceState) {
        final ArmingDialogFragment fragment = new ArmingDialogFragment<>();
        // The device id travels in the fragment arguments, alongside the image name, tint and
        // state text.
        fragment.putColorArgs(BaseDialogFragment.createArgs(deviceId, imageName, imageTint, deviceState));
        return fragment;
    }

}
