/*
 * Stream lifecycle callbacks: start delivers the SDP answer, session id and expiry, extension a
 * new expiry. Implementers inherit NestErrorListener's defaults, which log the error.
 */
package app.camera.callback

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.sdm.ConnectionStatus

interface StreamListener2: NestErrorListener {
    fun onStreamStarted(camera: CameraMember, sdpAnswer: String, mediaSessionId: String, expirationTime: String)
    fun onStreamExtended(camera: CameraMember, mediaSessionId: String, expirationTime: String)
    fun onConnectivityChanged(camera: CameraMember, connectivityStatus: ConnectionStatus, isEnabled: Boolean)
}
