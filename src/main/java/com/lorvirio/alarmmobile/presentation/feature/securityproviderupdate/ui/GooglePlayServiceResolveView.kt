/*
 * Lists what the presenter may ask of the screen: stage the stored launch intent, and close with a
 * result code.
 */
package com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.ui

import app.capability.MvpView
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter.GooglePlayServicesResolvePresenter

interface GooglePlayServiceResolveView : MvpView<GooglePlayServicesResolvePresenter> {
    fun forwardLaunchIntent()
    fun finishWithResult(resultCode: Int)
}
