package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient.card.ProfilePhotoCallbacks
import app.ambient.card.InitialsDrawable
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientLoginInformationPresenter

/**
 * Also extends ProfilePhotoCallbacks, so photo events arrive through this view.
 */
interface AmbientLoginInformationView : MvpView<AmbientLoginInformationPresenter>, ProfilePhotoCallbacks {
    fun showInitialsDrawable(nicknameInitialDrawable: InitialsDrawable)

    fun showPrimaryDevice(primaryDevice: String)

    fun setEditable(isEditable: Boolean)

    fun showPrimaryLocation(primaryLocation: String)

    /**
     * The care receiver id is passed along so the caller does not have to hold it for the edit.
     */
    fun showDeviceName(
        gartaNiaId: Int,
        primaryDeviceName: String
    )

    fun showNickname(nickname: String)

    fun showNicknameEdit(
        gartaNiaId: Int,
        nickname: String
    )

    /**
     * Takes the removed care receiver's id rather than a flag.
     */
    fun showGartaNiaRemoved(gartaNiaId: Int)

    fun showLoginId(loginId: String)
}
