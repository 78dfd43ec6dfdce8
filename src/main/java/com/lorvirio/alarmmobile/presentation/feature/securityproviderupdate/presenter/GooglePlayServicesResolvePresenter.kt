/*
 * Declares the presenter contract for the Play Services update prompt, bound to
 * GooglePlayServiceResolveView; update and dismiss carry the never-show-again flag, while cancel
 * carries nothing.
 */
package com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.ui.GooglePlayServiceResolveView

interface GooglePlayServicesResolvePresenter : BasePresenter<GooglePlayServiceResolveView, LoginCommandHandler> {
    fun onUpdateClicked(neverShowAgain: Boolean)
    fun onDismissClicked(neverShowAgain: Boolean)
    fun onCancelled()
}
