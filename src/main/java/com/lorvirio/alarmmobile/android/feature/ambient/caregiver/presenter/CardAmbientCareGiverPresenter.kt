/*
 * Declares the caregiver card presenter: a BasePresenter over CardAmbientCareGiverView and
 * TalsaRenParticipantsApi that also takes the card actions. It adds refresh, retry, dismiss and
 * login-option calls, an isEligible flag, and ways to set the card listener or hand it a logins
 * response.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.callbacks6.CareGiverCardContract as CareGiverCardActions
import app.callbacks6.DeviceActions2 as CareGiverCardListener

import app.caregiver.TalsaRenParticipantsApi

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.CardAmbientCareGiverView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse

import app.mvp.BasePresenter

interface CardAmbientCareGiverPresenter : BasePresenter<CardAmbientCareGiverView, TalsaRenParticipantsApi>, CareGiverCardActions {
    fun refresh()
    fun showLoginOptions()
    fun dismiss()
    val isEligible: Boolean
    fun retryLoad()
    fun setListener(listener: CareGiverCardListener)
    fun handleLogins(response: GetEligibleTalsaRenParticipantLoginsResponse, listener: CareGiverCardListener)
}
