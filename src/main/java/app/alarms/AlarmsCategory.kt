/*
 * Gives the Alarms feature its analytics name through a FeatureName singleton.
 */
package app.alarms

import app.analytics2.FeatureName

object AlarmsCategory : FeatureName("Alarms")
