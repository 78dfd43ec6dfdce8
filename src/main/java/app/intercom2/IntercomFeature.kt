/*
 * Singleton FeatureName labelled "Intercom", taken from the analytics2 package.
 */
package app.intercom2

import app.analytics2.FeatureName

object IntercomFeature : FeatureName("Intercom")
