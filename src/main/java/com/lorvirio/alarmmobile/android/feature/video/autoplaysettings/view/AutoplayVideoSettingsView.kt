/*
 * Declares the one call the autoplay settings presenter makes on its screen: showItems, which
 * receives the full item list with the current selection flagged.
 */
package com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.view

import app.autoplay.settings.AutoplayVideoSettingsItem
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.presenter.AutoplayVideoSettingsPresenter

interface AutoplayVideoSettingsView : MvpView<AutoplayVideoSettingsPresenter> {
    fun showItems(items: List<AutoplayVideoSettingsItem>)
}
