/*
 * A single feature-flag object whose key and display name identify the switch for the live chat
 * FAB badge.
 */
package app.liveChat

import featureflag.FeatureFlag

object LiveChatFabBadgeFeature : FeatureFlag() {
    val key: String = "SHOW_LIVE_CHAT_FAB_BADGE"
    val displayName = "Salesforce Live Chat FAB Notification Badge (Show FAB Badge)"

    override val fallbackValue: Any? get() {
        throw AbstractMethodError()
    }
}
