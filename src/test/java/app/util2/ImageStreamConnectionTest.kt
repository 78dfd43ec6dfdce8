/*
 * Constructing an ImageStreamConnection for a camera installs a JVM-wide default Authenticator.
 * The test then asks that Authenticator for credentials and expects the camera's username and
 * password.
 */
package app.util2

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceInfo
import java.net.Authenticator
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageStreamConnectionTest {
    @Test
    fun theStreamSignsInWithTheCamerasUsernameAndPassword() {
        val camera = CameraListItem().apply {
            videoDeviceInfo = VideoDeviceInfo(7, "00:11:22:33:44:55", "Porch", 0, false, 0, 0)
            username = "admin"
            password = "secret"
        }

        // The instance is discarded. Only the Authenticator installed by construction matters.
        ImageStreamConnection(null, null, null, null, 0, CameraMember(camera), "key")
        try {
            // This asks the default Authenticator. If none were installed it would return null and
            // the next line would fail.
            val credentials = Authenticator.requestPasswordAuthentication("cam.test", null, 443, "https", "", "basic")

            assertEquals("admin", credentials.userName)
            assertEquals("secret", String(credentials.password))
        } finally {
            // Clears the global default so later tests do not get these credentials.
            Authenticator.setDefault(null)
        }
    }
}
