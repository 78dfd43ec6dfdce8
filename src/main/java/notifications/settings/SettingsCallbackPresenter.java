package notifications.settings;

import analytics.request.SetThirdPartyAnalyticsAuthStatusRequest;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.geofence2.FenceRequestFactory;
import notification.request.SubscribeToNotificationsRequest;
import app.torvavio.RequestClient;
import app.security.ResultCallback;
import app.util2.PushNotificationManager;
import app.util4.Logger2;
import app.webservice.request.GetDashboardRequest;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse;
import nordevio.request.AddEditFenceRequest;
import nordevio.request.StartTrackingPhoneRequest;
import migration.MigrateAppSettings;
import migration2.MigrateAppSettingsRequest;

import java.util.ArrayList;

/**
 * Presenter for {@link SettingsCallback}.
 */
public class SettingsCallbackPresenter extends BaseController implements SettingsCallback {

    /**
     * All dependencies go straight to BaseController; this class keeps no state of its own.
     */
    public SettingsCallbackPresenter(
            AlarmAppContract stateContract,
            RequestClient requestClient,
            ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(stateContract, requestClient, viewDispatcher);
    }

    /**
     * Re-enables push notifications.
     */
    @Override
    public void requestSettingsRefresh() {
        // Always asks the shared manager to enable push, whatever the current state; the remaining
        // arguments are fixed.
        PushNotificationManager.INSTANCE.setPushEnabled(true, false, null, null, null);
    }

    /**
     * Called to enable or disable the designated subscription.
     *
     * @param subscriptionId The id of the subscription.
     * @param enabled        {@code true} if the notification should be enabled, {@code false} if it should be disabled.
     */
    @Override
    public void setSubscriptionEnabled(int subscriptionId, boolean enabled) {
        // These setters use sendRequest without a callback, so the caller never learns whether the
        // request succeeded.
        sendRequest(new GetDashboardRequest(subscriptionId, enabled));
    }

    /**
     * Called to change the name of the designated subscription.
     *
     * @param subscriptionId The id of the subscription.
     * @param newName        The new name for this subscription.
     */
    @Override
    public void setSubscriptionName(int subscriptionId, String newName) {
        sendRequest(new StartTrackingPhoneRequest(subscriptionId, newName));
    }

    /**
     * Called to update the notification level of the subscription
     *
     * @param subscriptionId  the id of the subscription
     * @param subscriptionLevel the level you want the subscription to be
     */
    @Override
    public void setSubscriptionLevel(int subscriptionId, int subscriptionLevel) {
        sendRequest(new SetThirdPartyAnalyticsAuthStatusRequest(subscriptionId, subscriptionLevel));
    }

    /**
     * Checks whether the request with the given class name is handled by this presenter.
     * @param handlerId  The canonical class name of the request.
     */
    @Override
    public boolean canHandle(String handlerId) {
        // Matching is by canonical class name, so renaming or moving one of these request classes
        // changes what this presenter accepts. A null handlerId throws NullPointerException.
        return handlerId.equals(StartTrackingPhoneRequest.class.getCanonicalName())
				|| handlerId.equals(MigrateAppSettingsRequest.class.getCanonicalName())
				|| handlerId.equals(SetThirdPartyAnalyticsAuthStatusRequest.class.getCanonicalName())
                || FenceRequestFactory.isCustomerRequest(handlerId);
    }

    /**
     * Sends a location update request.
     * @param fenceId  The fence id.
     * @param timestamp Timestamp of location fix
     * @param name the name
     * @param latitude the latitude of the customer
     * @param longitude the longitude of the customer
     * @param radiusMi radius of the geofence
     */
    @Override
    public void sendLocationUpdate(int fenceId, long timestamp, String name, double latitude, double longitude, int radiusMi) {
        // radiusMi is passed through unchanged, with no unit conversion.
        sendRequest(new AddEditFenceRequest(fenceId, timestamp, name, latitude, longitude, radiusMi));
    }

    /**
     * Sends the subscription lists.
     * @param subscriptionLevel the level
     * @param subscriptionList the subscriptions
     * @param thirdPartyAnalytics the third party analytics subscriptions
     */
    @Override
    public void sendSubscriptionList(int subscriptionLevel, ArrayList<NotificationSubscription> subscriptionList, ArrayList<NotificationSubscription> thirdPartyAnalytics) {
        sendRequest(new SubscribeToNotificationsRequest(subscriptionLevel, subscriptionList, thirdPartyAnalytics));
    }

    /**
     * Requests the status for the given customer.
     * @param customerId ID of selected customer.
     */
    @Override
    public void requestStatus(int customerId) {
        // The request comes from FenceRequestFactory, whose customer-request check is also used by
        // handlesRequest.
        sendRequest(FenceRequestFactory.createCustomerRequest(customerId));
    }

    /**
     * Migrate the app settings to push
     *
     * @param id         the customer ID
     * @param fcmMigrated    {@code true} if push notifications were migrated in the old app
     * @param geoSVCMigrated {@code true} if geofencing was migrated in the old app
     * @param displayName    the device's displayName
     * @param deviceId       the device's id
     * @param deleteNS       {@code true} if the old app's notification service settings should be deleted
     */
    @Override
    public void migrateAppSettings(int id,
                                   boolean fcmMigrated,
                                   boolean geoSVCMigrated,
                                   String displayName,
                                   String deviceId,
                                   boolean deleteNS,
								   String registrationId) {

        // The sixth argument is always true here; every other value comes from the caller.
        MigrateAppSettings settings = new MigrateAppSettings(fcmMigrated, geoSVCMigrated, displayName, deviceId, deleteNS, true, registrationId);
        // Uses runWithCallback rather than sendRequest so the outcome reaches
        // MigrationResponseHandler.
        runWithCallback(new MigrateAppSettingsRequest(id, settings), new MigrationResponseHandler());
    }


    /**
     * Only logs the outcome. No state changes on success, failure or outage text.
     */
    private class MigrationResponseHandler implements ResultCallback<MigrateAppSettingsResponse> {
        @Override
        public void onText(String stringResource) {
            // Text from the server is treated as an outage message and logged as a warning.
            Logger2.logWarning("MigrateAppSettingsRequest failed - off-site reported an outage: " + stringResource);
        }

        @Override
        public void onFailure(Throwable cause) {
            // Only a fixed message is logged; the cause is not included.
            Logger2.logError("MigrateAppSettingsRequest failed.");
        }

        @Override
        public void onResult(MigrateAppSettingsResponse result) {
            Logger2.logWarning("MigrateAppSettingsRequest complete.");
        }
    }

}
