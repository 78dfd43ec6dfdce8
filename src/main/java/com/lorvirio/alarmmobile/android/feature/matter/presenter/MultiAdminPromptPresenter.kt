/*
 * Declares the choices a multi-admin prompt can trigger: continue automatically or by default,
 * pick manual multi-admin, or leave the wizard.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MultiAdminPromptView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface MultiAdminPromptPresenter : BasePresenter<MultiAdminPromptView, LoginCommandHandler> {
    fun proceedAutomatic()
    fun proceedDefault()
    fun selectManualMultiAdmin()
    fun cancelWizard()
}
