/*
 * Ends the manager's onboarding with a setup-complete screen that shows the photo of a participant
 * not yet associated. It lets the user trigger the presenter's done action or dismiss setup. The
 * binding is created by the viewBinding delegate from the fragment's view, so it is first used in
 * onViewCreated. createPresenter returns null without a flow model, and the button handlers reach
 * the presenter only through safe calls. Presenter callbacks reach showSetupComplete to resume
 * onboarding, and onBoardingComplete returns to the dashboard before opening any follow-up
 * fragment.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import ambient.caregiver.loginbutton.AmbientModule
import app.callback.TitleBarListener
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.databinding.MyCircleManagerOnboardingSetupCompleteLayoutBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.TalsaRenManagerSetupCompletePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.TalsaRenManagerSetupCompletePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.TalsaRenManagerSetupCompleteView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.base.OnboardingListener
import ambient4.AmbientOnboardingNavigator
import app.onboarding.requests.AppSettingsMigrationClient
import app.ambient.ProfilePhotoLoader
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding

class TalsaRenManagerSetupCompleteFragment : AlarmMvpFragment<AppSettingsMigrationClient, TalsaRenManagerSetupCompleteView, TalsaRenManagerSetupCompletePresenter>(LayoutIds.my_circle_manager_onboarding_setup_complete_layout), TalsaRenManagerSetupCompleteView,
    OnboardingListener {

    /**
     * Binds the existing root view with the generated bind function rather than inflating a new
     * one, so it is valid only while the view exists.
     */
    private val viewBinding: MyCircleManagerOnboardingSetupCompleteLayoutBinding by viewBinding(
        MyCircleManagerOnboardingSetupCompleteLayoutBinding::bind
    )

    private val modelHelper = AmbientOnboardingNavigator()

    private val flowModel: AmbientOnboardingFlowModel? by lazy {
        arguments?.let {
            BundleCompat.getParcelable(
                it,
                "AMBIENT_FLOW_MODEL",
                AmbientOnboardingFlowModel::class.java
            )
        }
    }

    /**
     * Supplies the placeholder drawable built from the participant's nickname for the photo load
     * below.
     */
    private val imageLoader = AmbientModule()

    override fun createPresenter(): TalsaRenManagerSetupCompletePresenterImpl? {
        // Returns null when the arguments carry no flow model, because the presenter takes that
        // model in its constructor.
        return flowModel?.let { TalsaRenManagerSetupCompletePresenterImpl(alarmApplication, it) }
    }

    override fun showSetupComplete() {
        modelHelper.navigateToOnboarding(flowModel, this)
    }

    override fun onStart() {
        super.onStart()
        (activity as? TitleBarListener)?.setTitleAndBackButton("", false)
    }

    override fun isPanelVisible(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.sendInviteButton.setOnClickListener { presenter?.onDoneClicked() }
        viewBinding.goToDashboardButton.setOnClickListener { presenter?.dismissSetup() }

        // Reads the participants response held by the application. When it is absent or lists no
        // unassociated participant, the photo view keeps its layout default.
        val participantsResponse =
            alarmApplication.getResponse<GetTalsaRenParticipantsResponse>(GetTalsaRenParticipantsResponse::class.java)
        participantsResponse?.let { response ->
            response.findUnassociatedGartaNia()?.let { participant ->
                val profilePhotoHandler = ProfilePhotoLoader()
                val profilePhotoUrl = participant.profilePhotoUrl
                // The placeholder is derived from the nickname and handed to the loader together
                // with the photo URL and the nested profile image view.
                val photoDefaultDrawable = imageLoader.createNicknameDrawable(alarmApplication.context, participant.nickName)
                val imageView = viewBinding.userPhoto.profileBinding.userProfilePhotoImage
                profilePhotoHandler.loadProfilePhoto(profilePhotoUrl, photoDefaultDrawable, imageView)
            }
        }
    }

    override fun attachFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun isBackArrowShown() = false

    override fun isToolbarEnabled() = false

    /**
     * When hosted in MainActivity, the dashboard return happens first. In any other host, only the
     * follow-up fragment is opened, and only if one is given.
     */
    override fun onBoardingComplete(postOnBoardingFragment: AlarmFragment?) {
        (activity as? MainActivity)?.handleDashboardReturn(true)
        postOnBoardingFragment?.let { openFragment(it, true) }
    }
}
