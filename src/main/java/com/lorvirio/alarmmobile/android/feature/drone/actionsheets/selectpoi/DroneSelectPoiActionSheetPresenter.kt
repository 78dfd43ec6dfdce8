/*
 * Sets up a single-choice action sheet that lists the given drone POIs under a header and offers
 * one request-flight button. SingleSelectionActionSheetPresenter drives the sheet, and this
 * subclass supplies its parts: the POI list, a DronePoiAdapter to draw each row, a limit of one
 * selection, the accessibility strings, and the button. ActionSheetButtonDelegate is added to the
 * default delegates so that the button built in getActionButtons has a delegate to render it.
 * Commands go to a NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi

import adapterdelegates.ActionSheetButtonDelegate
import app.adapter.delegate.AdapterDelegate
import app.core2.AlarmAppContract
import app.resources2.ColorResources
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.SingleSelectionActionSheetPresenter
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.res.ColorRes
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2 as SessionManager
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.ui.UiText

class DroneSelectPoiActionSheetPresenter constructor(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager(),
    private val pois: List<DronePoi>
) : SingleSelectionActionSheetPresenter<DronePoi, DronePoiAdapter.PoiViewHolder, LoginCommandHandler>(
    alarmApplication,
    msaManager,
    requestProcessor
) {
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * First is the accessibility title string resource and second is the accessibility dialog
     * description.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.accessibility_drone_select_poi_action_sheet_title,
            StringResources.accessibility_drone_select_poi_dialog
        )
    }

    override fun getDefaultItems(): List<AdapterDelegate<*, *>> {
        // Keeps every delegate the base class registers and appends the button delegate after
        // them.
        return super.getDefaultItems() + ActionSheetButtonDelegate()
    }
    
    override fun getSelectionMode(): ActionSheetModel.SelectionMode {
        // Limited(1) lets the user hold at most one POI selected at a time.
        return ActionSheetModel.SelectionMode.Limited(1)
    }
    
    override fun getItems(): List<DronePoi> {
        // Returns the list passed to the constructor unchanged; an empty list gives a sheet with
        // no rows.
        return pois
    }
    
    override fun getItemDelegate(): DronePoiAdapter {
        // A new adapter is built on each call and keeps no state of its own.
        return DronePoiAdapter()
    }
    
    override fun getHeaderView(): UiText? {
        return UiText.Resource(StringResources.drone_select_poi)
    }

    override fun getActionButtons(): List<ActionSheetButton> {
        return listOf(buildRequestFlightButton())
    }

    private fun buildRequestFlightButton(): ActionSheetButton {
        // host.context is read each time the button is built, so the host must already be
        // available at that point.
        val context = host.context
        return ActionSheetButton(
            label = UiText.Resource(StringResources.drone_request_flight),
            textColorValue = getButtonTextColor(context, ColorRes.gray_0),
            backgroundTintValue = getButtonBackgroundTintFromColorInt(context, ColorResources.branding_accent),
            isEnabled = true,
            listener = {
                getActionSheetView()?.setDismissible(false)
            }
        )
    }
}
