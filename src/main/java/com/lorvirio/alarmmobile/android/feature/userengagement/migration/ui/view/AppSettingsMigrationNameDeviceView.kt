/*
 * Contract for the device naming step of the migration wizard: the presenter's MvpView and
 * MigrationView plus one call that shows or hides the name.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationNameDevicePresenter
import migrationview.MigrationView
import app.capability.MvpView

interface AppSettingsMigrationNameDeviceView :
    MvpView<AppSettingsMigrationNameDevicePresenter>,
    MigrationView {
    fun setNameVisible(shouldShow: Boolean)
}
