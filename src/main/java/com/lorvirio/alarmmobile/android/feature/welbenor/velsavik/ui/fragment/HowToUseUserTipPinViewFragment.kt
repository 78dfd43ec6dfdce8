/*
 * A how-to-use page defined only by its layout id; it takes title, status, transitions and the
 * continue tap from the base.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
class HowToUseUserTipPinViewFragment : BaseHowToUsePageFragment(
    contentLayoutId = LayoutIds.welbenor_how_to_use_user_tip_pin_fragment
)
