package tracking

import featureflag.FeatureFlag

/** Analytics events. Off by default. */
object AnalyticsFlag : FeatureFlag()
