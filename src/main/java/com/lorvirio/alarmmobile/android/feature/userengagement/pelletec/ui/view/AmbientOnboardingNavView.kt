/*
 * Callbacks the onboarding nav controller uses to show a page or end the flow.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.core.util.BaseLogger

/**
 * Interface defines methods to navigate through onboarding.
 * */
interface AmbientOnboardingNavView {

    fun startFragment(fragment: AlarmFragment)

    /**
     * Unless overridden, only logs an error, whatever fragment is passed.
     */
    fun onBoardingComplete(fragment: AlarmFragment? = null) {
       BaseLogger.e("Ambient OnBoarding: Something went wrong, On Boarding flow ended unexpectedly. ")
    }
}
