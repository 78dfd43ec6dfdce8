/*
 * Declares what the location services step of the migration wizard must provide: the presenter's
 * MvpView, permission handling through AlarmPermissionView, the common MigrationView calls, and a
 * loading spinner toggle.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationLocationServicesPresenter
import migrationview.MigrationView
import app.capability.MvpView
import app.ambient.utils.AlarmPermissionView

interface AppSettingsMigrationLocationServicesView :
    MvpView<AppSettingsMigrationLocationServicesPresenter>,
    AlarmPermissionView,
    MigrationView {
    fun setSpinnerVisible(show: Boolean)
}
