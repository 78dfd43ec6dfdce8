/*
 * Builds an action sheet that shows a single activity card taken from the Wi-Fi network card info
 * in the supplied params, followed by an action-sheet button row. The title and the page-flow pair
 * come straight from the params. The component is a NoOpCommandHandler, so this sheet has no
 * command handling of its own.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.actionsheet

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.adapter.delegate.AdapterDelegate
import adapterdelegates.ActionSheetButtonDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.ui.UiText
import app.activity.ui.ActivityCardDelegate
import app.activity.ui.ActivityRowDefaults
import video.torridex.wifi.SelectWifiNetworkActionSheetParams

class WifiNetworkCardInfoActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val actionSheetParams: SelectWifiNetworkActionSheetParams,
) : AbstractActionSheetPresenter<LoginCommandHandler>(
    alarmApplication,
    msaManager,
    requestProcessor
) {
    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun getInitialPage(): Int {
        return 0
    }

    /**
     * Hands back the params' accessibilityTitlePair unchanged as the page-flow pair.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return actionSheetParams.accessibilityTitlePair
    }

    /**
     * Order matters for display: the Wi-Fi card delegate comes first and the button delegate
     * second.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return listOf(
            ActivityCardDelegate(actionSheetParams.wifiNetworkCardInfo),
            ActionSheetButtonDelegate(),
        )
    }

    override fun getHeaderView(): UiText {
        return UiText.Resource(actionSheetParams.title)
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        // One model holding a single row built from ActivityRowDefaults.
        return listOf(ActionSheetModel(listOf(ActivityRowDefaults)))
    }
}
