package app.liveChat

import app.response.AbstractErrorResponse

/**
 * createValue always throws AbstractMethodError, so it must never be called.
 */
object LiveChatFabFeature : AbstractErrorResponse() {
    override val key: String = "SHOW_LIVE_CHAT_FAB"
    override val displayName = "Salesforce Live Chat FAB (Show FAB)"

    override fun createValue(): Boolean {
        throw AbstractMethodError()
    }
}
