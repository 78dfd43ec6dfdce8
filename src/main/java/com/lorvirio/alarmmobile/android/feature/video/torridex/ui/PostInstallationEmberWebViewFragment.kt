/*
 * Shows one post-installation prerequisite page in the web view. The web page's close request is
 * turned into a step forward through the camera's prerequisites. The camera and the current step
 * position travel in the fragment arguments. Each close either opens the fragment for the next
 * prerequisite with the next position, or, after the last one, marks the camera and pops the back
 * stack to ConfigureCameraFragment.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.jallenix.wizard.VideoDeviceWebViewInfo
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import org.json.JSONObject

class PostInstallationEmberWebViewFragment : EmberWebViewFragment() {

    override fun isFabVisible(): Boolean = true

    override fun doCloseWebView(data: JSONObject?) {
        Logger2.logInfo("Close native bridge feature invoked from ember webview. But not closing the webview because we handle post-installation webview differently.")

        val camera = arguments?.let { BundleCompat.getParcelable(it, "EXTRA_CAMERA", SharedInstallingCamera::class.java) }
        // This is the index of the next step. A missing EXTRA_POSITION reads as 0, so the next
        // index is 1. With three prerequisites, position 1 gives 2 and opens the third page, while
        // position 2 gives 3 and ends the chain.
        val position = (arguments?.getInt("EXTRA_POSITION") ?: 0) + 1
        // Without a camera the list is empty, so any position ends the chain here.
        val postInstallPrerequisites = camera?.prerequisites ?: ArrayList()
        if (position >= postInstallPrerequisites.size) {
            camera?.setNeedsPrerequisites(true)
            // The back stack is popped only when isReady is true. Otherwise the method returns
            // without navigating.
            if (this.isReady) {
                val fragmentManager = requireActivity().supportFragmentManager
                // Flags 0 pops every entry above the one named with the ConfigureCameraFragment
                // class name and keeps that entry itself. An entry matches only if it was added
                // under exactly that name.
                fragmentManager.popBackStack(ConfigureCameraFragment::class.java.canonicalName, 0)
            }
            return
        }
        val preWebViewWebpage = postInstallPrerequisites[position]
        // The camera and the new position are passed on, so the next fragment can continue the
        // same count.
        openFragment(preWebViewWebpage.createFragment(camera, position), true)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            webViewInfo: VideoDeviceWebViewInfo,
            camera: SharedInstallingCamera,
            postInstallationStepPosition: Int
        ): PostInstallationEmberWebViewFragment =
            PostInstallationEmberWebViewFragment()
                .apply {
                    val bundle = Bundle().apply {
                        // The enum is stored by its int value together with the id and title.
                        // These keys are the ones the base web view fragment is given.
                        putInt("WEB_VIEW_URL_ENUM", webViewInfo.webViewUrlEnum.value)
                        putString("SPECIFIC_ID", webViewInfo.specificId)
                        putInt("TITLE_RES_ID", webViewInfo.titleResId)
                        // The extras key is written only when extra info exists, so it is absent
                        // rather than null otherwise.
                        webViewInfo.extraWebViewInfo?.let { putString("WEB_VIEW_REQUEST_EXTRAS", it) }
                        putParcelable("EXTRA_CAMERA", camera)
                        putInt("EXTRA_POSITION", postInstallationStepPosition)
                        putBoolean("SHOW_BACK_ARROW", true)
                    }
                    arguments = bundle
                }
    }
}
