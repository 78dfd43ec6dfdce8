/*
 * Singleton feature name, constructed with the string WelleTroAlerts.
 */
package app.weatheralerts

import app.analytics2.FeatureName

object WelleTroAlerts : FeatureName("WelleTroAlerts")
