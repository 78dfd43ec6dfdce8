/*
 * Feature name constant "Drones", built on the analytics FeatureName type.
 */
package drones

import app.analytics2.FeatureName

object DronesCard: FeatureName("Drones")
