/*
 * Declares the location step of the settings migration as one presenter contract. It joins the
 * view and CustomerRequestView binding, the location presenter callbacks and the migration
 * listener, and adds onSkip.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.ambient.presenter.LocationPresenter2 as LocationPresenter
import app.geofence2.CustomerRequestView
import app.mvp.BasePresenter
import app.settings.migration.AppSettingsMigrationListener
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationLocationServicesView

interface AppSettingsMigrationLocationServicesPresenter : BasePresenter<AppSettingsMigrationLocationServicesView, CustomerRequestView>, LocationPresenter, AppSettingsMigrationListener {
    fun onSkip()
}
