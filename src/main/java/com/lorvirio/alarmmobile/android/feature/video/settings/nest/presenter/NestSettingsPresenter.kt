/*
 * Presenter contract over NestSettingsView: most calls turn a user action into a view request, and
 * two handle results coming back.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.nest.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

import com.lorvirio.alarmmobile.android.feature.video.settings.nest.view.NestSettingsView

interface NestSettingsPresenter : BasePresenter<NestSettingsView, LoginCommandHandler> {
    fun showSettingsMenu()
    fun showNestHelp()
    fun showLinkDialog()
    fun showAccountPicker()
    fun openNestSetup()
    fun onActivityResult(requestCode: Int)
    fun showProgress()
    /**
     * NestSettingsPresenterImpl acts only when resultCode is 1.
     */
    fun onLinkResult(requestCode: Int, resultCode: Int)
    fun showAccountEmail()
    fun showStructureList()
}
