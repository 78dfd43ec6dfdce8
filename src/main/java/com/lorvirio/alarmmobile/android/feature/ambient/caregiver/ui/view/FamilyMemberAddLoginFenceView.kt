package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import ui.sheet.MessageDisplay
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberAddLoginFencePresenter

/**
 * Also extends MessageDisplay, so messages go through the same view.
 */
interface FamilyMemberAddLoginFenceView : MvpView<FamilyMemberAddLoginFencePresenter>, MessageDisplay {
    fun setFenceEnabled(isEnabled: Boolean)

    fun showFenceNameError()

    fun showFenceLocation(
        latitude: Double,
        longitude: Double
    )

    fun showFenceName(fenceName: String)

    fun showFenceSaved()

    fun showFenceDeleted()

    fun showError()

    /**
     * Rows are typed List<Any>, so an implementation must check each element's type itself.
     */
    fun showFenceRows(familyFenceRowList: List<Any>)

    fun showLoginInfo(
        id: Int,
        emailAddress: String,
        nickname: String
    )
}
