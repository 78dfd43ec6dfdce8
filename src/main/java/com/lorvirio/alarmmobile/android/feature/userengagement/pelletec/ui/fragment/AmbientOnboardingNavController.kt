/*
 * Advances the onboarding model one page and tells the view whether to show the next fragment or
 * finish.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientOnboardingNavView

/**
 * This class is responsible for navigating to next page based on current onboarding state.
 * */
class AmbientOnboardingNavController {

    /**
     * A null model, or no fragment after advancing, calls onBoardingComplete with no fragment.
     * Otherwise a completed flow hands its last fragment to onBoardingComplete, else to
     * startFragment.
     */
    fun navigateToNextPage(model: AmbientOnboardingFlowModel?, view: AmbientOnboardingNavView) {
        model?.let {
            // Must run before getFragment, so the fragment read belongs to the new page.
            it.goToNextPage()
        }
        val fragment = model?.getFragment()
        if (model != null && fragment != null) {
            if (model.onBoardingCompleted)
                view.onBoardingComplete(fragment)
            else
                view.startFragment(fragment)
        } else {
            view.onBoardingComplete()
        }
    }
}
