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
    boolean hasPermissionGranted();
}
