/*
 * A how-to-use page that only supplies a fixed layout; everything else comes from
 * BaseHowToUsePageFragment.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.LayoutIds

@StabilityInferred(parameters = 0)
class HowToUseNotesFragment : BaseHowToUsePageFragment(
    contentLayoutId = LayoutIds.safety_button_how_to_use_notes_fragment
)
