/*
 * Declares what the support presenter can make its card do: set the logo, phone-row and
 * schedule-button state, open the support menu or scheduling screen, or dial a number.
 */
package com.lorvirio.alarmmobile.android.feature.support.view

import com.lorvirio.alarmmobile.android.feature.support.presenter.CardSupportPresenter

import app.capability.MvpView

interface CardSupportView: MvpView<CardSupportPresenter> {
    fun openSupportMenu()
    fun setLogoImage(lightModeLogo: ByteArray?, darkModeLogo: ByteArray?)
    fun callPhoneNumber(phoneNumber: String)
    fun setPhoneVisible(show: Boolean)
    fun setContactUsPhoneNumber(phoneNumber: String)
    fun setScheduleButtonState(show: Boolean, enabled: Boolean)
    fun openScheduleService()
}
