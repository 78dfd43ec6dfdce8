/*
 * A how-to-use page with no arguments or logic of its own; all behaviour comes from
 * BaseHowToUsePageFragment.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
class HowToUseBackedByPeopleFragment : BaseHowToUsePageFragment(
    contentLayoutId = LayoutIds.welbenor_how_to_use_backed_by_people_fragment
)
