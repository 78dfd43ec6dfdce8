/*
 * Checks that the stream properties a CameraMember creates take their login and password from the
 * wrapped camera list item's username and password.
 */
package app.camera2

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class CameraMemberTest {
    @Test
    fun theLiveStreamCarriesTheCamerasUsernameAndPassword() {
        val camera = CameraListItem().apply {
            videoDeviceInfo = VideoDeviceInfo(7, "00:11:22:33:44:55", "Porch", 0, false, 0, 0)
            ipAddress = "192.168.1.20"
            rtspQuery = "rtsp://relay.test/live"
            upstreamAudioQuery = "https://relay.test/audio"
            username = "admin"
            password = "secret"
        }

        // The three arguments are not under test; only the two credential fields are asserted.
        val properties = CameraMember(camera).createStreamProperties(1f, false, true)

        assertEquals("admin", properties.login)
        assertEquals("secret", properties.password)
    }
}
