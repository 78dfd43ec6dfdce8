/*
 * Shows one text and image pre-installation step inside the pager. newInstance flattens the step
 * into string arguments. onViewCreated reads them back and fills the title, body, image and link.
 * A link tap is sent to a listener that the parent sets after creation.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PreInstallationStep
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.ui.binding2.PreInstallationBinding
import app.image.ImageLoader
import app.image.ImageUrl
import app.resources2.LayoutIds
import app.ui.fragmentViewBinding

class PreInstallationStepPageFragment : AlarmFragment(LayoutIds.preinstallation_page_fragment) {

    private val viewBindingDelegate = fragmentViewBinding(PreInstallationBinding::bind)
    private val viewBinding by viewBindingDelegate

    /**
     * This is held only in memory, not in the arguments. Until a listener is set, a link tap does
     * nothing.
     */
    private var linkClickListener: LinkClickListener? = null

    companion object Factory {
        /**
         * Only these fields of the step are kept. Each one is stored as a nullable string.
         */
        fun newInstance(step: PreInstallationStep): PreInstallationStepPageFragment {
            return PreInstallationStepPageFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_TITLE", step.title)
                    putString("EXTRA_BODY", step.body)
                    putString("EXTRA_IMAGE_LOCATION", step.imageLocation)
                    putString("EXTRA_LINK_TEXT", step.linkInfo.lintText)
                    putString("EXTRA_LINK_URL", step.linkInfo.linkUrl)
                }
            }
        }
    }

    override fun hasParentFragment(): Boolean = true

    /**
     * The hosting pager adapter calls this right after newInstance.
     */
    fun setLinkClickListener(listener: LinkClickListener) {
        linkClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the view keeps its layout defaults.
        val bundle = arguments ?: return

        viewBinding.title.text = bundle.getString("EXTRA_TITLE")
        viewBinding.body.text = bundle.getString("EXTRA_BODY")

        // The loader is tied to this fragment and view before any image is requested.
        ImageLoader.intoFragment(this, viewBinding.image)
        val imageLocation = bundle.getString("EXTRA_IMAGE_LOCATION")

        // A null or empty location skips the request, leaving the image view as the layout defines
        // it.
        if (!imageLocation.isNullOrEmpty()) {
            ImageUrl.create(imageLocation).asDrawableFrom(this).intoView(viewBinding.image)
        }

        val linkText = bundle.getString("EXTRA_LINK_TEXT")
        val linkUrl = bundle.getString("EXTRA_LINK_URL")

        // The link is shown only when both the text and the URL hold non-blank content. Otherwise
        // it is hidden entirely, so a URL without text never shows.
        if (!linkText.isNullOrBlank() && !linkUrl.isNullOrBlank()) {
            viewBinding.linkText.text = linkText
            viewBinding.linkText.visibility = View.VISIBLE
            viewBinding.linkText.setOnClickListener { onLinkClick(linkUrl, it) }
        } else {
            viewBinding.linkText.visibility = View.GONE
        }
    }

    private fun onLinkClick(linkUrl: String, view: View) {
        // This forwards the URL only, and only if a listener is set.
        linkClickListener?.onLinkClicked(linkUrl)
    }

    fun interface LinkClickListener {
        fun onLinkClicked(linkUrl: String)
    }
}
