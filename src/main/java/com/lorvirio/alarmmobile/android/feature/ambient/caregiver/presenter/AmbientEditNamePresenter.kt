/*
 * Declares the nickname editing actions for a BasePresenter bound to AmbientEditNameView and
 * NicknameContract.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.mvp.BasePresenter
import app.caregiver.NicknameContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientEditNameView

/**
 * Presenter contract for editing a nickname.
 */
interface AmbientEditNamePresenter : BasePresenter<AmbientEditNameView, NicknameContract> {
    fun changeNickname(newNickname: String)

    fun saveNickname()
}
