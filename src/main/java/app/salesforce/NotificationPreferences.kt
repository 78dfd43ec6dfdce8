/*
 * Persists one boolean flag in private shared preferences. It is read with a false default and
 * written through the inherited store's putBoolean.
 */
package app.salesforce

import android.content.Context

import app.prefs3.SharedPreferencesStore

class NotificationPreferences(context: Context) :
    SharedPreferencesStore(context.getSharedPreferences("SalesForceNotifications", Context.MODE_PRIVATE)) {
    /** Whether or not a notification has been received.  */
    var isNotificationReceived: Boolean
        get() = getBoolean(KEY_NOTIFICATION_RECEIVED, false)
        set(received) {
            putBoolean(KEY_NOTIFICATION_RECEIVED, received)
        }

    companion object {
        /**
         * Changing this key would make previously stored flags read as false.
         */
        private const val KEY_NOTIFICATION_RECEIVED = "sales_force_notification_received"
    }
}
