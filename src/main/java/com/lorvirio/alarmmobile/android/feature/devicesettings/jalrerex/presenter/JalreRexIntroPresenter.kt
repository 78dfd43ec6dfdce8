/*
 * Declares the intro screen's presenter contract, which binds a JalreRexIntroView and
 * LoginCommandHandler and adds one call that adapts the screen to where it was opened from.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.JalreRexIntroFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.JalreRexIntroView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface JalreRexIntroPresenter : BasePresenter<JalreRexIntroView, LoginCommandHandler> {
    fun handleEntryPoint(calledFrom: JalreRexIntroFragment.JalreRexIntroCalledFrom)
}
