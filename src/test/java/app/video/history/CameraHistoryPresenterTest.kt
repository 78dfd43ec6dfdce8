/*
 * Stores permissions for customer 7 with only SD footage at READ. It then builds
 * CameraHistoryPresenter with a listener that records each callback and forwards camera selection
 * to showRecordings. Empty recording intervals are cached for camera 5's SD stream before the one
 * camera is set and then selected. The test checks the exact sequence of listener callbacks, so an
 * extra or missing callback fails it too.
 */
package app.video.history

import app.ambient.data.SystemGroupStoreDelegate
import app.camera.presentation.StreamProtocol
import app.camera.presentation.StreamType
import app.core2.AppHolder
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore
import com.lorvirio.alarmmobile.android.Launch
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.lorvirio.alarmmobile.model.shared.permissions.PermissionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permissions6.AccessLevel
import permissions6.Capability
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent

/**
 * A customer who may only view SD card footage sees the SD camera in the list, and selecting it shows its
 * recordings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class CameraHistoryPresenterTest {

    @Test
    fun aCameraListedForAReadOnlyCustomerShowsItsRecordings() {
        // Installed before anything in the test writes stored data.
        FakeAndroidKeyStore.install()
        SystemGroupStoreDelegate().setSelectedPermissions(CustomerPermissionItem.createDefault().apply {
            customerId = 7
            permissions = listOf(PermissionItem(Capability.VIEW_FOOTAGE_FROM_SD.value, AccessLevel.READ.value))
            permissionsLoaded = true
        })
        val calls = mutableListOf<String>()
        // lateinit lets the listener passed to the constructor call back into the presenter being
        // built.
        lateinit var presenter: CameraHistoryPresenter
        presenter = CameraHistoryPresenter(AppHolder().getAppInstance(), object : CameraHistoryListener {
            override fun onCamerasUpdated(newCameraList: List<ContinuousCamera>) { calls.add("${newCameraList.size} cameras") }
            // Forwarding selection to showRecordings makes every selection end in a recordings or
            // no-recordings callback.
            override fun onCameraSelected(camera: ContinuousCamera) = presenter.showRecordings(camera)
            override fun onRecordingEvents(recordingEvents: List<ContinuousRecordingEvent>) { calls.add("recordings") }
            override fun onNoRecordings() { calls.add("no recordings") }
            override fun <T : WebRequest<*>> sendRequest(request: T) {}
        }, extraProperties = ActivityHistoryExtraProperties(7, false, false, false, "UTC"))
        // Device id 5 and StreamType.SD match the cacheRecordingIntervals call, so the cached
        // entry belongs to this camera.
        val camera = ContinuousCamera("00:11:22:33:44:55", "Porch", 5, StreamProtocol.RTSP, StreamType.SD, 1.78f, false)

        // The interval list is empty, yet the expected calls contain recordings and never no
        // recordings.
        presenter.cacheRecordingIntervals(5, StreamType.SD, emptyList())
        presenter.setCameras(listOf(camera))
        presenter.selectCamera(camera.getIdentifier())

        // Two recordings callbacks are expected, one before and one after the single camera list
        // update reporting one camera.
        assertEquals(listOf("recordings", "1 cameras", "recordings"), calls)
    }
}
