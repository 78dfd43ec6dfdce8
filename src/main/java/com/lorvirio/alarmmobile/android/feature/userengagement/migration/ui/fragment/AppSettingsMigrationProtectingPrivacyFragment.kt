/*
 * Shows the privacy step of the settings migration in the shared user-engagement layout. onCreate
 * passes the flow controller from the fragment arguments to the presenter. onViewCreated then sets
 * the fixed header and centered image and routes the two button taps to the presenter. The view
 * method showPrivacyScreen fills in the description and the label of the turn-on button. The host
 * hooks report no panel and a non-compact layout, and show the FAB only while the application is
 * not ready.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationProtectingPrivacyPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationProtectingPrivacyPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationProtectingPrivacyView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.databinding.UserEngagementFeatureLayoutBinding
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.settings2.AnalyticsAuthStatusActions
import app.ui.UiModeHelper
import com.lorvirio.alarmmobile.android.util.viewBinding as fragmentViewBinding
import app.util4.StringUtils

@StabilityInferred(parameters = 0)
class AppSettingsMigrationProtectingPrivacyFragment : AlarmMvpFragment<AnalyticsAuthStatusActions, AppSettingsMigrationProtectingPrivacyView, AppSettingsMigrationProtectingPrivacyPresenter>(
    LayoutIds.user_engagement_feature_layout
), AppSettingsMigrationProtectingPrivacyView {
    /**
     * Bound from the fragment's view through UserEngagementFeatureLayoutBinding::bind, so reading
     * it needs a created view; every view method below relies on that.
     */
    private val fragmentBinding: UserEngagementFeatureLayoutBinding by fragmentViewBinding(UserEngagementFeatureLayoutBinding::bind)

    // Hands the migration flow controller passed in the arguments to the presenter
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val it = getArguments()
        // With no arguments, or no parcel under the key, the presenter never receives a
        // controller, and no error is raised here.
        if (it != null) {
            // This key string must match the one the caller writes into the arguments bundle.
            val appSettingsMigrationFlowController = BundleCompat.getParcelable(
                it,
                "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER",
                AppSettingsMigrationFlowController::class.java
            ) as AppSettingsMigrationFlowController?
            if (appSettingsMigrationFlowController != null) {
                getPresenter().showMigrationFlow(appSettingsMigrationFlowController)
            }
        }
    }

    override fun createPresenter(): AppSettingsMigrationProtectingPrivacyPresenter {
        return AppSettingsMigrationProtectingPrivacyPresenterImpl(getAlarmApplication())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = fragmentBinding
        val resources = getResources()
        if (UiModeHelper.isResourcesInDarkMode(resources)) {
            binding.userEngagementGradient.visibility = View.GONE
        }
        // Turn on finishes the flow through the presenter, and No thanks declines it.
        binding.userEngagementTurnOnButton.setOnClickListener { view2 -> getPresenter().onFlowFinished() }
        binding.userEngagementNoThanksButton.setOnClickListener { view2 -> getPresenter().onDecline() }
        // Hides the feature image and gradient and shows the centered image instead, unlike the
        // push notification screen, which fills the feature image in the same layout.
        binding.userEngagementFeatureImage.visibility = View.GONE
        binding.userEngagementGradient.visibility = View.GONE
        binding.userEngagementCenterImage.visibility = View.VISIBLE
        binding.userEngagementCenterImage.setImageResource(DrawableResources.inapp_analytics)
        binding.userEngagementPageHeader.setText(StringResources.protecting_privacy)
        binding.userEngagementPageHeader.visibility = View.VISIBLE
        // Sends an accessibility event from the title and description container once the header
        // text is in place.
        binding.userEngagementTitleDescContainer.sendAccessibilityEvent(8)
    }

    override fun showPrivacyScreen(privacyScreenMessage: String, privacyScreenButtonLabel: String) {
        val binding = fragmentBinding
        binding.userEngagementTurnOnButton.text = privacyScreenButtonLabel
        // The message is parsed as HTML, so any markup in it renders as styled text instead of
        // appearing literally.
        binding.userEngagementPageDescription.text = StringUtils.fromHtml(privacyScreenMessage)
    }

    override fun isPanelVisible(): Boolean {
        return false
    }

    override fun isFabVisible(): Boolean {
        // Returns true only while the application's isReady flag is false.
        return !getAlarmApplication().isReady
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun requestFragment(alarmFragment: AlarmFragment) {
        openFragment(alarmFragment, true)
    }

}
