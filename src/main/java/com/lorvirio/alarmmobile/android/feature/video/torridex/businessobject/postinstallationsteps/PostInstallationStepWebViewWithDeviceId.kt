/*
 * Describes an always-supported post-installation step that opens a web view for the given item,
 * with the camera's unit and device identifiers appended to its address.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationEmberWebViewFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class PostInstallationStepWebViewWithDeviceId(private val mWebViewItem: WebViewItemEnum) : PostInstallationStep() {
    override fun isSupported(): Boolean = true

    override fun getPostInstallationFragment(camera: SharedInstallingCamera, numberOfSteps: Int): AlarmFragment {
        // For unit 12 and device 5 the suffix is "12-5"; the fragment also receives a fixed title
        // string and the step count.
        val urlSuffix = "${camera.unitId}-${camera.deviceId}"
        return PostInstallationEmberWebViewFragment.newInstance(mWebViewItem, urlSuffix, R.string.camera_installations_additional_set_up, camera, numberOfSteps)
    }
}
