/*
 * Runs one post-installation step as an embedded web view and, when the page asks to close, moves
 * through the camera's prerequisite step list instead of closing. newInstance packs the step's web
 * view type, id, title, camera and position into the fragment arguments. doCloseWebView reads the
 * camera and position back, then either opens the next step's fragment or, after the last step,
 * marks the camera and pops back to the camera configuration screen.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Bundle
import org.json.JSONObject

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.core.util.BaseLogger

class PostInstallationEmberWebViewFragment : EmberWebViewFragment() {

    companion object {
        private const val WEB_VIEW_URL_ENUM = "WEB_VIEW_URL_ENUM"

        @JvmStatic
        fun newInstance(
            webViewUrlEnum: WebViewItemEnum, specificId: String, titleResId: Int,
            camera: SharedInstallingCamera, position: Int
        ): PostInstallationEmberWebViewFragment {
            val fragment = PostInstallationEmberWebViewFragment()
            val args = Bundle()
            // The web view type is stored as its int value.
            args.putInt(WEB_VIEW_URL_ENUM, webViewUrlEnum.value)
            args.putString("SPECIFIC_ID", specificId)
            args.putInt("TITLE_RES_ID", titleResId)
            args.putParcelable("EXTRA_CAMERA", camera)
            args.putInt("EXTRA_POSITION", position)
            args.putBoolean("SHOW_BACK_ARROW", true)
            fragment.arguments = args
            return fragment
        }
    }

    override fun doCloseWebView(result: JSONObject?) {
        BaseLogger.i("Close native bridge feature invoked from ember webview. But not closing the webview because we handle post-installation webview differently.")

        // Each step only knows its own index, so the next index is derived here; if arguments are
        // missing, the position falls back to 0 and the next index is 1.
        val camera = arguments?.getParcelable("EXTRA_CAMERA") as SharedInstallingCamera?
        val position = (arguments?.getInt("EXTRA_POSITION") ?: 0) + 1
        val postInstallationStepList = camera?.prerequisites ?: ArrayList()
        // Example: with three steps, closing step 2 gives index 3, which is not below 3, so the
        // sequence ends; a null camera gives an empty list and always ends here.
        if (position >= postInstallationStepList.size) {
            camera?.setNeedsPrerequisites(true)
            if (isReady && fragmentManager != null) {
                // Flag 0 pops down to the back stack entry named by ConfigureCameraFragment's
                // canonical name and keeps that entry.
                fragmentManager?.popBackStack(ConfigureCameraFragment::class.java.canonicalName, 0)
            }
        } else {
            // The next fragment gets the same camera and its own index, so closing it repeats this
            // logic.
            val nextFragment: AlarmFragment = postInstallationStepList[position]
                .createFragment(camera, position)
            startNewFragment(nextFragment, true)
        }
    }
}
