package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.TalsaRenSettingsFragment
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientSettingsCardPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientSettingsCardPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientSettingsCardView
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.ui.binding2.AmbientSettingsBinding
import ambient3.AmbientSettingsKey
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.model.AmbientSettingCardUiModel

/**
 * Dashboard card that shows a settings message and, when the model allows it, a button that opens
 * the ambient settings.
 */
@SuppressLint("ViewConstructor")
class AmbientSettingsCardLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: AmbientSettingsCardDescriptor,
) : AlarmMvpCardLayout<LoginCommandHandler, AmbientSettingsCardView, AmbientSettingsCardPresenter, AmbientSettingsCardDescriptor>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard,
    ),
    AmbientSettingsCardView {

    override fun getContentLayoutResource() = LayoutIds.ambient_care_receiver_settings_card

    override val metricId = AmbientSettingsKey.id()

    override fun isHeaderEnabled() = false

    override fun usesLayoutHost() = false

    var viewBinding: AmbientSettingsBinding? = null

    /**
     * Until this runs, viewBinding is null and showSettingsCard does nothing.
     */
    override fun bindContent(content: View) {
        val viewBinding = AmbientSettingsBinding.bind(content)
        viewBinding.let {
            this.viewBinding = it
        }
    }

    override fun showSettingsCard(uiModel: AmbientSettingCardUiModel) {
        viewBinding?.let {
            it.cardMessage.setText(uiModel.messageResId)
            it.settingsButton.isVisible = uiModel.showSettingButton
            // The listener is removed whenever the button is hidden, so only a visible button can
            // open the settings.
            if (uiModel.showSettingButton) {
                it.settingsButton.setOnClickListener(::onSettingsClick)
            } else {
                it.settingsButton.setOnClickListener(null)
            }
        }
    }

    private fun onSettingsClick(view: View) {
        presenter.openAmbientSettings()
    }

    /**
     * With no settings, the circle settings screen is opened directly instead of filling the card.
     */
    override fun showSettingsEmpty() {
        openFragment(TalsaRenSettingsFragment.newInstance(), true)
    }

    override fun createPresenter(): AmbientSettingsCardPresenter {
        return AmbientSettingsCardPresenterImpl(alarmApplication)
    }

    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    /**
     * Reports data only when the presenter sees changed settings.
     */
    override fun hasData(): Boolean = presenter.hasSettingsChanged()
}
