/*
 * Defines the presenter contract for the session ID creation screen, binding its view and
 * interactor types and adding a create-session handler.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CreateSessionIdView
import app.mvp.BasePresenter
import matterinteractor.CreateSessionIdInteractor

interface CreateSessionIdPresenter : BasePresenter<CreateSessionIdView, CreateSessionIdInteractor> {
    /**
     * Handles on create session clicked.
     */
    fun onCreateSessionClicked()
}
