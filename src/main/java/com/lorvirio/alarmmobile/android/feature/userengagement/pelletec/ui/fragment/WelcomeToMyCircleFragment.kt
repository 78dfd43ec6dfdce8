/*
 * Welcome screen for the circle that names and pictures a participant not yet associated, when the
 * cached participants response has one, and offers get-started and skip actions. Get started goes
 * through the presenter. The presenter answers with showOnboarding, which starts the navigator
 * from a flow model fixed at the WELCOME step. It can instead answer with
 * showOnboardingNotPossible, which returns to the dashboard and opens an error screen. Skip
 * bypasses the presenter and returns to the dashboard directly. Here the flow model is built in
 * the fragment rather than read from the arguments.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import app.controller.ViewCallbacks

import android.os.Bundle
import android.view.View
import ambientui.AmbientErrorFragmentFactory
import ambientui.AmbientErrorType
import ambientui.GartaNiaAvatarFactory
import com.lorvirio.alarmmobile.android.databinding.WelcomeToMyCircleFragmentBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingStep
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.WelcomeToMyCirclePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.WelcomeToMyCirclePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.WelcomeToMyCircleView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.base.OnboardingListener
import ambient4.AmbientOnboardingNavigator
import app.ambient.ProfilePhotoLoader
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding

class WelcomeToMyCircleFragment :
    AlarmMvpFragment<ViewCallbacks, WelcomeToMyCircleView, WelcomeToMyCirclePresenter>(LayoutIds.welcome_to_my_circle_fragment),
    OnboardingListener,
    WelcomeToMyCircleView {

    private val welcomeToMyCircleBinding: WelcomeToMyCircleFragmentBinding by viewBinding(
        WelcomeToMyCircleFragmentBinding::bind
    )

    private var modelHelper = AmbientOnboardingNavigator()

    // Onboarding flow that starts from the welcome screen
    private var flowModel = AmbientOnboardingFlowModel.Builder(alarmApplication)
        .setStep(AmbientOnboardingStep.WELCOME)
        .build()

    /**
     * Always passes the same WELCOME-step flow model, so every entry from this screen starts
     * onboarding at that step.
     */
    override fun showOnboarding() {
        modelHelper.navigateToOnboarding(flowModel, this)
    }

    override fun createPresenter(): WelcomeToMyCirclePresenter {
        return WelcomeToMyCirclePresenterImpl(alarmApplication)
    }

    /**
     * Maps true to showing the host's main views and false to hiding its footer bar.
     */
    override fun showLoading(isVisible: Boolean) {
        val alarmActivity = activityHost
        if (isVisible) {
            alarmActivity.showMainViews()
        } else {
            alarmActivity.hideFooterBar()
        }
    }

    override fun isPanelVisible(): Boolean {
        return true
    }

    /**
     * The dashboard return runs first. Then the error fragment for ONBOARDING_NOT_POSSIBLE is
     * started, with this fragment passed to the factory.
     */
    override fun showOnboardingNotPossible() {
        activityHost.handleDashboardReturn(true)
        startNewFragment(AmbientErrorFragmentFactory().create(AmbientErrorType.ONBOARDING_NOT_POSSIBLE, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val participantsResponse =
            alarmApplication.getResponse<GetTalsaRenParticipantsResponse>(GetTalsaRenParticipantsResponse::class.java)
        // This is null when the response is not cached or lists no unassociated participant. In
        // that case the name and photo views keep their layout contents.
        val gartaNia = participantsResponse?.findUnassociatedGartaNia()
        if (gartaNia != null) {
            welcomeToMyCircleBinding.gartaNiaName.text = gartaNia.nickName
            val profilePhotoHandler = ProfilePhotoLoader()
            val profilePhotoUrl = gartaNia.profilePhotoUrl
            val avatarFactory = GartaNiaAvatarFactory()
            // The placeholder is built from the nickname using the view context and handed to the
            // loader with the URL and the target image view.
            val photoDefaultDrawable = avatarFactory.createNicknameDrawable(viewContext, gartaNia.nickName)
            val imageView = welcomeToMyCircleBinding.userProfilePhotoImage
            profilePhotoHandler.loadProfilePhoto(profilePhotoUrl, photoDefaultDrawable, imageView)
        }

        welcomeToMyCircleBinding.getStartedButton.setOnClickListener { presenter.onContinueClicked() }
        // Skip goes to the dashboard without telling the presenter.
        welcomeToMyCircleBinding.skipButton.setOnClickListener { activityHost.handleDashboardReturn(true) }
    }

    override fun attachFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun isBackArrowShown() = false

    override fun isToolbarEnabled() = false

}
