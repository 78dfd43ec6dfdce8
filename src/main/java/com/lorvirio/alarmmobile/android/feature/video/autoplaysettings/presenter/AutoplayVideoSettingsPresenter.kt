package com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.presenter

import app.autoplay.settings.AutoplayVideoSettingsItem
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.view.AutoplayVideoSettingsView

/**
 * Lets the autoplay settings screen change a pending choice with selectItem and store it with
 * save. In the implementation shown, nothing is stored until save is called.
 */
interface AutoplayVideoSettingsPresenter :
    BasePresenter<AutoplayVideoSettingsView, LoginCommandHandler> {

    fun selectItem(item: AutoplayVideoSettingsItem)

    fun save()
}
