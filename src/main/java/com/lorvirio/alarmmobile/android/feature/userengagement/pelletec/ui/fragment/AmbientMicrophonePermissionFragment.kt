/*
 * Shows the microphone-permission onboarding step on the same two-button layout as the location
 * screen. Turn-on calls the presenter's `onSecondaryAction` and skip calls `onContinue`. The
 * host's primary and secondary actions and any activity result go to a `VoicePresenter` built with
 * this fragment; activity results also carry the MVP presenter. When the presenter calls
 * `showMicrophonePermission`, the navigator moves on with the flow model read from the arguments,
 * which this screen never changes.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.view.View
import android.os.Bundle
import android.content.Intent

import androidx.core.os.BundleCompat

import app.ui.binding2.AmbientOnboardingTwoButtonsBinding as AmbientOnboardingTwoButtonsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientMicrophonePermissionPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientMicrophonePermissionPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientMicrophonePermissionView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import call.ui.ActivityHost
import app.controller.LoginCommandHandler
import ambient4.AmbientOnboardingNavigator
import app.ui.base.OnboardingListener
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import util.fromHtml
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.permission2.VoicePresenter

/**
 * Serves as the MVP view, an onboarding listener and an `ActivityHost`, so it receives callbacks
 * from both its presenter and the voice helper.
 */
class AmbientMicrophonePermissionFragment :
    AlarmMvpFragment<LoginCommandHandler, AmbientMicrophonePermissionView, AmbientMicrophonePermissionPresenter>(
        LayoutIds.ambient_onboarding_two_buttons_layout
    ), AmbientMicrophonePermissionView, OnboardingListener, ActivityHost {

    private val binding by viewBinding(AmbientOnboardingTwoButtonsLayoutBinding::bind)

    /**
     * Lazily read from the "AMBIENT_FLOW_MODEL" argument. It is null if that argument is missing,
     * and it is passed to the navigator unchanged.
     */
    private val flowModel by lazy {
        arguments?.let {
            BundleCompat.getParcelable(
                it, "AMBIENT_FLOW_MODEL", AmbientOnboardingFlowModel::class.java
            )
        }
    }

    private var navigator = AmbientOnboardingNavigator()

    /**
     * Built during construction with this fragment as its host, so it exists before any host
     * action or activity result can arrive.
     */
    private val voicePresenter = VoicePresenter(this)

    override fun onPrimaryAction() {
        voicePresenter.onPrimaryAction()
    }

    override fun onSecondaryAction() {
        voicePresenter.onSecondaryAction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the codes and the MVP presenter are forwarded, so the intent data is dropped.
        voicePresenter.handleActivityResult(requestCode, resultCode, presenter)
    }

    override fun createPresenter(): AmbientMicrophonePermissionPresenterImpl {
        return AmbientMicrophonePermissionPresenterImpl(
            alarmApplication
        )
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told about the resume after the base class has finished its own resume
        // handling.
        presenter?.onResume()
    }

    override fun isPanelVisible() = true
    override fun isBackArrowShown() = false
    override fun isToolbarEnabled() = false

    override fun showMicrophonePermission() {
        navigator.navigateToOnboarding(flowModel, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            image.setImageResource(DrawableResources.ambient_voice_microphone_permission)
            title.setText(StringResources.ambient_voice_enable_microphone_permission_title)
            // The HTML-parsed message is turned into a String, so only its text is shown and any
            // styling it carried is dropped.
            firstBodyMessage.text = getString(StringResources.ambient_voice_enable_microphone_permission_message)
                .fromHtml().toString()
            continueButton.apply {
                text = getString(StringResources.ambient_turn_on)
                setOnClickListener {
                    // Turn-on goes to the MVP presenter's `onSecondaryAction`, not to
                    // `voicePresenter`.
                    presenter.onSecondaryAction()
                }
            }
            skipButton.apply {
                text = getString(StringResources.ambient_skip)
                setOnClickListener {
                    presenter.onContinue()
                }
            }
        }
    }

    override fun attachFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }
}
