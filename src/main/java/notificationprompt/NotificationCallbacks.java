package notificationprompt;

import app.permissions.PermissionPresenter;

/**
 * The notification prompt of a screen that turns notifications on: a granted permission sends the
 * notification request, a denied one, or settings declined, skips the notifications.
 */
public interface NotificationCallbacks extends PermissionPresenter {

    void requestNotifications();

    void onNotificationsSkipped();

    default void onSettingsDeclined() {
        onNotificationsSkipped();
    }

    @Override
    default void onPermissionGranted() {
        requestNotifications();
    }

    @Override
    default void onPermissionDenied() {
        onNotificationsSkipped();
    }
}
