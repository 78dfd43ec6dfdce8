/*
 * Declares the summary-page presenter contract, joining the base presenter for the summary view
 * and migration actions with the migration listener callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.mvp.BasePresenter
import app.settings.migration.AppSettingsMigrationListener
import app.settings2.AppSettingsMigrationActions
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationSummaryPageView

interface AppSettingsMigrationSummaryPagePresenter :
    BasePresenter<AppSettingsMigrationSummaryPageView, AppSettingsMigrationActions>,
    AppSettingsMigrationListener
