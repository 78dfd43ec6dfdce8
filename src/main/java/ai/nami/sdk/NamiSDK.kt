package ai.nami.sdk

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.data.apis.CompanionApi
import ai.nami.sdk.events.NamiSDKEventListener
import ai.nami.sdk.pairing.listeners.NamiPairingEventListener
import ai.nami.sdk.pairing.listeners.NamiPairingEventListerOneTime
import ai.nami.sdk.positioning.listeners.NamiPositioningEventListener
import template.TemplateApiFactory

/**
 * Each call builds a fresh listener and runs the block on it. The listener is not returned, so
 * callers keep no handle to it.
 */
fun registerNamiPairingEvent(action: NamiPairingEventListener.() -> Unit) {
    NamiPairingEventListener().apply(action)
}

fun registerNamiPairingEventOneTime(action: NamiPairingEventListerOneTime.() -> Unit) {
    NamiPairingEventListerOneTime().apply(action)
}

fun registerNamiPositioningEvent(action: NamiPositioningEventListener.() -> Unit) {
    NamiPositioningEventListener().apply(action)
}

fun registerNamiSDKEvent(action: NamiSDKEventListener.() -> Unit) {
    NamiSDKEventListener().apply(action)
}

/**
 * The SDK's entry: the host activates its session code here before it opens a flow.
 */
object NamiSDK {
    /** The SDK's log is written in a release build only when this is set. */
    var isEnableReleaseLog: Boolean = false

    /** True until a session code has been activated. */
    fun shouldInit(): Boolean = !NamiSdkSession.isAuthorized()

    /** Activates the session code and keeps the customer token that it returns, and its place. */
    suspend fun init(sessionCode: String) {
        val response = TemplateApiFactory.getRetrofit().create(CompanionApi::class.java).activate(sessionCode)
        val session = response.body()
        if (!response.isSuccessful || session == null) {
            throw Exception("The session code could not be activated (HTTP ${response.code()}).")
        }
        NamiSdkSession.saveAccessToken(session.authentication)
        session.place?.let { NamiSdkSession.savePlaceID(it.id) }
    }
}
