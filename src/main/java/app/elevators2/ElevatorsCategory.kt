/*
 * Declares a single feature-name object labelled "Elevators".
 */
package app.elevators2

import app.analytics2.FeatureName

object ElevatorsCategory : FeatureName("Elevators")
