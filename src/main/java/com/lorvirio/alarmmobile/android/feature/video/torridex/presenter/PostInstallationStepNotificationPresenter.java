/*
 * Adds notification callbacks to the post-installation step contract, with setters for the primary
 * and secondary toggles and a flag that makes the next ready callback resume finishing.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepNotificationView;

import app.controller.LoginCommandHandler;

import notificationprompt.NotificationCallbacks;

public interface PostInstallationStepNotificationPresenter
        extends BasePostInstallationStepPresenter<PostInstallationStepNotificationView, LoginCommandHandler>,
        NotificationCallbacks {
    
    void setPrimaryEnabled(boolean enabled);
    
    void setSecondaryEnabled(boolean enabled);
    
    void markPendingFinish();
}
