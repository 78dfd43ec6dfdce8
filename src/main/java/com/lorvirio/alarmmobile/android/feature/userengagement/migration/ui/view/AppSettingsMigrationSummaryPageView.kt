/*
 * Contract the summary page presenter drives: it picks visible rows from the device type and two
 * flags, then reports either full completion or per-step results, toggles a spinner, and can end
 * the wizard.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.DeviceType
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationSummaryPagePresenter
import app.capability.MvpView

interface AppSettingsMigrationSummaryPageView : MvpView<AppSettingsMigrationSummaryPagePresenter> {
    fun showDeviceTypeRows(
        deviceTypeEnum: DeviceType,
        isAnalyticsMigration: Boolean,
        shouldShowMicPermissionPage: Boolean,
    )

    fun showCompletion(
        analyticsSuccess: Boolean,
        shouldShowMicPermissionPage: Boolean,
    )

    fun finishWizard()

    fun setSpinnerVisible(show: Boolean)

    /**
     * Takes one success flag per migration step (push, geo, analytics and microphone permission),
     * so each row's result is reported on its own.
     */
    fun showResult(
        pushSucceeded: Boolean,
        geoSucceeded: Boolean,
        analyticsSuccess: Boolean,
        microphonePermissionSuccess: Boolean,
    )
}
