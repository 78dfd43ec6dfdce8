/*
 * Switches the installation header to its connecting state: a connecting title, a short-wait
 * description and a visible loading spinner.
 */
@file:JvmName("ConnectingViewBinder")

package app.camera.ui

import android.view.View
import app.resources2.StringResources
import app.ui.binding2.TorriDexHeaderBinding

fun TorriDexHeaderBinding.bindConnectingState() {
    val context = root.context
    title.text = context.getString(StringResources.camera_installations_connecting_camera)
    desc.text = context.getString(StringResources.camera_installations_few_moments_desc)
    loadingSpinner.visibility = View.VISIBLE
}
