/*
 * Contract for the welcome-back presenter: the view reports the resolved engagement state and
 * continue taps, plus two calls that switch between its awaiting and not-awaiting modes.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.mvp.BasePresenter
import app.onboarding.requests.AppSettingsMigrationClient
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientWelcomeBackView
import engagement.UserEngagementState

interface AmbientWelcomeBackPresenter : BasePresenter<AmbientWelcomeBackView, AppSettingsMigrationClient> {
    fun onEngagementResolved(
        engagementState: UserEngagementState?,
        hasPostOnBoardingScreens: Boolean
    )

    fun continueButtonClicked()

    fun markAwaitingReturn()
    fun markNotAwaiting()
}
