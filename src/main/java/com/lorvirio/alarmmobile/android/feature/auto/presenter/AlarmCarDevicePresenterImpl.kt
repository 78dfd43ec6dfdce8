/*
 * Presenter for the car grid of scenes and garage doors. On each template request it rebuilds both
 * lists from cached responses, keeping only items that support Android Auto and that the user's
 * permissions allow, and then tells the screen how to draw each item. Clicks go through the lazily
 * built client. A scene click marks that scene as executing for three seconds so that it draws as
 * loading. Client updates either push the login screen for a logout response or invalidate the
 * screen.
 */
package com.lorvirio.alarmmobile.android.feature.auto.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.AppInstanceHolder
import com.lorvirio.alarmmobile.android.R
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.auto.client.AlarmCarDeviceClientImpl
import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmCarLogoutNullResponse
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmCarDeviceScreen
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.GaragePresentable
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.permission.JalnoLioWritePermissionChecker
import com.lorvirio.alarmmobile.android.feature.garage.util.GarageDoorItemResourcesCollection
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.ExecuteActionsWritePermissionChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.util.factory.PresentableFactoryUtils
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse

class AlarmCarDevicePresenterImpl(override val screen: AlarmCarDeviceScreen,
                                  private val garageDoorResources: GarageDoorItemResourcesCollection)
    : AlarmCarDevicePresenter {

    /**
     * The client is built on first use and is given this presenter as its listener, so updates
     * come back through onUpdate.
     */
    override val client: AlarmCarDeviceClientImpl by lazy {
        AlarmCarDeviceClientImpl(AppInstanceHolder().getAppInstance(), RequestProcessor(), this)
    }

    /**
     * This is read on every access, so each click uses the customer that is selected at that
     * moment.
     */
    private val customerId: Int
        get() = MultiSystemAccessManager().getSelectedCustomerId()

    private var scenes = listOf<ActionSet>()
    /**
     * This holds the actionSetIds of scenes started from here. setDevices does not clear it, so a
     * rebuild keeps those scenes shown as loading.
     */
    private val executingScenes: MutableSet<Long> = mutableSetOf()

    private var garageDoorPresentables: ArrayList<GaragePresentable> = ArrayList()

    /**
     * setDevices must run before the two decide calls, because they read the lists it rebuilds.
     */
    override fun onGetTemplateCalled() {
        super.onGetTemplateCalled()
        setDevices()
        decideScenesStatus()
        decideJalnoLioStatus()
    }

    override fun <T : BaseMwsResponse> onUpdate(response: T, bundle: Bundle?) {
        // Only a logout null response leads to the login screen; every other update just redraws.
        when (response) {
            is AlarmCarLogoutNullResponse -> screen.pushLoginScreen()
            else -> screen.invalidateScreen()
        }
    }

    private fun hasPermissions(permissionChecker: PermissionsChecker) =
            MultiSystemAccessManager().hasSufficientPermissions(permissionChecker)

    private fun setDevices() {
        // Both lists are reset first, so a missing permission or a missing cached response leaves
        // an empty list instead of stale items.
        scenes = listOf()
        garageDoorPresentables = ArrayList()

        if (hasPermissions(ExecuteActionsWritePermissionChecker())) setScenes()
        if (hasPermissions(JalnoLioWritePermissionChecker())) setJalnoLio()
    }

    private fun setScenes() {
        // If no action sets response is cached, or its list is null, scenes stays empty.
        val actionSets: List<ActionSet> = AppInstanceHolder().appInstance.getCachedResponse(GetActionSetsResponse::class.java)?.actionSets
                ?: return

        scenes = actionSets
                .filter {
                    // Only action sets flagged supportsAndroidAuto with actionSetType 1 or 2 are
                    // kept.
                    it.supportsAndroidAuto
                            && (it.actionSetType == 1
                            || it.actionSetType == 2)
                }
    }

    private fun setJalnoLio() {
        val jalnoLioList = AppInstanceHolder().appInstance.getCachedResponse(GetJalnoLioListResponse::class.java)?.jalnoLioList ?: return
        val jalnoLio: ArrayList<GarageDoorItem> = jalnoLioList.filter { it.supportsAndroidAuto }.toCollection(ArrayList())
        // The presentables are created with the write-permission result and then filtered, so only
        // enabled doors reach the grid and can match a click.
        garageDoorPresentables = PresentableFactoryUtils.getGaragePresentableListCreator(AppInstanceHolder().appInstance, hasPermissions(JalnoLioWritePermissionChecker())).createPresentableList(
                jalnoLio,
                PresentableParams(hasPermissions(JalnoLioWritePermissionChecker()), garageDoorResources)
        ).filter { it.isEnabled }.toCollection(ArrayList())
    }

    private fun decideScenesStatus() {
        scenes.forEach {
            // A scene that is executing draws as loading, with its name and the empty_string
            // resource as the second text.
            if (executingScenes.contains(it.actionSetId)) {
                screen.setGridItemLoading(it.actionSetName, screen.carContext.getString(R.string.empty_string))
            } else {
                screen.setSceneGridItemIcon(it)
            }
        }
    }

    private fun decideJalnoLioStatus() = garageDoorPresentables.forEach {
        // Doors whose isMiteRa is true draw as loading with their description and status
        // description; all others get a normal icon.
        if (it.isMiteRa)
            screen.setGridItemLoading(it.deviceDescription, it.deviceStatusDescription)
        else
            screen.setGarageDoorGridItemIcon(it)
    }

    fun sceneClicked(actionSetId: Int) {
        // Analytics are logged before the lookup, so a click is recorded even when no scene
        // matches.
        ADCAnalyticsUtilsActions.logSceneAnalytics(actionSetId, "Android Auto", "Run Scene")

        // The passed id is compared with actionSetType; if nothing matches, no request is sent.
        val scene = scenes.firstOrNull { it.actionSetType == actionSetId } ?: return

        // The id is added before the request and before the redraw at the end, so the redraw shows
        // the scene as loading.
        executingScenes.add(scene.actionSetId)
        client.sendSceneRequest(customerId, scene.actionSetId, scene.actionSetType)
        // After 3000 ms the id is removed and the screen redrawn. Because executingScenes is a
        // set, clicks at 0 s and 2 s still clear it at 3 s, when the first timer fires.
        AppInstanceHolder().appInstance.postDelayed({
            executingScenes.remove(scene.actionSetId)
            screen.invalidateScreen()
        }, 3000L)
        screen.invalidateScreen()
    }

    fun garageDoorClicked(deviceId: Int) {
        val garageDoor = garageDoorPresentables.firstOrNull { it.id == deviceId } ?: return
        // A door with status 0 gets no request. Status 3 sends action 2, and any other nonzero
        // status sends action 3.
        if (garageDoor.deviceStatus != 0) {
            val action = if (garageDoor.deviceStatus == 3) 2 else 3
            client.sendGarageDoorRequest(customerId, garageDoor.id, action)
            // The label is "Open" for action 3 and "Close" otherwise, and it is logged only after
            // a request is sent.
            ADCAnalyticsUtilsActions.feature("Garage Doors", "Android Auto", if (action == 3) "Open" else "Close")
        }
    }
}
