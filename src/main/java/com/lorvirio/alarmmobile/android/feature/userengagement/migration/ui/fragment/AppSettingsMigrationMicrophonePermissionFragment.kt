/*
 * Runs the microphone permission step of the app-settings migration flow, with two presenters
 * dividing the work. A VoicePresenter, built with this fragment as its ActivityHost, handles the
 * primary and secondary actions and activity results. The migration presenter receives the flow
 * controller from the arguments, the continue and skip clicks, and a connectivity retry on every
 * resume. Activity results reach the migration presenter only through the VoicePresenter, which is
 * given it along with the codes.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.controller.LoginCommandHandler
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.databinding.UserEngagementFeatureLayoutBinding
import app.ui.permission2.VoicePresenter
import util.fromHtml
import call.ui.ActivityHost
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationMicrophonePermissionPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationMicrophonePermissionPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationMicrophonePermissionView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AppSettingsMigrationMicrophonePermissionFragment : AlarmMvpFragment<LoginCommandHandler,
    AppSettingsMigrationMicrophonePermissionView, AppSettingsMigrationMicrophonePermissionPresenter>(
    LayoutIds.user_engagement_feature_layout
), AppSettingsMigrationMicrophonePermissionView, ActivityHost {

    /**
     * It is created once per fragment instance with this fragment as host, so it exists before and
     * independently of the view.
     */
    private val voicePresenter: VoicePresenter = VoicePresenter(this)

    private val microphonePermissionLayoutBinding by viewBinding(UserEngagementFeatureLayoutBinding::bind)

    override fun onPrimaryAction() {
        voicePresenter.onPrimaryAction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Super is not called and data is dropped, so results reach the migration presenter only
        // through the VoicePresenter.
        voicePresenter.handleActivityResult(requestCode, resultCode, presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chain yields null when the arguments are missing or lack a controller under this
        // key, and then showMigrationFlow is skipped.
        arguments?.let { bundle ->
            BundleCompat.getParcelable(
                bundle,
                "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER",
                AppSettingsMigrationFlowController::class.java
            )
        }?.let { controller -> presenter.showMigrationFlow(controller) }
    }

    override fun requestFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun onSecondaryAction() {
        voicePresenter.onSecondaryAction()
    }

    override fun isFabVisible(): Boolean = !alarmApplication.isReady

    override fun createPresenter(): AppSettingsMigrationMicrophonePermissionPresenter =
        AppSettingsMigrationMicrophonePermissionPresenterImpl(alarmApplication)

    override fun onResume() {
        super.onResume()
        // Unlike the location step, this runs after super.onResume, and it repeats on every return
        // to the foreground, including after a system permission screen closes.
        presenter.retryIfConnected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        microphonePermissionLayoutBinding.apply {
            userEngagementFeatureImage.setImageResource(DrawableResources.ambient_voice_microphone_permission)
            userEngagementPageHeader.setText(StringResources.ambient_voice_enable_microphone_permission_title)
            userEngagementPageDescription.text = getString(StringResources.ambient_voice_enable_microphone_permission_message).fromHtml()
            // Continue and skip bypass the VoicePresenter and go straight to the migration
            // presenter.
            userEngagementTurnOnButton.setOnClickListener { presenter.onFlowFinished() }
            userEngagementNoThanksButton.setOnClickListener { presenter.onSkip()}
        }
    }
}
