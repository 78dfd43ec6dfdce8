/*
 * A process-wide holder that creates one WebRTC EglBase on first request and returns that same
 * instance on every later call.
 */
package app.ui.doorbell

import androidx.compose.runtime.internal.StabilityInferred
import org.webrtc.EglBase

@StabilityInferred(parameters = 0)
object WebRtcEglHolder {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create only one
     * EglBase.
     */
    private val eglBaseLazy: Lazy<EglBase> = lazy { createEglBase() }

    @JvmStatic
    fun getEglBase(): EglBase {
        return this.eglBaseLazy.value
    }

    private fun createEglBase() = EglBase.create()
}
