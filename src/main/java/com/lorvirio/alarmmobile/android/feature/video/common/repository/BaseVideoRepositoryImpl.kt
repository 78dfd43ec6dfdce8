/*
 * Gives video repositories a client of type C that createClient builds on first access to client,
 * and forwards delegate registration and unregistration to that client. Every listener callback
 * shown here has an empty body, so a subclass overrides only the ones it reacts to.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.repository

import android.os.Bundle
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

abstract class BaseVideoRepositoryImpl<C : AlarmClient> : BaseVideoRepository {

    /**
     * Client to communicate with the backend, created lazily on first use.
     */
    val client: C by lazy { createClient() }

    override fun registerAsDelegate() {
        client.registerAsDelegate()
    }

    override fun unregisterFromDelegates() {
        client.unregisterFromDelegates()
    }

    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T) {
        // No-op.
    }

    override fun <T : BaseMwsResponse> onUberPollingSucceeded(response: T?, bundle: Bundle?) {
        // No-op.
    }

    override fun <T : BaseMwsResponse> onUberPollingTimeout(response: T?, bundle: Bundle?) {
        // No-op.
    }

    override fun onPollingStarted(bundle: Bundle?) {
        // No-op.
    }

    override fun onRequestFinished(bundle: Bundle?) {
        // No-op.
    }

    override fun onRetryDialogConfirmed(transactionId: String?) {
        // No-op.
    }

    override fun onRetryDialogCanceled(transactionId: String?) {
        // No-op.
    }

    /**
     * Called once by the lazy delegate, on the first read of client; its result is reused for
     * every later call, including registerAsDelegate and unregisterFromDelegates.
     */
    abstract fun createClient(): C
}
