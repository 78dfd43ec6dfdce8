/*
 * The landing screen's presenter uses this view contract to close the screen, open host
 * configuration with given parameters, clear filters and display messages.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.view

import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiLandingPresenter
import ui.sheet.MessageDisplay
import app.capability.MvpView
import app.nami.NamiHostConfigurationParams

interface NamiLandingView : MvpView<NamiLandingPresenter>, MessageDisplay {
    fun close()
    fun showHostConfiguration(namiHostConfigurationParams: NamiHostConfigurationParams)
    fun clearFilters()
}
