package ambient.ui

import com.google.android.gms.maps.model.Marker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.AmbientInfoWindowBinding
import com.google.android.gms.maps.GoogleMap

class InfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? = null

    /**
     * A new view is inflated with no parent on every call, showing the marker's title as the
     * location time.
     */
    override fun getInfoWindow(marker: Marker): View {
        val bindingAmbientInfoWindowBinding = AmbientInfoWindowBinding.inflate(LayoutInflater.from(context), null, false)
        bindingAmbientInfoWindowBinding.locationTime.text = marker.title

        return bindingAmbientInfoWindowBinding.root
    }
}
