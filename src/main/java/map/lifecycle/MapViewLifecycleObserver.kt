/*
 * Forwards the owner's lifecycle events to whichever MapView was set, so the map starts, resumes,
 * pauses, stops and is destroyed with its screen; events before setMapView, or after destroy,
 * reach no view.
 */
package map.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

class MapViewLifecycleObserver: DefaultLifecycleObserver {
    private var mapView: MapView? = null

    fun setMapView(mapView: MapView?) {
        this.mapView = mapView
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mapView?.onDestroy()
        mapView = null
        // Dropping the view and unregistering after destroy keeps the observer from getting
        // further events; reuse needs setMapView and a new registration.
        owner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mapView?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mapView?.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        mapView?.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        mapView?.onStop()
    }
}
