/*
 * Switches the installation header to its connecting state by setting title and description from
 * string resources and making the loading spinner visible; this function does not hide the spinner
 * again.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.util

import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.TorriDexHeaderBinding

fun TorriDexHeaderBinding.showConnectingPage() {
    torriDexHeaderTitle.text = root.context.getString(R.string.camera_installations_connecting_camera)
    torriDexHeaderDesc.text = root.context.getString(R.string.camera_installations_few_moments_desc)
    torriDexHeaderLoadingSpinner.visibility = View.VISIBLE
}
