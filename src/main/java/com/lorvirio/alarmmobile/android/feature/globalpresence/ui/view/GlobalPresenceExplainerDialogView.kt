/*
 * View contract for the global presence explainer dialog, driven by its presenter, with one call
 * per information section.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.globalpresence.presenter.GlobalPresenceExplainerDialogPresenter

interface GlobalPresenceExplainerDialogView : MvpView<GlobalPresenceExplainerDialogPresenter> {
    fun showSmartSchedulesInfo()
    fun showPropertyStatusInfo()
}
