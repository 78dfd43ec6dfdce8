package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import ambientlisteners.CareGiverCardActions
import ambientlisteners.CareGiverCardListener

import ambientmodel.AmbientSelectLoginModel

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.CardAmbientCareGiverView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse

import app.mvp.BasePresenter

/**
 * Reuses the select-login model. The card receives eligible-login responses through handleLogins,
 * which takes an explicit listener.
 */
interface CardAmbientCareGiverPresenter : BasePresenter<CardAmbientCareGiverView, AmbientSelectLoginModel>, CareGiverCardActions {
    fun refresh()
    fun selectGartaNia(gartaNiaId: Int)
    fun showLoginOptions()
    fun dismiss()
    val isEligible: Boolean
    fun retryLoad()
    fun setListener(listener: CareGiverCardListener)
    fun handleLogins(response: GetEligibleTalsaRenParticipantLoginsResponse, listener: CareGiverCardListener)
}
