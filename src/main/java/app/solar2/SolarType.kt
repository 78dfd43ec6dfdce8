/*
 * Provides one shared FeatureName instance built with the label "Solar".
 */
package app.solar2

import app.analytics2.FeatureName

object SolarType : FeatureName("Solar")
