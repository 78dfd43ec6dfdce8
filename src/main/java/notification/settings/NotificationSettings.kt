/*
 * Singleton analytics location that passes its fixed label to the LocationName base.
 */
package notification.settings

import app.analytics2.LocationName

data object NotificationSettings : LocationName("Notification Settings")
