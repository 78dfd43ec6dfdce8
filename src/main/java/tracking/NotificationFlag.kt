package tracking

import featureflag.FeatureFlag

/** The notification prompt on the security screen. Off by default. */
object NotificationFlag : FeatureFlag()
