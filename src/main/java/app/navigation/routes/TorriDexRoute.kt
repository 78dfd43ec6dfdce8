/*
 * Route to the TorriDex launch screen that picks one of two launch factories, depending on whether
 * any cameras were supplied.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.TorriDexLaunchFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import java.util.ArrayList

/**
 * The camera list defaults to an empty list, which takes the second branch below.
 */
class TorriDexRoute(private var cameras: ArrayList<CameraInstalledFromWeb> = arrayListOf()) : FragmentNavigationAction() {
    override fun getFragmentToPush(): AlarmFragment {
        return if (cameras.isNotEmpty()) {
            TorriDexLaunchFragment.newInstanceForCameras(cameras)
        } else {
            // With no cameras, the launch fragment gets an empty list, false and the canonical
            // class name of EmberWebViewFragment.
            TorriDexLaunchFragment.newInstance(arrayListOf(), false,
                    EmberWebViewFragment::class.java.canonicalName)
        }
    }
}
