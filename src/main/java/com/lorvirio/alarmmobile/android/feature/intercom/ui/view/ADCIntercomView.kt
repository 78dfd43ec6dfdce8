/*
 * Declares what an intercom screen view must offer its presenter: toggling a settings button,
 * showing an IntercomUiModel, hiding progress and showing an error.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.view

import com.lorvirio.alarmmobile.android.feature.intercom.presenter.ADCIntercomPresenter
import app.intercom.model2.IntercomUiModel
import intercomstate.IntercomState

interface ADCIntercomView : IntercomView<ADCIntercomView, ADCIntercomPresenter, IntercomState> {
    fun setSettingsButtonVisible(settingsButtonVisible: Boolean)
    fun showUiModel(uiModel: IntercomUiModel)
    fun hideProgress()
    fun showError()
}
