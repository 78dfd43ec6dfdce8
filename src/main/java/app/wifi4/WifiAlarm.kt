/*
 * Single shared instance carrying the feature name "Wifi".
 */
package app.wifi4

import app.analytics2.FeatureName

object WifiAlarm : FeatureName("Wifi")
