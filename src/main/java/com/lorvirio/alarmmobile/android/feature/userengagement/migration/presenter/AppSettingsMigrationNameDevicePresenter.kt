/*
 * Declares the device naming step of the migration. Its presenter is bound to its view and
 * AppSettingsMigrationActions, hears migration events, and receives each text change and the
 * submitted name.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.mvp.BasePresenter
import app.settings.migration.AppSettingsMigrationListener
import app.settings2.AppSettingsMigrationActions
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationNameDeviceView

interface AppSettingsMigrationNameDevicePresenter : BasePresenter<AppSettingsMigrationNameDeviceView, AppSettingsMigrationActions>, AppSettingsMigrationListener {
    fun onTextChanged(text: String)
    fun onNameSubmitted(deviceName: String)
}
