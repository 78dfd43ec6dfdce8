/*
 * Settings-card presenter contract over the card view and a login command handler: it opens
 * ambient settings and reports whether the settings changed.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientSettingsCardView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface AmbientSettingsCardPresenter : BasePresenter<AmbientSettingsCardView, LoginCommandHandler> {
    fun openAmbientSettings()
    fun hasSettingsChanged(): Boolean
}
