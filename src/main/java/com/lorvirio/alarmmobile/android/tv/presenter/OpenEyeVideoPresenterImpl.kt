/*
 * Drives one camera's live TV stream. Surface creation triggers a stream-properties request
 * through the client, and the response builds and plays a persistent stream player. Stream
 * callbacks then update the view's connection state. The presenter is both the stream listener and
 * the stream adapter, so the stream draws onto the view's surface view. Callbacks that touch the
 * view or camera are handed to the application's post rather than run inline. setClient must be
 * called before the surface is created.
 */
package com.lorvirio.alarmmobile.android.tv.presenter

import android.view.Surface
import android.view.View
import app.events.model.NetworkType
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentStreamPlayer
import app.analytics4.StreamAnalyticsLogger
import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse
import app.connection.ConnectionState
import com.lorvirio.alarmmobile.android.tv.client.OpenEyeVideoClientImpl
import com.lorvirio.alarmmobile.android.feature.video.live.view.LivePlayerViewEventListener
import com.lorvirio.alarmmobile.android.tv.view.LiveTvVideoView
import com.lorvirio.alarmmobile.android.videostreamer.DummyStreamListener
import com.lorvirio.alarmmobile.android.videostreamer.GStreamerError
import com.lorvirio.alarmmobile.android.videostreamer.Stream
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

class OpenEyeVideoPresenterImpl(
        alarmApplication: AlarmApplication,
        private var camera: CameraListItem,
        private val view: LiveTvVideoView
) : DummyStreamListener(), LivePlayerViewEventListener, OpenEyeVideoPresenter, StreamListener, StreamAdapter {
    /**
     * Set through setClient. Calling onOespSurfaceCreated before that throws, because the lateinit
     * property is uninitialized.
     */
    private lateinit var client: OpenEyeVideoClientImpl
    private val handler: AlarmApplication = alarmApplication
    private var mOespStream: PersistentStreamPlayer = PersistentStreamPlayer()
    val isStreaming: Boolean
        get() = mOespStream.isStreaming

    /**
     * The view shows the connecting state from construction until a stream callback changes it.
     */
    init {
        this.view.updateUiElements(ConnectionState.CONNECTING)
    }

    fun setClient(openEyeClient: OpenEyeVideoClientImpl) {
        this.client = openEyeClient
    }

    override fun onOespSurfaceCreated() {
        // The on-screen display is only initialized when the camera has a description. The request
        // goes out either way.
        val description = camera.cameraDescription
        if (description != null) {
            view.initOnScreenDisplay(description)
        }
        client.doGetOpenEyeStreamPropertiesRequest(camera.deviceId)
    }

    override fun onOespSurfaceDestroyed() {
        stopStreaming()
    }

    /**
     * Called on surface destruction and on stream end. It also detaches the view's surface
     * listener.
     */
    fun stopStreaming() {
        mOespStream.stop()
        view.removeSurfaceListener()
    }

    override fun startStreamFromOpenEyeStreamPropertiesResponse(response: GetOpenEyeStreamPropertiesResponse) {
        val properties = response.toOpenEyeStreamProperties(camera)
        // Passing this twice registers the presenter as the stream's listener and as its adapter,
        // which supplies the surface.
        val stream: Stream = StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay(
            view.frame.context,
            properties,
            this,
            this,
            null,
            StreamAnalyticsLogger()
        )

        mOespStream.init(stream)
        mOespStream.play()
    }

    override fun onRequestError() {
        // Request failures show the same cannot-connect state as a failed stream connection.
        handler.post { view.updateUiElements(ConnectionState.CANT_CONNECT) }
    }

    override fun onStreamStart(source: StreamSource) {
        handler.post {
            // Only VPN and DIRECT endpoints update the camera's network type. Any other type keeps
            // the previous value.
            if (mOespStream.streamType == StreamEndpointEnum.VPN) {
                camera.networkType = NetworkType.TYPE_VPN
            } else if (mOespStream.streamType == StreamEndpointEnum.DIRECT) {
                camera.networkType = NetworkType.TYPE_DIRECT
            }

            view.updateUiElements(ConnectionState.CONNECTED)
        }
    }

    override fun onStreamStop(source: StreamSource) {
        // Do nothing
    }

    override fun onStreamError(source: StreamSource, error: GStreamerError) {
        // Do nothing
    }

    override fun onException(source: StreamSource, e: Exception?) {
        // Do nothing
    }

    override fun onStreamFailedToConnect(source: StreamSource) {
        handler.post { view.updateUiElements(ConnectionState.CANT_CONNECT) }

    }

    override fun onStreamEnd(source: StreamSource) {
        // Stopping first and then setting the ended state leaves the view showing STREAM_ENDED
        // after teardown.
        handler.post {
            stopStreaming()
            view.updateUiElements(ConnectionState.STREAM_ENDED)
        }
    }
    override fun onStreamProgress(source: StreamSource, timestamp: Long) {
        handler.post { view.updateOnScreenDateTime(timestamp) }
    }

    override fun onStreamAspectRatioChanged(source: StreamSource, ratio: Float) {
        // An aspect-ratio change is treated as the signal to reveal the on-screen display, and the
        // ratio itself is unused.
        handler.post { view.setOnScreenDisplayVisibility(View.VISIBLE) }
    }

    override fun onDidReceiveInvalidNalu(nal: Int) {
        // Do nothing
    }

    /**
     * Supplies the surface the stream renders into, taken from the view's surface view.
     */
    override fun getSurfaceForVideoStream(): Surface {
        return view.getSurfaceView().surface
    }

    override fun onStreamStabilityChanged(source: StreamSource, didStabilize: Boolean) {
        // Do nothing
    }

}
