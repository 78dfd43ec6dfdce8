package ambient.ui

import com.google.android.gms.maps.model.Marker as e
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.AmbientInfoWindowBinding
import com.google.android.gms.maps.GoogleMap as c_2

class InfoWindowAdapter(private val context: Context) : c_2.InfoWindowAdapter {
    override fun getInfoContents(marker: e): View? = null

    /**
     * A new view is inflated with no parent on every call, showing the marker's title as the
     * location time.
     */
    override fun getInfoWindow(marker: e): View {
        val bindingAmbientInfoWindowBinding = AmbientInfoWindowBinding.inflate(LayoutInflater.from(context), null, false)
        bindingAmbientInfoWindowBinding.locationTime.text = marker.title

        return bindingAmbientInfoWindowBinding.root
    }
}
