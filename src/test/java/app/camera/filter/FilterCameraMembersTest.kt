/*
 * Wraps one camera list item in a CameraMember and checks that the reorder row it makes takes the
 * camera's live footage URL as its thumbnail URL.
 */
package app.camera.filter

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterCameraMembersTest {
    @Test
    fun aReorderRowShowsTheCamerasLiveFrame() {
        val camera = CameraListItem().apply {
            videoDeviceInfo = VideoDeviceInfo(7, "00:11:22:33:44:55", "Porch", 0, false, 0, 0)
            username = "admin"
            // The URL is never fetched; only the string carried through to the row is compared.
            liveFootageUrl = "https://example.test/frames/7.jpg"
        }

        val row = CameraMember(camera).toReorderMember()

        assertEquals("https://example.test/frames/7.jpg", row.thumbnailUrl)
    }
}
