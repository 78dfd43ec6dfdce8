/*
 * Contract for the notification post-install step. Besides the base step view and the click
 * listener, it lets the presenter check and request the notification permission, show and label
 * the switches, open settings, show progress and log warnings.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import app.notifications.ui.ClickListener;

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepNotificationPresenter;

/**
 * Post-installation step notification view.
 */
public interface PostInstallationStepNotificationView extends BasePostInstallationStepView<PostInstallationStepNotificationPresenter>, ClickListener {
    void openNotificationSettings();
    void showPermissionSection();
    void setSecondaryText(int id);
    void setToggleLabel(final int id);
    boolean isNotificationEnabled();
    void logWarning(String description);
    /**
     * In the fragment this reads the system's notification state, unlike isNotificationEnabled.
     */
    boolean hasPermissionGranted();

    /** Asks for the notification permission (request 1200, answered in onRequestPermissionsResult). */
    void requestPermission();

    void showProgress();

    void hideProgress();
}
