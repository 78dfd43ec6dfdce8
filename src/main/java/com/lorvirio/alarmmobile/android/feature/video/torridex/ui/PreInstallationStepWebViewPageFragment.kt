/*
 * Shows a web-view-based pre-installation step inside the pager. newInstance stores the screen
 * value, the model's description as specific id, and the DOM-storage flag in the arguments.
 * getWizardType turns the stored value back into a screen. finish hands control to the parent
 * host.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import androidx.core.os.bundleOf
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PreInstallationStep
import app.screen2.ScreenId

class PreInstallationStepWebViewPageFragment : BaseWebViewInstallationFragment() {

    companion object Factory {
        fun newInstance(
            preInstallationStep: PreInstallationStep,
            specificId: String,
            allowDomStorage: Boolean,
        ): PreInstallationStepWebViewPageFragment {
            return PreInstallationStepWebViewPageFragment().apply {
                // The screen is stored as its int value, and getWizardType maps it back.
                arguments = bundleOf(
                    "EXTRA_WEB_VIEW_ITEM" to preInstallationStep.webViewItem.value,
                    "EXTRA_SPECIFIC_ID" to specificId,
                    "EXTRA_ALLOW_DOM_STORAGE" to allowDomStorage,
                )
            }
        }
    }

    override fun getWizardType(): ScreenId {
        // Null arguments give NOT_SET's value. If the arguments exist but lack the key, getInt
        // returns 0.
        val webViewId = arguments?.getInt("EXTRA_WEB_VIEW_ITEM") ?: ScreenId.NOT_SET.value
        return ScreenId.findByValue(webViewId)
    }

    override fun hasParentFragment(): Boolean = true

    /**
     * The parent must implement PreInstallationView. Its onStepFinished either advances the pager
     * or opens the next screen.
     */
    override fun finish() {
        val parent = parentFragment
        (parent as PreInstallationView).onStepFinished()
    }
}
