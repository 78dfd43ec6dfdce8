/*
 * FenceAdapter calls this when a row is tapped, passing the icon's color filter.
 */
package geofence2

import android.graphics.ColorFilter

import app.geofence.GeoFenceItem

interface FenceColorClickListener {
    fun onFenceColorClick(geoFenceItem: GeoFenceItem?, colorFilter: ColorFilter)
}
