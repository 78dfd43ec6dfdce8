/*
 * Declares the edit name screen for AmbientEditNamePresenter: show a nickname, set a loading flag
 * and signal that the name was saved.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientEditNamePresenter

interface AmbientEditNameView : MvpView<AmbientEditNamePresenter> {
    fun showNameSaved()

    fun showNickname(nickname: String)

    /**
     * A single Boolean covers both showing and hiding the loading state.
     */
    fun showLoading(isLoading: Boolean)
}
