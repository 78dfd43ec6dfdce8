package app.tasklist.feature

import featureflag.FeatureFlag

/**
 * The flag for the task list dashboard card; off by default, as the other feature flags.
 */
object TaskListFeature : FeatureFlag()
