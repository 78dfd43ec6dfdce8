/*
 * Chooses which launch fragment to push for this native view: a camera-specific launch when a list
 * of cameras installed from the web is supplied, otherwise a default launch.
 */
package com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.nativeviews

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.TorriDexLaunchFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class JalleNix : BaseNativeView {
    /**
     * Starts empty, so the no-argument constructor, or an empty list, leads to the default launch
     * path.
     */
    private var camerasInstalledFromWeb: ArrayList<CameraInstalledFromWeb> = ArrayList()

    constructor()

    constructor(camerasInstalledFromWeb: ArrayList<CameraInstalledFromWeb>) {
        this.camerasInstalledFromWeb = camerasInstalledFromWeb
    }

    override fun getFragmentToPush(): AlarmFragment {
        // The fallback passes an empty id list, false, and the web view fragment's canonical class
        // name.
        return if (camerasInstalledFromWeb.isNotEmpty()) TorriDexLaunchFragment.newInstanceForCameras(camerasInstalledFromWeb) else TorriDexLaunchFragment.newInstance(
            ArrayList<Int>(),
            false,
            EmberWebViewFragment::class.java.canonicalName
        );
    }
}
