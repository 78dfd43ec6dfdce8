package app.ambient.map

import app.ambient3.AmbientInitialModel
import app.models.LocationEvent
import com.google.android.gms.maps.model.LatLng

/**
 * Holds state for the map presenter: zoom level, selected features, center point, and fence visibility.
 */
class MapPresenterState(currentZoom: Float, selectedCustomerId: Int){
    // Map camera state
    var centerPoint: LatLng? = null
    var zoom = currentZoom
    var fencesVisible = false

    // Location selection & customer context
    var selectedLocation: LocationEvent? = null
    /**
     * Fixed at construction; only readable from outside.
     */
    var selectedCustomerId: Int = selectedCustomerId
        private set

    // Date selection toggle
    var todaySelected = true

    // Feature data lists
    var todayFeatures = arrayListOf<LocationEvent>()
        /**
         * The list references cannot be replaced from outside, so callers change the contents
         * instead; getVisibleFeatures returns these live lists.
         */
        private set
    var otherFeatures = arrayListOf<LocationEvent>()
        private set
    /**
     * An empty initial makes MapStateProvider compute initials on its next call.
     */
    var nickNameState : AmbientInitialModel = AmbientInitialModel()

    /**
     * Returns the visible features list based on date selection (today or other).
     */
    fun getVisibleFeatures(): ArrayList<LocationEvent> {
        return if (todaySelected) todayFeatures else otherFeatures
    }
}
