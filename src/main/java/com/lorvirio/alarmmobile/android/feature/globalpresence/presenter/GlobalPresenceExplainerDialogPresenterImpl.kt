/*
 * Presents the presence explainer dialog by comparing an integer source against the
 * schedules-screen source value. A match shows smart schedule information; anything else shows
 * property status information. Title choice uses the same comparison, so content and title always
 * agree for a given source. The presenter's component is a no-op command handler.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view.GlobalPresenceExplainerDialogView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import presence.PresenceSource
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ambient.data2.SessionManager2 as SessionManager

@StabilityInferred(parameters = 0)
class GlobalPresenceExplainerDialogPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager()
) : AlarmPresenterImpl<GlobalPresenceExplainerDialogView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
), GlobalPresenceExplainerDialogPresenter {

    /**
     * A no-op handler fills the component slot of the base presenter.
     */
    protected override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * The schedules source shows the smart schedules explanation. Any other value, including an
     * unknown one, shows the property status explanation.
     */
    override fun handleDialogSource(dialogSource: Int) {
        if (dialogSource == PresenceSource.SchedulesFragment.source) {
            val view = getView()
            view?.showSmartSchedulesInfo()
        } else {
            val view = getView()
            view?.showPropertyStatusInfo()
        }
    }

    /**
     * Follows the same test as handleDialogSource: the schedules source gets the
     * property-status-settings title, and every other value, unknown ones included, gets the
     * general settings title.
     */
    override fun getDialogTitleRes(dialogSource: Int): Int {
        if (dialogSource == PresenceSource.SchedulesFragment.source) {
            return StringResources.view_property_status_settings
        }
        return StringResources.settings
    }
}
