/*
 * A how-to-use page that shows a single description string. newInstance stores its resource id in
 * the arguments, and onViewCreated resolves it into the binding's text view.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding2.WelbenorInfoBinding3
import com.lorvirio.alarmmobile.android.util.viewBinding as viewBinding2
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
class HowToUseMapFragment : BaseHowToUsePageFragment(
    contentLayoutId = LayoutIds.welbenor_how_to_use_map_fragment
) {

  private val howToUseMapViewBinding by viewBinding2(WelbenorInfoBinding3::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      // Null arguments keep the layout's own text. If the arguments lack the key, getInt returns 0
      // and getString throws.
      howToUseMapViewBinding.infoText.text = getString(it.getInt("description_res"))
    }
  }

  companion object Factory {

    fun newInstance(descriptionRes: Int) = HowToUseMapFragment().apply {
      arguments = Bundle().apply {
        putInt("description_res", descriptionRes)
      }
    }
  }
}
