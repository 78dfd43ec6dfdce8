/*
 * How-to page that fills a title and a description from two string resource ids carried in its
 * arguments bundle. newInstance stores both ids under the companion keys, and onViewCreated reads
 * them back and resolves them once the base fragment has set up the view.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import f8.LayoutResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.databinding.WelbenorHowToUsePinAndContactsFragmentBinding

/**
 *  How-to page that shows a title and a description passed in as string resources.
 */
class HowToUsePinAndContactsFragment : BaseHowToUsePageFragment(
    contentLayoutId = LayoutResources.welbenor_how_to_use_pin_and_contacts_fragment
) {
    private val viewBinding: WelbenorHowToUsePinAndContactsFragmentBinding by viewBinding(
        WelbenorHowToUsePinAndContactsFragmentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments both text views keep whatever the layout gives them.
        arguments?.let {

            viewBinding.apply {
                // Bundle.getInt returns 0 for a missing key, which getString cannot resolve, so
                // both keys must be present, as newInstance ensures.
                textViewHowToConfigureTitle.text = getString(it.getInt(TITLE_RESOURCE_ID))
                textViewHowToConfigureDescription.text = getString(it.getInt(DESCRIPTION_RESOURCE_ID))
            }
        }
    }

    companion object {
        const val TITLE_RESOURCE_ID = "title_res"
        const val DESCRIPTION_RESOURCE_ID = "description_res"

        /**
         *  Encapsulate all the logic required to construct and pass arguments to this Fragment.
         */
        fun newInstance(@StringRes titleTextResource: Int, @StringRes descriptionTextResource: Int) =
            HowToUsePinAndContactsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE_RESOURCE_ID, titleTextResource)
                    putInt(DESCRIPTION_RESOURCE_ID, descriptionTextResource)
                }
            }
    }
}
