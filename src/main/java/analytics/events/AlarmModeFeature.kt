package analytics.events

import app.analytics2.FeatureName

/** Feature name for alarm mode analytics. */
object AlarmModeFeature : FeatureName("AlarmMode")
