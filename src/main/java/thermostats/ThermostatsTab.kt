/*
 * Analytics feature name object for the Thermostats tab.
 */
package thermostats

import app.analytics2.FeatureName

object ThermostatsTab : FeatureName("Thermostats")
