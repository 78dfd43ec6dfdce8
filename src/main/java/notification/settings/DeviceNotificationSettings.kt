/*
 * Singleton analytics location that passes its fixed label to the LocationName base.
 */
package notification.settings

import app.analytics2.LocationName

data object DeviceNotificationSettings : LocationName("Device_Notification_Settings")
