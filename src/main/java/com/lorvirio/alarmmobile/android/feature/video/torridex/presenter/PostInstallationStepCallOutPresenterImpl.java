package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationStepNotificationPageItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.client.PostInstallationStepCallOutClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.client.PostInstallationStepCallOutClientImpl;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepCallOutView;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.CreateDefaultNotificationResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

public class PostInstallationStepCallOutPresenterImpl extends BasePostInstallationStepPresenterImpl<PostInstallationStepCallOutView, PostInstallationStepCallOutClient>
        implements PostInstallationStepCallOutPresenter {
    /**
     * Follows the toggle through onCheckChanged and is false until the user checks it.
     */
    private boolean mEnableNotifications;
    private PostInstallationStepNotificationPageItem mNotificationItem;

    public PostInstallationStepCallOutPresenterImpl(AlarmApplication application, SharedInstallingCamera sharedInstallingCamera, int postInstallSelection, PostInstallationStepNotificationPageItem notificationItem) {
        super(application, sharedInstallingCamera, postInstallSelection);
        mNotificationItem = notificationItem;
    }

    @Override
    protected PostInstallationStepCallOutClient createClient() {
        return new PostInstallationStepCallOutClientImpl(mAlarmApplication, mAlarmApplication.getRequestProcessor(), this);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Precondition: notificationItem must be non-null; it is read here and on every navigation
        // attempt.
        getView().setToggleText(mNotificationItem.getToggleResId());
    }

    @Override
    public void onNextClicked() {
        // The menu stays disabled while a create request is pending. It comes back only when
        // creation fails while subscribed and not paused.
        getView().disableMenuButton();
        if (createNotificationIfNecessary()) {
            super.onNextClicked();
        }
    }

    @Override
    public void onDoneClicked() {
        getView().disableMenuButton();
        if (createNotificationIfNecessary()) {
            super.onDoneClicked();
        }
    }

    /**
     * If the user has opted to turn on notifications, then call the
     * method to create the notification and return false. The onUpdate
     * method will get called to finish navigating to the next page
     * if appropriate. If the user has opted to not the turn the notification
     * on, then just return true so that the method to leave the page can
     * be called immediately.
     *
     * @return true if we can leave the page, else false.
     */
    private boolean createNotificationIfNecessary() {
        // When turned on, leaving waits for CreateDefaultNotificationResponse, and leavePage is
        // called from there on success.
        if (mEnableNotifications) {
            getView().trackCallOut(mNotificationItem.getTurnedOnAnalyticsString());
            createNotification();
        } else {
            getView().trackCallOut(mNotificationItem.getTurnedOffAnalyticsString());
        }
        return !mEnableNotifications;
    }

    @Override
    public <T extends BaseMwsResponse> void onUpdate(T baseResponse, Bundle bundleData) {
        super.onUpdate(baseResponse, bundleData);
        if (baseResponse instanceof CreateDefaultNotificationResponse) {
            handleCreateDefaultNotificationResponse((CreateDefaultNotificationResponse) baseResponse);
        } else if (baseResponse instanceof GetPushNotificationSettingsResponse) {
            handlePushNotificationSettingsResponse();
        }
    }

    private void handleCreateDefaultNotificationResponse(CreateDefaultNotificationResponse response) {
        // The response may arrive after the view is gone, and in that case it is ignored.
        if (getView() == null) {
            return;
        }
        if (response.isSuccess()) {
            // Notification created, so navigate away from the page
            leavePage();
        } else if (response.isSubscribed() && !response.isPaused()) {
            // Subscribed and not paused, yet the request failed. Re-enable the menu so the user can continue.
            BaseLogger.i("Error here, subscribed to push, and not paused, and failed");
            // The page stays put; the user can press the menu button again to retry.
            getView().enableMenuButton();
        } else {
            // Push notifications are either not subscribed or paused, so turn them on.
            getView().turnOnPushNotifications();
        }
    }

    private void handlePushNotificationSettingsResponse() {
        createNotification();
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        mEnableNotifications = isChecked;
    }

    /**
     * Does not call super. It only records the back press.
     */
    @Override
    public void onBackPressed() {
        // Track analytics
        getView().trackCallOut("Back");
    }

    /**
     * Sends the request to create the default call-out notification for the camera.
     */
    private void createNotification() {
        // Precondition: the shared camera must have a camera list item, which supplies the device
        // id.
        getClient().sendCreateCallOutNotification(
                mCamera.getCamera().getCameraListItem().getDeviceId(),
                mNotificationItem.getNotificationType());
    }

    /**
     * Calls the super versions directly, because this class's own onNextClicked and onDoneClicked
     * would send the create request again.
     */
    private void leavePage() {
        if (isLastPostInstallationStep()) {
            super.onDoneClicked();
        } else {
            super.onNextClicked();
        }
    }
}
