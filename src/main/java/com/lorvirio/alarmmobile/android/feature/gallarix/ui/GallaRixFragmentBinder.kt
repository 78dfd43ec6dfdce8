/*
 * Turns an already inflated survey root view into its generated binding, in the function form that
 * the view-binding delegate takes.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.ui

import android.view.View
import databinding.PostAlarmAnalyticsSurveyFragmentBinding

internal object GallaRixFragmentBinder : (View) -> PostAlarmAnalyticsSurveyFragmentBinding {
    override fun invoke(view: View) = PostAlarmAnalyticsSurveyFragmentBinding.bind(view)
}
