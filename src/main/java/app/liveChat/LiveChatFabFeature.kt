/*
 * A single feature-flag object whose key and display name identify the switch for the live chat
 * FAB.
 */
package app.liveChat

import featureflag.FeatureFlag

object LiveChatFabFeature : FeatureFlag() {
    val key: String = "SHOW_LIVE_CHAT_FAB"
    val displayName = "Salesforce Live Chat FAB (Show FAB)"

    override val fallbackValue: Any? get() {
        throw AbstractMethodError()
    }
}
