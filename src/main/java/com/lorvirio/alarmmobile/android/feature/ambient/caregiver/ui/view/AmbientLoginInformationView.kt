/*
 * Declares the login information screen for AmbientLoginInformationPresenter, plus
 * ProfilePhotoCallbacks. It has setters for the nickname, an initials drawable, the login id, the
 * primary device and location, and an editable flag, along with calls that open editors by id.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient.card.ProfilePhotoCallbacks
import app.ambient.card.InitialsDrawable
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientLoginInformationPresenter

interface AmbientLoginInformationView : MvpView<AmbientLoginInformationPresenter>, ProfilePhotoCallbacks {
    fun setNicknameInitialDrawable(nicknameInitialDrawable: InitialsDrawable)

    fun setPrimaryDevice(primaryDevice: String)

    /**
     * One Boolean sets whether the shown fields are editable.
     */
    fun setEditable(isEditable: Boolean)

    fun setPrimaryLocation(primaryLocation: String)

    /**
     * This call passes the device name with the id, while openPrimaryLocation takes the id only.
     */
    fun openPrimaryDevice(
        gartaNiaId: Int,
        primaryDeviceName: String
    )

    fun setNickname(nickname: String)

    fun openEditName(
        gartaNiaId: Int,
        nickname: String
    )

    fun openPrimaryLocation(gartaNiaId: Int)

    fun setLoginId(loginId: String)
}
