/*
 * Declares the select-login presenter, joining BasePresenter over the view and participants API
 * with ContactListener and adding proceedWithLogin.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.callbacks6.ContactListener
import app.caregiver.TalsaRenParticipantsApi


import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientSelectLoginView

import app.mvp.BasePresenter

interface AmbientSelectLoginPresenter : BasePresenter<AmbientSelectLoginView, TalsaRenParticipantsApi>, ContactListener {
    fun proceedWithLogin()
}
