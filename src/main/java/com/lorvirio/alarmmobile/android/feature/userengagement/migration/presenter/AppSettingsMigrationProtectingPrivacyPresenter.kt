/*
 * Declares the privacy step of the migration: a presenter bound to its view and
 * AnalyticsAuthStatusActions, hearing migration events, with onDecline for refusing.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.mvp.BasePresenter
import app.settings.migration.AppSettingsMigrationListener
import app.settings2.AnalyticsAuthStatusActions
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationProtectingPrivacyView

interface AppSettingsMigrationProtectingPrivacyPresenter: BasePresenter<AppSettingsMigrationProtectingPrivacyView, AnalyticsAuthStatusActions>, AppSettingsMigrationListener {
    fun onDecline()
}
