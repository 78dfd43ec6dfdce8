/*
 * Runs the post-installation notification step, where two toggles choose which event types the
 * camera's notifications cover. goToNextStep and finishSetup both pass through
 * checkNotificationPermission, which may request permission, open settings or send the
 * notification types. In those cases it holds the step until NotificationsController reports back.
 * onSuccess then advances, and onReady2 resumes a finish that was marked pending after the user
 * returns.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.http.HttpException2;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationStepNotificationPageItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepNotificationView;

import app.torvavio.RequestClient;
import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.security.WebRequest;

import jallenix.steps.PostInstallationStepNotificationToggle;

import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;

import app.util2.PushNotificationManager;

import app.events.model.CallEventType;

import app.notifications.NotificationSettings;
import app.util4.DeviceInfo;

import notifications.NotificationsContract;
import notifications.NotificationsController;
import notifications.DefaultDependencyProvider;

import java.util.ArrayList;
import java.util.List;

public class PostInstallationStepNotificationPresenterImpl
        extends BasePostInstallationStepPresenterImpl<PostInstallationStepNotificationView, LoginCommandHandler>
        implements PostInstallationStepNotificationPresenter, NotificationsContract.ResultListener {
    
    /**
     * Supplies the toggles and the title and message text.
     */
    private final PostInstallationStepNotificationPageItem pageItem;
    
    /**
     * Dereferenced without a check, so the page item must provide a primary action; the secondary
     * may be null and is checked each time it is used.
     */
    private final PostInstallationStepNotificationToggle primaryStep;
    
    private final PostInstallationStepNotificationToggle secondaryStep;
    
    private final NotificationsContract notificationController;
    
    /**
     * Set by markPendingFinish and cleared by the first onReady2 that finds a view.
     */
    private boolean pendingFinish = false;
    

    /**
     * Constructor.
     *
     * @param alarmAppContract app contract
     * @param requester request
     * @param camera              camera being installed
     * @param stepIndex           step index selected by the user
     * @param pageItem            page item
     */
    public PostInstallationStepNotificationPresenterImpl(AlarmAppContract alarmAppContract,
                                                         SystemGroupStore systemState,
                                                         RequestClient requester,
                                                         SharedInstallingCamera camera,
                                                         int stepIndex,
                                                         PostInstallationStepNotificationPageItem pageItem) {
        super(alarmAppContract, systemState, requester, camera, stepIndex);
        this.pageItem = pageItem;
        this.primaryStep = pageItem.getPrimaryAction();
        this.secondaryStep = pageItem.getSecondaryAction();
        
        // The device id comes from the camera's list item. This presenter is passed twice, and the
        // result of updateNotificationTypes comes back through onSuccess or onFailure.
        this.notificationController = new NotificationsController(alarmAppContract,
                new DefaultDependencyProvider(),
                this,
                camera.getInstallingCamera().getCameraListItem().getDeviceId(),
                this,
                PushNotificationManager.INSTANCE);
    }


    /**
     * Checks the current notification permission status and redirects if not enabled.
     *
     * @return true if setup can continue without waiting for notification handling
     */
    
    private boolean checkNotificationPermission() {
        
        updateTitle();
        
        // With neither toggle on there is nothing to set up, so the step proceeds at once.
        if (!hasPendingNotifications()) {
            return true;
        }
        
        PostInstallationStepNotificationView view = getView();
        
        if (view == null) {
            return true;
        }
        
        if (!NotificationSettings.INSTANCE.isEnabled(this.host.getContext())) {
            
            // When system notifications are off, Android 13 or later asks for the permission if
            // the view reports notifications not enabled; otherwise the settings screen opens.
            if (DeviceInfo.isAtLeastAndroid13() && !view.isNotificationEnabled()) {
                view.requestPermission();
            } else {
                view.openNotificationSettings();
            }
            
        } else {
            requestNotifications();
        }

        // False holds the step. It continues through onSuccess after the update, or through
        // onReady2 when a finish was marked pending.
        return false;
    }
    
    /**
     * Proceeds with setup after notifications settings are complete.
     */
    private void continueAfterNotification() {
        
        // Calls the superclass versions directly, because the overrides would run the check again
        // and send the types a second time.
        if (isLastStep()) {
            super.finishSetup();
        } else {
            super.goToNextStep();
        }
    }

    private void sendNotificationRequest() {
        List<CallEventType> notificationTypes = new ArrayList<>();
        
        // For example, both toggles on give three types: primary, secondary and the low voltage
        // shutdown type. Only primary gives one. The low voltage type is added only with the
        // secondary toggle.
        if (this.primaryStep.isToggled()) {
            notificationTypes.add(this.primaryStep.getNotificationTypeEnum());
        }
        
        if (this.secondaryStep != null && this.secondaryStep.isToggled()) {
            notificationTypes.add(this.secondaryStep.getNotificationTypeEnum());
            notificationTypes.add(CallEventType.VIDEO_DEVICE_LOW_VOLTAGE_SHUTDOWN);
        }
        
        // A missing view skips the progress display, but the update is still sent.
        if (getView() != null) {
            getView().showProgress();
        }
        
        this.notificationController.updateNotificationTypes(notificationTypes);
    }
    
    /**
     * Returns true if either step is selected.
     *
     * @return true if either step is selected
     */
    private boolean hasPendingNotifications() {
        return this.primaryStep.isToggled() || (this.secondaryStep != null && this.secondaryStep.isToggled());
    }

    /**
     * Passes the page item's title or message to the view, depending on the primary toggle.
     */
    private void updateTitle() {
        PostInstallationStepNotificationView view = getView();

        if (view == null) {
            return;
        }

        // Logs the title when the primary toggle is on and the message otherwise.
        if (this.primaryStep.isToggled()) {
            view.logWarning(this.pageItem.getTitle());
        } else {
            view.logWarning(this.pageItem.getMessage());      
        }
    }
    
    @Override
    protected LoginCommandHandler createComponent() {
        return new NoOpCommandHandler();
    }

    @Override
    public void finishSetup() {
        // Finishes at once only when checkNotificationPermission returns true.
        if (checkNotificationPermission()) {
            super.finishSetup();
        }
    }

    @Override
    public void onFailure() {
        if (getView() == null) {
            return;
        }

        getView().hideProgress();
    }

    @Override
    public void setPrimaryEnabled(boolean enabled) {
        this.primaryStep.setToggled(enabled);
    }

    @Override
    public void onDestroyView() {
        if (getView() == null) {
            return;
        }

        getView().logWarning("Back");
    }

    @Override
    public void onReady2() {
        super.onReady2();
        
        PostInstallationStepNotificationView view = getView();
        
        // The pending finish is consumed once. Granted permission sends the types, enabled
        // notifications open settings, and otherwise the step treats notifications as skipped.
        if (this.pendingFinish && view != null) {
            this.pendingFinish = false;
            
            if (view.hasPermissionGranted()) {
                requestNotifications();
                
            } else if (view.isNotificationEnabled()) {
                view.openNotificationSettings();
                
            } else {
                onNotificationsSkipped();
            }
        }
    }

    @Override
    public void setSecondaryEnabled(boolean enabled) {
        if (this.secondaryStep != null) {
            this.secondaryStep.setToggled(enabled);
        }
    }
    
    @Override
    public void onSuccess() {
        if (getView() == null) {
            return;
        }

        getView().hideProgress();
        // Advancing happens only on success with a view attached; onFailure just hides progress,
        // leaving the user on this step.
        continueAfterNotification();
    }

    @Override
    public void markPendingFinish() {
        this.pendingFinish = true;
    }

    @Override
    public <T extends WebRequest<?>> void onRequestFailed(T request, HttpException2 httpException) {
        super.onRequestFailed(request, httpException);

        PostInstallationStepNotificationView view = getView();

        if (view == null) {
            return;
        }

        view.hideProgress();
    }

    @Override
    public void onResume6() {
        super.onResume6();
        
        PostInstallationStepNotificationView view = getView();
        
        if (view != null) {
            
            // The permission section and the secondary toggle text appear only when the page has a
            // secondary action.
            view.setToggleLabel(primaryStep.getToggleResId());
            
            if (this.secondaryStep != null) {
                view.showPermissionSection();
                view.setSecondaryText(this.secondaryStep.getToggleResId());
            }
        }
    }

    @Override
    public void onNotificationsSkipped() { }

    @Override
    public void goToNextStep() {
        // As with finishSetup, the step advances at once only when the check allows it.
        if (checkNotificationPermission()) {
            super.goToNextStep();
        }
    }

    @Override
    public void requestNotifications() {
        // Sends the current toggle selection. When reached through onReady2 with neither toggle
        // on, the list sent is empty.
        sendNotificationRequest();
    }
}
