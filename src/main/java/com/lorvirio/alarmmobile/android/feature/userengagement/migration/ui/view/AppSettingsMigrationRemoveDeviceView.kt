/*
 * Contract for the remove device step: the presenter toggles the remove action, asks for a
 * confirmation, and then shows the removed device by name.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationRemoveDevicePresenter
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout
import migrationview.MigrationView
import app.capability.MvpView

interface AppSettingsMigrationRemoveDeviceView :
    MvpView<AppSettingsMigrationRemoveDevicePresenter>,
    MigrationView {
    fun setRemoveEnabled(enable: Boolean)

    fun showRemoveConfirmation()

    /**
     * Receives the previous selection, the device name and a radio listener through which the view
     * reports the chosen option back.
     */
    fun showDeviceOptions(
        lastSelection: Int,
        deviceName: String,
        radioButtonSelectedListener: BaseRadioButtonLayout.OnItemSelectedListener,
    )

    fun showRemovedDevice(deviceName: String)
}
