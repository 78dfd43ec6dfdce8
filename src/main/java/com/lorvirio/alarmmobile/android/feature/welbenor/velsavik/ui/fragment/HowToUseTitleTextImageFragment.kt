/*
 * A how-to-use page that fills a title and a description from two string resource ids passed
 * through newInstance. It uses the same title_res and description_res keys as
 * HowToUseButtonFragment, with a different layout and binding.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding2.WelbenorInfoBinding4
import com.lorvirio.alarmmobile.android.util.viewBinding as viewBinding2
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
class HowToUseTitleTextImageFragment : BaseHowToUsePageFragment(
    contentLayoutId = LayoutIds.welbenor_how_to_use_pin_and_contacts_fragment
) {

  private val viewBinding by viewBinding2(WelbenorInfoBinding4::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      with(viewBinding) {
        // Both ids must come from newInstance. Null arguments leave the layout's own text
        // unchanged, while a missing key reads as 0, which getString rejects.
        infoTitle.text = getString(it.getInt("title_res"))
        infoText.text = getString(it.getInt("description_res"))
      }
    }
  }

  companion object Factory {

    fun newInstance(titleTextResource: Int, descriptionTextResource: Int) =
        HowToUseTitleTextImageFragment().apply {
          arguments = Bundle().apply {
            putInt("title_res", titleTextResource)
            putInt("description_res", descriptionTextResource)
          }
        }
  }
}
