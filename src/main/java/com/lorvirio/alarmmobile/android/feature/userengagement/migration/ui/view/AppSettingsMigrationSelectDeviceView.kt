/*
 * Contract for the select device step, which shows either an empty state or a list of device
 * choices, and can enable the select action and move focus to the continue button.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationSelectDevicePresenter
import migrationview.MigrationView
import app.capability.MvpView

interface AppSettingsMigrationSelectDeviceView :
    MvpView<AppSettingsMigrationSelectDevicePresenter>,
    MigrationView {
    fun showEmptyState()

    fun hideEmptyState()

    /**
     * Each text entry pairs a String with an Int. values holds the PushGeoDevice choices,
     * lastSelection the previous choice, and the listener receives the chosen item typed as Any.
     */
    fun showDeviceChoices(
        userOptionsTexts: List<Pair<String, Int>>,
        values: Array<PushGeoDevice>,
        lastSelection: Int,
        radioButtonSelectedListener: (Any) -> Unit,
    )

    fun setSelectEnabled(enabled: Boolean)

    fun focusContinueButton()
}
