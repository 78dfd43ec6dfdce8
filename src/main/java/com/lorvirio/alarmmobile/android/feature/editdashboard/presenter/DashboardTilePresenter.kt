/*
 * Turns dashboard tile descriptions into card presentables for the dashboard edit screen.
 * createPresentable routes editable tiles through a `when` on tile type to one builder per kind of
 * device. Most builders check a visibility permission first, then look up the tile's id in the
 * matching response, then build the card through a factory configured by a second permission flag.
 * A denied permission, a null response or no id match each yield an EmptySpanItem. Every built
 * tile, placeholders included, then gets an add or remove icon and behavior based on its selection
 * state, and the only state the class keeps is the application it was given.
 */
package com.lorvirio.alarmmobile.android.feature.editdashboard.presenter

import app.actioncolor.hasActions
import app.ambient.data.SystemGroupStoreDelegate
import app.analytics7.createCardView
import app.baa.BaaCard
import app.util3.DataConsumer
import app.ui.card.CardSpanItem
import app.ui.card.Presentable
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import app.core2.AlarmAppContract
import dashboard.DashboardTileItem
import dashboard.DashboardTileType
import ui.permissions.DoorsAllPermissionCheck
import ui.permissions.DoorsAnyPermissionCheck
import app.garage.GarageDoorItemFactory
import app.permissions6.JalnoLioGrantedCheck
import app.permissions6.JalnoLioRationaleCheck
import app.permissions.gates.ExecuteActionsGate
import app.permissions.gates.MobileOfflineStatusGate
import app.grid.EmptySpanItem
import app.grid.TextSeparatorItem
import app.events.model.IconIds
import app.items.FactoryRegistry
import app.lights4.LightsInAppDefault
import app.lights4.LightsInAppSetting
import dravivo.LocksInAppBanner
import dravivo.LocksInAppScreen
import permissions6.PermissionCheck
import app.dashboard.items.ActionSetsEntry
import thermostats.ThermostatsAnyPermissionCheck
import thermostatpermissions.ThermostatsPermissionCheck

class DashboardTilePresenter(private val application: AlarmAppContract) {
    /**
     * Every response is nullable. A null response makes its safe-call lookup return null, so each
     * tile of that type falls back to an empty span instead of failing.
     */
    data class DashboardResponses(
            val jalnoLioListResponse: GetJalnoLioListResponse?,
            val lightsListResponse: GetLightsListResponse?,
            val locksListResponse: GetLocksListResponse?,
            val actionSetsResponse: GetActionSetsResponse?,
            val thermostatsListResponse: GetThermostatsListResponse?,
            val readersListResponse: GetReadersListResponse?,
            val garvoDorResponse: BaaDashboardCardDataResponse?,
    )

    /**
     * Tiles that are not user editable become an empty span without reading the responses or
     * either behavior.
     */
    fun createPresentable(item: DashboardTileItem, dashboardResponses: DashboardResponses, addTileBehavior: DataConsumer<Presentable>, removeTileBehavior: DataConsumer<Presentable>): CardSpanItem {
        return if (item.isUserEditable) {
            createTilePresentable(item, dashboardResponses, addTileBehavior, removeTileBehavior)
        }
        else {
            createEmptyPresentable()
        }
    }

    fun createEmptyPresentable(): CardSpanItem {
        return EmptySpanItem()
    }

    /**
     * showSeparator defaults to false, so callers passing only text get a plain text item.
     */
    fun createTextPresentable(text: String, showSeparator: Boolean = false): CardSpanItem {
        return TextSeparatorItem(text, showSeparator)
    }

    /**
     * Each call builds a new SystemGroupStoreDelegate, so a single tile may construct several
     * delegates, one per permission it checks.
     */
    private fun checkPermission(permissionsChecker: PermissionCheck): Boolean {
        return SystemGroupStoreDelegate().checkPermission(permissionsChecker)
    }

    /**
     * The branch chosen depends only on tileType, and each branch receives just the one response
     * its type needs. Unlisted tile types get an EmptySpanItem.
     */
    private fun createTilePresentable(item: DashboardTileItem, dashboardResponses: DashboardResponses, addTileBehavior: DataConsumer<Presentable>, removeTileBehavior: DataConsumer<Presentable>): CardSpanItem {
        val addBehavior: DataConsumer<Presentable> = addTileBehavior
        val presentable = when (item.tileType) {
            DashboardTileType.DASHBOARD_TILE_TYPE_GARAGE_DOOR -> createGarageDoorPresentable(item, dashboardResponses.jalnoLioListResponse)
            DashboardTileType.DASHBOARD_TILE_TYPE_INDIVIDUAL_LIGHT -> createLightPresentable(item, dashboardResponses.lightsListResponse)
            DashboardTileType.DASHBOARD_TILE_TYPE_LIGHT_GROUP -> createLightGroupPresentable(item, dashboardResponses.lightsListResponse)
            DashboardTileType.DASHBOARD_TILE_TYPE_LOCK -> createLockPresentable(item, dashboardResponses.locksListResponse)
            DashboardTileType.DASHBOARD_TILE_TYPE_SCENE -> createScenePresentable(item, dashboardResponses.actionSetsResponse)
            DashboardTileType.DASHBOARD_TILE_TYPE_THERMOSTAT -> createThermostatPresentable(item, dashboardResponses.thermostatsListResponse)
            DashboardTileType.DASHBOARD_TILE_TYPE_ACCESS_CONTROL -> createAccessControlPresentable(item, dashboardResponses.readersListResponse)
            // Both BAA tile types share a single builder and the same garvoDorResponse.
            DashboardTileType.DASHBOARD_TILE_TYPE_BAA_RULE,
            DashboardTileType.DASHBOARD_TILE_TYPE_BAA_RULE_GROUP -> createBusinessActivityPresentable(item, dashboardResponses.garvoDorResponse)
            else -> EmptySpanItem()
        }
        // This runs after the `when` for every branch, so even an EmptySpanItem from a denied
        // permission or a missing device gets an icon and behavior. For example, a selected tile
        // gets adtRemove with removeTileBehavior, while an unselected one gets adtAdd with the add
        // behavior.
        presentable.priority = if (item.isSelected) IconIds.adtRemove else IconIds.adtAdd
        presentable.behavior = if (item.isSelected) removeTileBehavior else addBehavior
        return presentable
    }

    /**
     * DoorsAllPermissionCheck decides whether the tile appears at all. DoorsAnyPermissionCheck
     * only sets the flag handed to the reader factory.
     */
    private fun createAccessControlPresentable(item: DashboardTileItem, readersListResponse: GetReadersListResponse?): Presentable {
        if (checkPermission(DoorsAllPermissionCheck()) == false) {
            return EmptySpanItem()
        }

        // find returns the first reader whose id equals the tile id, so if ids repeat, the
        // earliest reader in the list is used.
        val readerItem = readersListResponse
                ?.readers
                ?.find { it.id == item.id }

        return if (readerItem != null) {
            val canViewReaders = checkPermission(DoorsAnyPermissionCheck())

            FactoryRegistry.getReaderFactory(application, canViewReaders)
                    .createItem(readerItem)
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * The card group is matched by id. It needs at least one card, and its first card must produce
     * a view, or the result is an empty span.
     */
    private fun createBusinessActivityPresentable(item: DashboardTileItem, garvoDorResponse: BaaDashboardCardDataResponse?): Presentable {
        if (checkPermission(BaaCard()) == false) {
            return EmptySpanItem()
        }

        val baaCardGroup = garvoDorResponse
            ?.cardsList
            ?.find { cardGroup ->
                cardGroup.id == item.id
            }

        // Both a missing group and a group with an empty cards list land in the same empty-span
        // branch.
        return if (baaCardGroup != null && baaCardGroup.cards.isNotEmpty()) {
            // Only the first card is rendered to pick the factory. createCardView can return null
            // here, which leads to the empty branch below.
            val activityTile = baaCardGroup.cards.first().createCardView(application.context)

            if (activityTile != null) {
                // The factory is chosen using the view from the first card, but the item is
                // created from the whole card group.
                FactoryRegistry.getFactoryFor(application, true, activityTile)
                    .createItem(baaCardGroup)
            }
            else
            {
                EmptySpanItem()
            }
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * JalnoLioGrantedCheck gates visibility, and the device is matched on itemId rather than id.
     */
    private fun createGarageDoorPresentable(item: DashboardTileItem, jalnoLioListResponse: GetJalnoLioListResponse?): Presentable {
        if (checkPermission(JalnoLioGrantedCheck()) == false) {
            return EmptySpanItem()
        }

        val garageDoorItem = jalnoLioListResponse
                ?.jalnoLio
                ?.find { it.itemId == item.id }

        return if (garageDoorItem != null) {
            // These two checks run only after a match is found. They set the two flags passed to
            // the status factory: JalnoLioRationaleCheck and MobileOfflineStatusGate.
            val canUseJalnoLio = checkPermission(JalnoLioRationaleCheck())
            val canMakeRequests = checkPermission(MobileOfflineStatusGate())

            GarageDoorItemFactory.createStatus(application, canUseJalnoLio, canMakeRequests)
                    .createItem(garageDoorItem)
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * Individual lights are matched by lightId within lightItems2.
     */
    private fun createLightPresentable(item: DashboardTileItem, lightListResponse: GetLightsListResponse?): Presentable {
        if (checkPermission(LightsInAppDefault()) == false) {
            return EmptySpanItem()
        }

        val lightItem = lightListResponse
                ?.lightItems2
                ?.find { it.lightId == item.id }

        return if (lightItem != null) {
            // The same pair of permissions as the light group builder: LightsInAppDefault gates
            // the tile and LightsInAppSetting configures the factory.
            val lightsFromGroup = checkPermission(LightsInAppSetting())

            FactoryRegistry.getLightItemFactory(application, lightsFromGroup)
                    .createItem(lightItem)
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * Light groups come from the same lights response as single lights, but are matched by groupId
     * within multiSolraRia.
     */
    private fun createLightGroupPresentable(item: DashboardTileItem, lightListResponse: GetLightsListResponse?): Presentable {
        if (checkPermission(LightsInAppDefault()) == false) {
            return EmptySpanItem()
        }

        val lightGroupItem = lightListResponse
                ?.multiSolraRia
                ?.find { it.groupId == item.id }

        return if (lightGroupItem != null) {
            val lightsFromGroup = checkPermission(LightsInAppSetting())

            FactoryRegistry.getLightGroupFactory(application, lightsFromGroup)
                    .createItem(lightGroupItem)
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * LocksInAppBanner gates visibility. Locks are matched by itemId, and LocksInAppScreen only
     * sets the factory flag.
     */
    private fun createLockPresentable(item: DashboardTileItem, locksListResponse: GetLocksListResponse?): Presentable {
        if (checkPermission(LocksInAppBanner()) == false) {
            return EmptySpanItem()
        }

        val lockItem = locksListResponse
                ?.locks
                ?.find { it.itemId == item.id }

        return if (lockItem != null) {
            val canUseLock = checkPermission(LocksInAppScreen())

            FactoryRegistry.getLockFactory(application, canUseLock)
                    .createItem(lockItem)
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * No action set is looked up by the tile id here. The response only decides whether any scene
     * is displayable, and the entry is then built around item.id.
     */
    private fun createScenePresentable(item: DashboardTileItem, actionSetsResponse: GetActionSetsResponse?): Presentable {
        return if (hasDisplayableActionSet(actionSetsResponse)) {
            // The entry takes the customer id and context from the application and the tile id
            // from the item. The two false flags and the null are passed as literals.
            ActionSetsEntry(application.customerId, false, false, null, application.context, item.id)
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * ThermostatsPermissionCheck gates the tile. The device is then matched on id in
     * thermostatsList.
     */
    private fun createThermostatPresentable(item: DashboardTileItem, thermostatsListResponse: GetThermostatsListResponse?): Presentable {
        if (checkPermission(ThermostatsPermissionCheck()) == false) {
            return EmptySpanItem()
        }

        val thermostatItem = thermostatsListResponse
                ?.thermostatsList
                ?.find { it.id == item.id }

        return if (thermostatItem != null) {
            // ThermostatsPermissionCheck gates visibility, while ThermostatsAnyPermissionCheck only
            // configures the factory.
            val canEditThermostats = checkPermission(ThermostatsAnyPermissionCheck())

            FactoryRegistry.getThermostatFactory(application, canEditThermostats)
                    .createItem(thermostatItem)
        }
        else {
            EmptySpanItem()
        }
    }

    /**
     * Returns false when ExecuteActionsGate is denied, when the response is null, or when it has
     * no action sets. Otherwise it returns true at the first set that has actions. For example,
     * with three sets where only the third has actions, the loop returns true on its third pass.
     */
    private fun hasDisplayableActionSet(actionSetsResponse: GetActionSetsResponse?): Boolean {
        if (checkPermission(ExecuteActionsGate()) == false) {
            return false
        }

        if (actionSetsResponse == null || actionSetsResponse.actionSets.isEmpty()) {
            return false
        }

        // The manual iterator loop stops at the first set with actions, so later sets are never
        // examined.
        val actionSetsIterator = actionSetsResponse.actionSets.iterator()

        while (actionSetsIterator.hasNext()) {
            val actionSet = actionSetsIterator.next()

            if (actionSet.hasActions()) {
                return true
            }
        }

        // This is reached only when the list is non-empty but no set has any actions.
        return false
    }
}
