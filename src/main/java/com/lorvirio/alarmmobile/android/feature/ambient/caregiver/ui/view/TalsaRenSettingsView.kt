/*
 * Declares the settings screen for TalsaRenSettingsPresenter. It covers a remove button labelled
 * by a resource id, loading, a title built from a device type and a nullable nickname, and a
 * remove dialog model.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient3.RemoveDialogContent
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.TalsaRenSettingsPresenter

interface TalsaRenSettingsView : MvpView<TalsaRenSettingsPresenter> {
    /**
     * The label comes as an Int resource id, not as a string.
     */
    fun showRemoveButton(removeButtonTextResId: Int)

    fun hideRemoveButton()

    fun setLoading(showLoading: Boolean)

    fun showRemoveSuccess()

    fun showLoginInfo(
        gartaNiaId: Int,
        includeDeviceSettings: Boolean
    )

    fun hideProgress()

    /**
     * nickname is nullable, so a title may be set with no name.
     */
    fun setSettingsTitle(
        deviceType: Int,
        nickname: String?
    )

    fun showRemoveDialog(dialogModel: RemoveDialogContent)
}
