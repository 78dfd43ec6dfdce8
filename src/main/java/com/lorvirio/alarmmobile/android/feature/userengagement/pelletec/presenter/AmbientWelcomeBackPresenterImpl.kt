/*
 * Presenter for the ambient welcome-back screen, which switches between two modes held in
 * awaitingReturn. markAwaitingReturn and markNotAwaiting set the flag and redraw, onStart redraws
 * from the flag, and continueButtonClicked branches on it. In awaiting mode it registers through
 * the session use case before showing get-started; otherwise it turns the welcome screen off in
 * preferences and shows the skip button. onEngagementResolved applies consent, migrates settings
 * when needed and may show the skip button.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import androidx.compose.runtime.internal.StabilityInferred
import ambient.support.AmbientModule
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.onboarding.requests.AppSettingsMigrationClient
import app.onboarding.requests.OnboardingClientImpl
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientWelcomeBackView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch
import engagement.UserEngagementState

@StabilityInferred(parameters = 0)
class AmbientWelcomeBackPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val injectorUtils: AmbientModule = AmbientModule(),
    private val ambientManager: AmbientService2 = AmbientService2.getInstance(application)
) : AlarmPresenterImpl<AmbientWelcomeBackView, AppSettingsMigrationClient>(
    application,
    msaManager,
    requestProcessor
),
    AmbientWelcomeBackPresenter {

    /**
     * Starts true, so a fresh presenter draws the continue button on start until markNotAwaiting
     * is called.
     */
    private var awaitingReturn: Boolean = true
    private val stateManager = injectorUtils.createPreferencesAdapter(application.context)
    /**
     * Lazy, so model is read on first use rather than at construction, and each use case keeps
     * whatever model held at that moment.
     */
    private val talsaRenUseCase by lazy {
        injectorUtils.provideAmbientSessionManager(mAlarmApplication, model)
    }
    private val careUseCase by lazy { injectorUtils.provideGartaNiaConsent(mAlarmApplication, model) }

    override fun createComponent(): OnboardingClientImpl =
        OnboardingClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onEngagementResolved(
        engagementState: UserEngagementState?,
        hasPostOnBoardingScreens: Boolean
    ) {
        careUseCase.applyConsent()

        // A null state is not MIGRATED, so it also leads to migration.
        if (engagementState != UserEngagementState.MIGRATED) {
            model?.migrateAppSettings(mAlarmApplication.customerId)
        }

        if (hasPostOnBoardingScreens.not()) {
            view?.showSkipButton()
        }
    }

    override fun continueButtonClicked() {
        if (awaitingReturn) {
            // On the awaiting path the view gets loading, then get-started once registerIfNeeded
            // returns; if that call throws, showGetStarted is not reached.
            presenterScope.launch {
                view?.showLoading(true)
                talsaRenUseCase.registerIfNeeded()
                view?.showGetStarted()
            }
        } else {
            stateManager.setShouldShowWelcomeScreen(false)
            view?.showSkipButton()
        }
    }

    override fun markAwaitingReturn() {
        awaitingReturn = true
        view?.showContinueButton()
    }

    override fun markNotAwaiting() {
        awaitingReturn = false
        view?.showWelcomeBack()
    }

    override fun onStart() {
        super.onStart()
        if (awaitingReturn) {
            view?.showContinueButton()
        } else {
            view?.showWelcomeBack()
        }
    }
}
