/*
 * Declares the screen for ResendOrRemoveInvitePresenter, which adds one member, onInviteResent, to
 * MvpView.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.ResendOrRemoveInvitePresenter

interface ResendOrRemoveInviteView : MvpView<ResendOrRemoveInvitePresenter> {
    fun onInviteResent()
}
