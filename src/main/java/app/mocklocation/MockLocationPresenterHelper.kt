/*
 * Simulates a mock location walking away from or into a selected geofence and reports when it
 * crosses a radius. startMocking, or beginMockLocation for a known mocked position, picks the
 * fence, the mode and the start point, then switches the FenceMonitorListener into mock mode. Each
 * updateLocation call steps the point north when exiting or south when entering, pushes it to the
 * view, and calls the presenter's onFenceMatched once the distance passes the radius. stopMocking
 * and cancelMocking report the final state to the view, using 0 for exit and 1 for entry. All
 * fields are mutable state shared across these calls.
 */
package app.mocklocation

import android.location.Location
import app.geofence.GeoFenceItem
import app.mock.location.MockLocation
import com.google.android.gms.maps.model.LatLng
import geofence2.FenceMonitorListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MockLocationPresenterHelper(private val presenter: MockLocationCallback) {
    /**
     * Start point of the current run; getMockLocation falls back to these once mockLocation has
     * been cleared.
     */
    private var mockLatitude: Double = 0.0
    private var mockLongitude: Double = 0.0
    private var mockLocation: MockLocation? = null
    private var mockActive = false
    /**
     * Set only by startMocking or beginMockLocation; getSelectedFenceId or restartMocking before
     * either of them throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedFence: GeoFenceItem
    private var direction: Int = 0
    private var hasCrossedRadius = false
    private var exiting = true
    private var showAllFences = true

    /**
     * True only in entrance mode when the distance is at or within the radius, so 50 m against a
     * 50 m radius passes.
     */
    private fun Float.isInsideFence(mockEntrance: Boolean, fenceRadius: Int): Boolean {
        return mockEntrance && this <= fenceRadius
    }

    /**
     * True only in exit mode when the distance is strictly beyond the radius, so 50 m against a 50
     * m radius fails.
     */
    private fun Float.isOutsideFence(mockExit: Boolean, fenceRadius: Int): Boolean {
        return mockExit && this > fenceRadius
    }

    fun reset() {
        mockActive = false
        mockLocation = null
    }

    /**
     * Starts from a given mocked position instead of a point derived from the fence, keeps
     * hasCrossedRadius as passed in, and leaves mockActive unchanged; markActive sets it
     * separately.
     */
    fun beginMockLocation(view: FenceMonitorListener, fence: GeoFenceItem, isExit: Boolean, locationCrossedFenceRadius: Boolean, lastKnownMockedLocation: LatLng) {
        hasCrossedRadius = locationCrossedFenceRadius
        selectedFence = fence
        view.setMockMode(true)
        exiting = isExit
        mockLocation = MockLocation(lastKnownMockedLocation.latitude, lastKnownMockedLocation.longitude)
        view.onFenceCrossed(lastKnownMockedLocation.latitude, lastKnownMockedLocation.longitude, this.exiting)
    }

    fun isShowingOnlyFence(): Boolean = !showAllFences

    fun getMockLocation(): LatLng = LatLng(this.mockLocation?.lat ?: mockLatitude, mockLocation?.lng ?: mockLongitude)
    fun getSelectedFenceId(): Long = selectedFence.fenceId
    fun isExitMode(): Boolean = exiting
    fun isActive(): Boolean = mockActive
    fun hasCrossedRadius(): Boolean = hasCrossedRadius

    /**
     * Unlike stopMocking, this runs even when inactive, always reports manuallyStopped as false,
     * keeps mockLocation, and also refreshes the fence list.
     */
    fun cancelMocking(view: FenceMonitorListener) {
        mockActive = false
        view.onFenceStateChanged(hasCrossedRadius, false, if (exiting) 0 else 1)
        view.onFenceListRefreshed()
    }

    fun setShowAllFences(showAllFences: Boolean) {
        this.showAllFences = showAllFences
    }

    /**
     * Stores the direction so resumeDirection can reapply it, then stops any active run.
     */
    fun rotateDirection(view: FenceMonitorListener, direction: Int) {
        this.direction = direction
        this.stopMocking(view)
        view.onEnterDirection(this.direction)
    }

    /**
     * Uses the passed direction, not the stored one, and runs on the main dispatcher in a newly
     * created MainScope.
     */
    fun onFenceDetected(view: FenceMonitorListener, direction: Int) {
        MainScope().launch {
            stopMocking(view)
            view.onExitDirection(direction)
        }
    }

    /**
     * Reapplies the direction last stored by rotateDirection, which is 0 if it was never set.
     */
    fun resumeDirection(view: FenceMonitorListener) {
        stopMocking(view)
        view.onDirectionChanged(direction)
    }

    fun updateLocation(view: FenceMonitorListener) {
        // Does nothing once stopMocking or reset has cleared mockLocation.
        val mockLocation = mockLocation ?: return
        if (exiting) {
            mockLocation.moveNorth()
        } else {
            mockLocation.moveSouth()
        }

        // Location.distanceBetween writes the distance in meters to the fence center into index 0.
        val distanceArray = floatArrayOf(-1f)
        Location.distanceBetween(
            mockLocation.lat,
            mockLocation.lng,
            selectedFence.centerLatitude,
            selectedFence.centerLongitude,
            distanceArray
        )

        this.mockLocation = mockLocation
        view.setMockLocation(mockLocation)

        // Exit mode matches beyond outsideRadiusMeters and entry mode at or within
        // insideRadiusMeters; for example, exiting with a 100 m outside radius, 101 m matches and
        // 100 m does not. This method does not stop mocking itself.
        if (
            distanceArray[0].isOutsideFence(exiting, selectedFence.outsideRadiusMeters) ||
            distanceArray[0].isInsideFence(!exiting, selectedFence.insideRadiusMeters)
        ) {
            hasCrossedRadius = true
            presenter.onFenceMatched()
        }
    }

    fun startMocking(view: FenceMonitorListener, fence: GeoFenceItem, exit: Boolean) {
        // The crossing flag and the fence are updated even when a run is already active; the guard
        // below only skips resetting the mode and the start point.
        hasCrossedRadius = false
        selectedFence = fence

        if (mockActive) {
            return
        }

        view.setMockMode(true)
        this.exiting = exit

        // Entry starts at MockLocation.offsetLatLng applied to the fence center with
        // outsideRadiusMeters; exit starts at the center itself.
        if (!exit) {
            val offset = MockLocation.offsetLatLng(
                LatLng(fence.centerLatitude, fence.centerLongitude),
                fence.outsideRadiusMeters
            )
            mockLatitude = offset.latitude
            mockLongitude = offset.longitude
        } else {
            mockLatitude = fence.centerLatitude
            mockLongitude = fence.centerLongitude
        }

        mockLocation = MockLocation(mockLatitude, mockLongitude)
        view.onFenceCrossed(mockLatitude, mockLongitude, this.exiting)
        // Marked active only after the view has been told the start point.
        mockActive = true
    }

    /**
     * Because startMocking returns early while active, this repositions the point only after a
     * stop or reset.
     */
    fun restartMocking(view: FenceMonitorListener) {
        startMocking(view, selectedFence, exiting)
    }

    fun markActive() {
        mockActive = true
    }

    fun showAllFences(view: FenceMonitorListener) {
        view.setShowAllFences(showAllFences)
    }

    /**
     * Returns early when already inactive, so repeated stops report only once. It clears
     * mockLocation, so updateLocation does nothing until mocking starts again.
     */
    fun stopMocking(view: FenceMonitorListener, manuallyStopped: Boolean = false) {
        if (!mockActive) return
        mockActive = false
        mockLocation = null
        view.onFenceStateChanged(hasCrossedRadius, manuallyStopped, if (exiting) 0 else 1)
    }
}
