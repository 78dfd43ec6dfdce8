package com.lorvirio.alarmmobile.android.feature.video.brirevo.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.brirevo.presenter.BrireVoPresenter

/**
 * View side of the doorbell call screen, driven by BrireVoPresenter through the MvpView
 * contract.
 */
interface BrireVoView : MvpView<BrireVoPresenter> {
    fun showCallerName(name: String)
    fun showCallEnded()
    fun finish()
}
