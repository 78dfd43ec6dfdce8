package alarmmodesettings

import featureflag.FeatureFlag

/**
 * The flag for alarm mode on the dashboard: while it is on and alarm mode is permitted, the cards
 * are sorted and prioritized cards stay ahead. Off by default, as the other feature flags.
 */
object AlarmModeSettings : FeatureFlag()
