/*
 * Serves as both the dashboard card layout for home documents and the view its presenter updates.
 * bindContent must run before setDocumentCounts, because it creates the lateinit binding whose
 * text views receive the counts. The details and upload buttons both open the documents page. The
 * settings button is enabled only when isAllowed approves the settings permission, and it opens
 * either the settings screen or an intro page, chosen by a stored preference.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view

import android.annotation.SuppressLint
import android.view.View

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingsAction
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter.CardJalreRexPresenter
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter.CardJalreRexPresenterImpl
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import dashboard5.DashboardCard as DashboardHost

import homedocs.JalreRexInteractor
import jalrerex.JalreRexPreferences

import homedocspermission.JalreRexSettingsPermission

import resources.LayoutResources

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

import databinding.HomeDocumentCardBinding

/**
 * Home Document dashboard card implementation
 */
@SuppressLint("ViewConstructor")
class CardJalreRexLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmApplication,
    dashboardCard: JalreRexDashboardCard
) : AlarmMvpCardLayout<JalreRexInteractor, CardJalreRexView, CardJalreRexPresenter, JalreRexDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard
), CardJalreRexView {

    private val contentLayoutResId = LayoutResources.card_home_document
    /**
     * The preferences are built from the application context on first use, not when the card is
     * constructed; the getter below just returns that lazy instance.
     */
    private val preferencesLazy by lazy { JalreRexPreferences(alarmApplication.context) }
    private val jalreRexPreferences: JalreRexPreferences get() = preferencesLazy

    /**
     * Assigned in bindContent; reading it earlier, as setDocumentCounts does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: HomeDocumentCardBinding

    private fun openDocumentsPage() {
        startFragment(dashboardCard.createDocumentsFragment(), true)
    }

    private fun openSettingsOrIntro() {
        // The preference is read at each click, so a change takes effect on the next tap without
        // rebinding. Both branches are started with the same second argument, true.
        startFragment(
            if (jalreRexPreferences.isDocumentsFlagSet()) {
                // The settings screen opens with an empty title and subtitle, a toolbar, a back
                // button and a refresh on start.
                SettingsFrameworkFragment.newInstance(
                    null,
                    action = DeviceSettingsAction.GET_DOCUMENT_SETTINGS,
                    showBackButton = true,
                    title = "",
                    subtitle = "",
                    showToolbar = true,
                    refreshOnStart = true
                )
            } else {
                JalreRexIntroFragment.newInstance(JalreRexIntroFragment.Mode.UPLOAD)
            },
            true
        )
    }

    /**
     * The click handlers take the View only to match the listener signature; details and upload
     * lead to the same page.
     */
    private fun onDetailsClick(view: View) {
        openDocumentsPage()
    }

    private fun onUploadClick(view: View) {
        openDocumentsPage()
    }

    private fun onSettingsClick(view: View) {
        openSettingsOrIntro()
    }

    override fun shouldShowHeader() = true

    override fun createPresenter(): CardJalreRexPresenter {
        return CardJalreRexPresenterImpl(application = alarmApplication)
    }

    override fun getContentLayoutResource(): Int {
        return contentLayoutResId
    }

    override fun bindContent(content: View) {
        viewBinding = HomeDocumentCardBinding.bind(content)
        viewBinding.settingsButton.run {
            // The enabled state is computed once at bind time, so a later permission change shows
            // only after the content is bound again.
            isEnabled = isAllowed(JalreRexSettingsPermission())
            setOnClickListener(::onSettingsClick)
        }
        viewBinding.detailsButton.setOnClickListener(::onDetailsClick)
        viewBinding.uploadButton.setOnClickListener(::onUploadClick)
    }

    override fun isCollapsible() = false

    override fun setDocumentCounts(documents: Int, expired: Int) {
        viewBinding.documentCountText.text = documents.toString()
        viewBinding.expiredCountText.text = expired.toString()
    }
}
