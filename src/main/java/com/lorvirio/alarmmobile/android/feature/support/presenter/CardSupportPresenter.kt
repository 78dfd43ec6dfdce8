/*
 * Declares the taps a support card's view forwards to its presenter (header, schedule, help and
 * phone) and a check of whether the cached support data changed.
 */
package com.lorvirio.alarmmobile.android.feature.support.presenter

import com.lorvirio.alarmmobile.android.feature.support.view.CardSupportView

import app.controller.LoginCommandHandler

import app.mvp.BasePresenter

interface CardSupportPresenter: BasePresenter<CardSupportView, LoginCommandHandler> {
    fun onMainHeaderClicked()
    fun onScheduleServiceClicked()
    fun onHelpClicked()
    fun onPhoneClicked()
    fun hasDataChanged(): Boolean
}
