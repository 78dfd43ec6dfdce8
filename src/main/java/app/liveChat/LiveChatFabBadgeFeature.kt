package app.liveChat

import app.response.AbstractErrorResponse

/**
 * createValue always throws AbstractMethodError, so it must never be called.
 */
object LiveChatFabBadgeFeature : AbstractErrorResponse() {
    override val key: String = "SHOW_LIVE_CHAT_FAB_BADGE"
    override val displayName = "Salesforce Live Chat FAB Notification Badge (Show FAB Badge)"

    override fun createValue(): Boolean {
        throw AbstractMethodError()
    }
}
