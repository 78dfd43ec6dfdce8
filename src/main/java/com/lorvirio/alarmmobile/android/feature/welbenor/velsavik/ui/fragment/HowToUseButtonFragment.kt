/*
 * A how-to-use page whose title and body text come from two string resource ids. newInstance
 * stores the ids in the arguments, and onViewCreated reads them back into the binding once the
 * view exists, after the base setup has run.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding2.WelbenorInfoBinding2
import com.lorvirio.alarmmobile.android.util.viewBinding as viewBinding2
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
class HowToUseButtonFragment : BaseHowToUsePageFragment(
    contentLayoutId = LayoutIds.welbenor_how_to_use_button_fragment
) {

  private val howToUseButtonViewBinding by viewBinding2(WelbenorInfoBinding2::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      with(howToUseButtonViewBinding) {
        // The keys must match those written in newInstance. Null arguments leave the layout's own
        // text, but a missing key reads as 0, which getString cannot resolve.
        infoTitle.text = getString(it.getInt("title_res"))
        infoText.text = getString(it.getInt("description_res"))
      }
    }
  }

  companion object Factory {

    fun newInstance(titleRes: Int, descriptionRes: Int) = HowToUseButtonFragment().apply {
      arguments = Bundle().apply {
        putInt("title_res", titleRes)
        putInt("description_res", descriptionRes)
      }
    }
  }
}
