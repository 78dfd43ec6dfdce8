package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import ambientlisteners.LoginSelectionListener

import ambientmodel.AmbientSelectLoginModel

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientSelectLoginView

import app.mvp.BasePresenter

interface AmbientSelectLoginPresenter : BasePresenter<AmbientSelectLoginView, AmbientSelectLoginModel>, LoginSelectionListener {
    /**
     * Opens the login for the selected participant, or shows an error when no login is selected.
     */
    fun proceedWithLogin()
}
