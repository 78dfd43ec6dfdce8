/*
 * Runs the notification step of the post-install flow for one camera. Two switches report their
 * state to the presenter, and the presenter in turn asks the fragment to request the notification
 * permission, show dialogs and show progress. newInstance supplies the camera, its position and a
 * page item through the arguments. The page item fills the header, footer and image, and the
 * camera's serial number makes the presenter key differ from camera to camera. Permission results
 * come back on request code 1200, and settings answers on request code 2.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import analytics.Analytics;
import app.controller.LoginCommandHandler;
import app.ui.binding2.PostInstallationNotificationBinding;
import app.notifications.NotificationSettings;
import app.security.WebRequest;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationStepNotificationPageItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepNotificationPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepNotificationPresenterImpl;

/**
 * View for the post installation step to enable notifications.
 */
public class PostInstallationStepNotificationFragment extends
        BasePostInstallationStepFragment<LoginCommandHandler, PostInstallationStepNotificationView, PostInstallationStepNotificationPresenter>
        implements PostInstallationStepNotificationView {
    private PostInstallationNotificationBinding binding;

    @Override
    public void onClick2() {
        // Uses request code 1200, the only code onRequestPermissionsResult handles.
        requestPermissions(1200, NotificationSettings.permissions());
    }

    @Override
    public void openNotificationSettings() {
        showDialog(NotificationSettings.buildDisabledDialog(this));
    }

    @Override
    public void logWarning(String message) {
        Analytics.logWarning(message);
    }

    @Override
    public PostInstallationStepNotificationPresenter createPresenter() {
        // Reads all three arguments, so the fragment must be built with newInstance.
        final PostInstallationStepNotificationPageItem pageItem = getArguments().getParcelable("EXTRA_NOTIFICATION_PAGE_ITEM");

        return new PostInstallationStepNotificationPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2(),
                getArguments().getParcelable("EXTRA_CAMERA"), getArguments().getInt("EXTRA_POSITION"), pageItem);
    }

    @Override
    public String getPresenterKey() {
        final SharedInstallingCamera camera = getArguments().getParcelable("EXTRA_CAMERA");

        // Appends the serial number to the base key, so steps for different cameras get different
        // presenter keys.
        return super.getPresenterKey() + camera.getSerialNumber();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant arrays go to NotificationSettings together with the presenter, which receives
        // the outcome.
        if (requestCode == 1200) {
            NotificationSettings.dispatchGrantResults(permissions, grantResults, getPresenter());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            // Result 1 marks the step as pending finish and then opens the system notification
            // settings screen. Any other result code reports a decline, and other request codes go
            // to the base class.
            if (resultCode == 1) {
                getPresenter().markPendingFinish();
                startActivity(NotificationSettings.settingsIntent(requireContext()));
            } else {
                getPresenter().onSettingsDeclined();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public <T extends WebRequest<?>> void onEvent(T request) {
        // Any finished web request, whatever its type, completes the step.
        completeStep();
    }

    /**
     * The step's request is done. The presenter continues the step itself (its onSuccess finishes setup or goes to
     * the next step); what else the fragment does here is given by no file.
     */
    private void completeStep() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PostInstallationNotificationBinding.inflate(inflater, container, false);

        final Bundle args = getArguments();

        // Without arguments, the header, footer, image and switch listeners are all left unset.
        if (args != null) {
            final PostInstallationStepNotificationPageItem pageItem = args.getParcelable("EXTRA_NOTIFICATION_PAGE_ITEM");

            binding.notificationHeader.title.setVisibility(View.VISIBLE);
            binding.notificationHeader.title.setText(pageItem.getStepType());

            binding.notificationHeader.desc.setVisibility(View.VISIBLE);
            binding.notificationHeader.desc.setText(pageItem.getNotificationCount());

            // The footer is filled only when the page item says the step is complete; otherwise it
            // keeps its layout text.
            if (pageItem.isStepComplete()) {
                binding.notificationFooter.setText(pageItem.getStepCount());
            }

            // The step index is used directly as a drawable resource id.
            this.binding.notificationImage.setImageResource(pageItem.getStepIndex());
            this.binding.callNotificationSwitch.setOnCheckedChangeListener(this::onNotificationToggled);
            this.binding.lowBatterySwitch.setOnCheckedChangeListener(this::onSmsToggled);
        }

        return binding.getRoot();
    }

    /**
     * Called when the notification toggle changes.
     *
     * @param compoundButton The switch.
     * @param isChecked The new state.
     */
    private void onNotificationToggled(final CompoundButton compoundButton, final boolean isChecked) {
        // The first switch drives the presenter's primary setting, and the low battery switch
        // drives the secondary one.
        getPresenter().setPrimaryEnabled(isChecked);
    }

    /**
     * Called when the second toggle changes.
     *
     * @param compoundButton The switch.
     * @param isChecked The new state.
     */
    private void onSmsToggled(final CompoundButton compoundButton, final boolean isChecked) {
        getPresenter().setSecondaryEnabled(isChecked);
    }

    @Override
    public void showPermissionSection() {
        // The second switch and its divider appear only when the presenter calls this method.
        binding.lowBatterySwitch.setVisibility(View.VISIBLE);
        binding.toggleDivider.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void setSecondaryText(int resourceId) {
        binding.lowBatterySwitch.setText(resourceId);
    }

    @Override
    public void setToggleLabel(int resourceId) {
        binding.callNotificationSwitch.setText(resourceId);
    }

    @Override
    public boolean isNotificationEnabled() {
        // Returns NotificationSettings' rationale check for the host activity. Whether
        // notifications are actually on comes from hasPermissionGranted.
        return NotificationSettings.shouldShowRationale(getActivityHost());
    }

    @Override
    public void requestPermission() {
        requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1200);
    }

    @Override
    public void showProgress() {
        showProgressIndicator();
    }

    @Override
    public void hideProgress() {
        hideProgressIndicator();
    }

    @Override
    public boolean hasPermissionGranted() {
        // Checked with the application context from the app component, not with the activity.
        return NotificationSettings.INSTANCE.isEnabled(getAppComponent().getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are already attached in onCreateView, so each switch that was off reports
        // true to the presenter here.
        binding.callNotificationSwitch.setChecked(true);
        binding.lowBatterySwitch.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    public static PostInstallationStepNotificationFragment newInstance(final SharedInstallingCamera camera, int position,
                                                                       final PostInstallationStepNotificationPageItem pageItem) {
        final Bundle args = new Bundle();
        // These keys must match those read in createPresenter, getPresenterKey and onCreateView.
        args.putParcelable("EXTRA_CAMERA", camera);
        args.putInt("EXTRA_POSITION", position);
        args.putParcelable("EXTRA_NOTIFICATION_PAGE_ITEM", pageItem);

        final PostInstallationStepNotificationFragment fragment = new PostInstallationStepNotificationFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
