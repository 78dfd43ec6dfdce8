/*
 * Singleton FeatureName labelled "Locks", taken from the analytics2 package.
 */
package app.locks

import app.analytics2.FeatureName

object LocksFeature : FeatureName("Locks")
