/*
 * Shows troubleshooting for one camera in the install list and lets the user restart or retry.
 * newInstance puts the camera's position in the arguments, and createPresenter hands it to the
 * presenter. The presenter fills the heading, description and subtitle, shows or hides the two
 * buttons, and asks for the naming, LED tutorial, MAC entry or web tutorial screens. Button clicks
 * and home or panel checks are forwarded to the presenter. The binding lives from onCreateView to
 * onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import analytics.Analytics;
import app.controller.LoginCommandHandler;
import app.ui.binding2.ConfigureCameraTroubleshootingBinding;
import installation.InstallationTracker;
import app.jallenix.wizard.DeviceKind;
import app.camera.ui.DraleRoNavigator;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDeviceImpl;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.ConfigureCameraTroubleshootingPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.ConfigureCameraTroubleshootingPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac.EnterDeviceMacFragment;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.NameVideoDeviceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows troubleshooting for configure camera fragment
 */

public class ConfigureCameraTroubleshootingFragment extends
        BaseDraleRoFragmentMVP<LoginCommandHandler, ConfigureCameraTroubleshootingView, ConfigureCameraTroubleshootingPresenter>
        implements ConfigureCameraTroubleshootingView {

    // Supports data binding.
    private ConfigureCameraTroubleshootingBinding binding;

    @Override
    public void logDebug(String message) {
        Analytics.logDebug(message);
    }

    @Override
    public void markNameDeviceStep() {
        // Pops the back stack to the entry tagged with NameVideoDeviceFragment's canonical name,
        // rather than opening a new naming screen.
        DraleRoNavigator.popBackToTag(getParentFragmentManager(), NameVideoDeviceFragment.class.getCanonicalName());
    }

    @Override
    public void setHeading(String heading) {
        binding.cameraName.setText(heading);
    }

    @Override
    public List<String> getSsidList() {
        // Answers with the parent fragment manager's back-stack entry names, as reported by the
        // navigator.
        return DraleRoNavigator.INSTANCE.getBackStackEntryNames(getParentFragmentManager());
    }

    @Override
    public boolean isHomeEnabled() {
        // Each check first tells the presenter about a back click, then returns the base class
        // answer unchanged.
        getPresenter().onBackClicked();

        return super.isHomeEnabled();
    }

    @Override
    public boolean isPanelVisible() {
        // Same pattern as isHomeEnabled: the presenter hears of a back click on every call.
        getPresenter().onBackClicked();

        return super.isPanelVisible();
    }

    @Override
    public boolean isToolbarEnabled() {
        return DraleRoNavigator.INSTANCE.isShowingFirstStep();
    }

    @Override
    public ConfigureCameraTroubleshootingPresenter createPresenter() {
        // Requires the arguments set by newInstance. The position is the camera's index that
        // ConfigureCameraFragment passed to openTroubleshooting.
        return new ConfigureCameraTroubleshootingPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2(),
                getArguments().getInt("EXTRA_CAMERA_POSITION"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ConfigureCameraTroubleshootingBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached before super.onViewCreated runs. The restart button calls
        // onHelpClicked and the retry button calls onContinueClicked.
        this.binding.restartButton.setOnClickListener(this::onHelpClicked);
        this.binding.retryButton.setOnClickListener(this::onContinueClicked);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void openNameDevice(DeviceKind videoDeviceType) {
        // The device kind argument is not used. The device is built from the customer id, false
        // and SelectCameraModelFragment's canonical name, and the installation tracker is set to
        // step 9 before the naming screen opens.
        final InstallingVideoDeviceImpl device = new InstallingVideoDeviceImpl(getAppComponent().getCustomerId(), false,
                SelectCameraModelFragment.class.getCanonicalName());
        final AlarmFragment fragment = NameVideoDeviceFragment.Companion.newInstance(device);

        InstallationTracker.Companion.getInstance().setInstallationStep(9);
        openFragment(fragment, true);
    }

    @Override
    public void openLedTutorial(InstallableModel model) {
        final AlarmFragment fragment = LedTutorialFragment.newInstance(model);

        openFragment(fragment, true);
    }

    @Override
    public void openEnterMac(InstallableModel model) {
        final AlarmFragment fragment = EnterDeviceMacFragment.newInstance(model, false, null, true);

        openFragment(fragment, true);
    }

    @Override
    public void openWebTutorial(String url) {
        final AlarmFragment fragment = WebViewInstallationTutorialFragment.newInstance(url, new ArrayList<>());
        openFragment(fragment, true);
    }

    @Override
    public void setDescription(String troubleshooting) {
        binding.errorText.setText(troubleshooting);
    }

    @Override
    public void setSubtitle(String message) {
        binding.errorHandlingText.setText(message);
    }

    @Override
    public void setPrimaryVisible(boolean visible) {
        // The primary control is the restart button. GONE also frees the space the button takes in
        // the layout.
        binding.restartButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRetryVisible(boolean visible) {
        binding.retryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback for clicking the restart button.
     * @param ignored Ignored
     */
    private void onHelpClicked(final View ignored) {
        getPresenter().onRestartClicked();
    }

    /**
     * Callback for clicking the retry button.
     * @param ignored Ignored
     */
    private void onContinueClicked(final View ignored) {
        // The presenter handles the retry first, then the fragment navigates back, so
        // onRetryClicked runs while this screen is still showing.
        getPresenter().onRetryClicked();
        navigateBack();
    }

    public static ConfigureCameraTroubleshootingFragment newInstance(int position) {
        final Bundle args = new Bundle();
        // This key is read back by createPresenter.
        args.putInt("EXTRA_CAMERA_POSITION", position);

        final ConfigureCameraTroubleshootingFragment fragment = new ConfigureCameraTroubleshootingFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
