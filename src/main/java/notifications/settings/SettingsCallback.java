package notifications.settings;

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription;

import java.util.ArrayList;

import app.geofence2.CustomerRequestView;

/**
 * Requests for notification subscriptions, geofence locations and app settings migration.
 */
public interface SettingsCallback extends CustomerRequestView {

    /**
     * Re-applies the push notification settings.
     */
    void requestSettingsRefresh();

    /**
     * Called to enable or disable the designated subscription.
     *
     * @param subscriptionId The id of the subscription.
     * @param enabled        {@code true} if the notification should be enabled, {@code false} if it should be disabled.
     */
    void setSubscriptionEnabled(int subscriptionId, boolean enabled);

    /**
     * Called to change the name of the designated subscription.
     *
     * @param subscriptionId The id of the subscription.
     * @param newName        The new name for this subscription.
     */
    void setSubscriptionName(int subscriptionId, String newName);

    /**
     * Called to update the notification level of the subscription
     *
     * @param subscriptionId  the id of the subscription
     * @param subscriptionLevel the level you want the subscription to be
     */
    void setSubscriptionLevel(int subscriptionId, int subscriptionLevel);

    /**
     * Sends a location update.
     * @param fenceId the fence id
     * @param timestamp the timestamp of the location
     * @param name the name
     * @param latitude the latitude
     * @param longitude the longitude
     * @param radius the radius
     */
    void sendLocationUpdate(int fenceId, long timestamp, String name, double latitude, double longitude, int radius);

    /**
     * Sends the subscription lists.
     */
    void sendSubscriptionList(int subscriptionLevel, ArrayList<NotificationSubscription> subscriptionArrayList, ArrayList<NotificationSubscription> thirdPartyAnalyticsSubscriptionArrayList);

    /**
     * Migrate the app settings to push
     * @param id the customer ID
     * @param fcmMigrated {@code true} if push notifications were migrated in the old app
     * @param geoSVCMigrated {@code true} if geofencing was migrated in the old app
     * @param displayName the device's displayName
     * @param deviceId the device's id
     * @param deleteNS  {@code true} if the old app's notification service settings should be deleted
     */
    void migrateAppSettings(int id, boolean fcmMigrated, boolean geoSVCMigrated, String displayName, String deviceId, boolean deleteNS, String registrationId);
}
