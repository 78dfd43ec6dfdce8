/*
 * Defines the analytics feature name "Activity" as one shared object.
 */
package activity.tags

import app.analytics2.FeatureName

object ActivityCategory : FeatureName("Activity")
