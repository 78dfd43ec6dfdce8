/*
 * Builds a MultiCameraPresenter with null collaborators and puts a proxy child presenter into its
 * private presenters map, keyed by a CameraMember. The test then selects that camera, reads the
 * selection twice and expects the same instance both times.
 */
package app.livevideo.presenter

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceInfo
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A camera group's selection stays in place when it is read, so a second reader gets the same camera.
 */
class MultiCameraPresenterTest {
    @Test
    fun aSecondReadStillReturnsTheSelectedCamera() {
        val group = MultiCameraPresenter(null, null, null, null)
        val camera = CameraMember(CameraListItem().apply {
            videoDeviceInfo = VideoDeviceInfo(7, "00:11:22:33:44:55", "Porch", 0, false, 0, 0)
        })
        // The child proxy answers every call with null, so selection cannot rely on values
        // returned by the child.
        val child = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LivePresenter::class.java)) { _, _, _ -> null } as LivePresenter
        @Suppress("UNCHECKED_CAST")
        val presenters = MultiCameraPresenter::class.java.getDeclaredField("presenters")
            .apply { isAccessible = true }.get(group) as MutableMap<CameraMember, LivePresenter>
        // The same CameraMember instance is used as the key and for selection, so the lookup does
        // not depend on equals.
        presenters[camera] = child

        group.onItemSelected(camera)
        // This first read is discarded. The assertion covers the second read.
        group.getSelectedCamera()

        assertSame(camera, group.getSelectedCamera())
    }
}
