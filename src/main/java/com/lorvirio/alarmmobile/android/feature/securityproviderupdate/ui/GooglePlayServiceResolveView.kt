/*
 * Declares what the resolve presenter asks of its dialog: close with an integer result code, or
 * stage the Play Store launch intent first.
 */
package com.lorvirio.alarmmobile.android.feature.securityproviderupdate.ui

import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter.GooglePlayServicesResolvePresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmView

interface GooglePlayServiceResolveView : AlarmView<GooglePlayServicesResolvePresenter> {
    fun exitDialog(result: Int)

    fun prepareGooglePlayStoreLaunch()
}
