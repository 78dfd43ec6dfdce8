/*
 * A stream listener that, when a stream stops after full duplex has started, submits the stored
 * EndFullDuplexRequest through a new SessionManager2; alarmApplication is kept but not read here.
 */
package app.camera2

import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.video.request.EndFullDuplexRequest
import com.lorvirio.alarmmobile.android.videostreamer.DummyStreamListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource

class FullDuplexStopListener(private val alarmApplication: AlarmAppContract,
                             private val request: EndFullDuplexRequest) : DummyStreamListener () {

    override fun onStreamStop(stream: StreamSource) {
        if (stream.hasFullDuplexStarted()) {
            SessionManager2().submitRequest(request)
        }
    }
}
