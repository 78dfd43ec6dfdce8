package app.cars.tripinfo

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import java.util.TimeZone

/**
 * Info window of the trip map's markers: the marker's title (trip start/end, an alert's description
 * or a speeding event's text, already formatted in [timeZone] by the map controller), on as many
 * lines as it needs, inside the map's default window frame.
 */
class TripInfoViewAdapter(private val context: Context, val timeZone: TimeZone) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View = TextView(context).apply {
        text = marker.title
    }
}
