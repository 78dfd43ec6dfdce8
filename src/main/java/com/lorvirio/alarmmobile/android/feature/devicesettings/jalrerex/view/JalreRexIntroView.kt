/*
 * Lists what the intro presenter can ask of its screen: show a labelled button with a click
 * action, hide that button, or open document settings for an optional group.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter.JalreRexIntroPresenter
import app.capability.MvpView

interface JalreRexIntroView : MvpView<JalreRexIntroPresenter> {

    fun showButton(buttonText: String, buttonAction: () -> Unit)
    fun openDocumentSettings(groupId: String?)
    fun hideButton()
}
