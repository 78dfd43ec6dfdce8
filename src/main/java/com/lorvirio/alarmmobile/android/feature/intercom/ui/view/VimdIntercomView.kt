/*
 * Extends IntercomView for VimdIntercomPresenter with AdtReaderPollingRequest items. It adds calls
 * for loading, a whole IntercomUiModel, an empty state and settings-button visibility.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.view

import com.lorvirio.alarmmobile.android.feature.intercom.presenter.VimdIntercomPresenter
import app.accesscontrol.polling.AdtReaderPollingRequest
import app.intercom.model2.IntercomUiModel

interface VimdIntercomView : IntercomView<VimdIntercomView, VimdIntercomPresenter, AdtReaderPollingRequest> {

    fun showVimdLoading()

    fun showUiModel(uiModel: IntercomUiModel)

    fun showEmptyState()

    fun setSettingsButtonVisible(settingsButtonVisible: Boolean)
}
