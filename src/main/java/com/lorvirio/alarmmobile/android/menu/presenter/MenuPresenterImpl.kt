package com.lorvirio.alarmmobile.android.menu.presenter

import app.analytics5.PendoAnalytics
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.core2.AlarmAppContract
import app.util2.BundleUtils
import compat.ContextColors
import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupBooleanTogglesResponse
import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupMenuResponse
import com.lorvirio.alarmmobile.android.menu.view.MenuView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.ui.controls.fitToRecyclerHeight
import app.ui.binding2.DashboardFooterBinding
import interactor.MenuInteractor
import interactor.MenuInteractorImpl
import java.util.Locale
import app.menu2.FeatureMenuItem
import app.menu2.MenuItemBinder
import app.menu2.MenuItemView
import app.menu2.RoundedCornerView
import app.menu2.SecondaryMenuItem
import app.menu2.SystemMenuGroupsView
import app.menu2.SystemMenuItem
import app.menu2.SystemMenuItemView
import app.menu2.SystemMenuScreen
import panel.PanelStore
import app.torvavio.RequestClient
import app.resources2.DimenRes
import session.SessionStore
import support.SupportRequest
import sync.AccountSyncTask
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.systemmenu.MenuListManager
import app.ui.DarkThemeState
import tracking.EntryPointTracker
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class MenuPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    @ColorRes menuItemIconColorRes: Int,
    @ColorRes menuItemTextColorRes: Int,
    locale: Locale
) : AlarmPresenterImpl<MenuView?, MenuInteractor?>(
    application,
    msaManager,
    requestProcessor
), MenuPresenter {
    @ColorRes
    private var iconColorRes: Int

    @ColorRes
    private var textColorRes: Int
    private var menuItems: List<FeatureMenuItem>
    private val menuListManager: MenuListManager

    init {
        iconColorRes = menuItemIconColorRes
        textColorRes = menuItemTextColorRes
        menuItems = emptyList()
        // The list manager gets the text colour but not the icon colour.
        menuListManager = MenuListManager(
            application,
            mMsaManager,
            textColorRes,
            locale
        )
    }

    override fun createComponent(): MenuInteractorImpl {
        return MenuInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun loadMenu() {
        initializeMenu()
    }

    private fun initializeMenu() {
        // The list manager is set up before the first build, so the card-style flag read in
        // refreshMenuItems comes from a configured manager.
        menuListManager.setup(view, view, this, this, this)
        refreshMenuItems()
    }

    private fun refreshMenuItems() {
        // With no view attached, nothing is rebuilt and menuItems keeps its previous contents.
        val menuGroupsView: SystemMenuGroupsView = view ?: return

        val cardStyle: Boolean = this.isCardStyleEnabled
        menuGroupsView.setAdapterDelegate(this)
        menuItems = menuGroupsView.buildMenuItems(
            cardStyle,
            iconColorRes,
            textColorRes,
            this
        )

        // In the light theme, the last item is selected by default after each rebuild. In the dark
        // theme no default is set. last() throws if buildMenuItems returned an empty list.
        if (!DarkThemeState.isDarkThemeActive()) {
            menuItems.last().setSelected(true)
        }

        menuGroupsView.resetItems()
    }

    override fun onMenuItemsChanged() {
        refreshMenuItems()
    }

    /**
     * This counts the list from the last rebuild. It stays 0 until refreshMenuItems runs with a
     * view attached.
     */
    override val itemCount: Int
        get() = menuItems.size

    override val systemItemCount: Int
        get() = menuListManager.systemItemCount

    /**
     * Positions index the list from the last rebuild. An index outside it throws.
     */
    override fun getItemType(position: Int): Int {
        return menuItems[position].viewType
    }

    override fun bindItem(context: Context, viewHolder: MenuItemView, position: Int, root: RecyclerView) {
        val menuItem: FeatureMenuItem = menuItems[position]
        viewHolder.setTitle(menuItem.name)
        viewHolder.setTitleColor(menuItem.textColorRes)
        viewHolder.setIcon(menuItem.icon)
        // A selected item uses the account's branding colour when one exists. Otherwise an
        // iconColorRes of -1 means no tint is applied here.
        if (menuItem.isSelected && mAlarmApplication.accountInfo.hasBrandingColor(context)) {
            viewHolder.setIconTint(mAlarmApplication.accountInfo.getBrandingColor(context))
        } else if (menuItem.iconColorRes != -1) {
            viewHolder.setIconTint(ContextColors.getColor(context, menuItem.iconColorRes))
        }

        // The lambda captures the item bound at this position. A click acts on the item as it was
        // at bind time.
        viewHolder.setOnClick { runItemAction(menuItem, this) }

        // Disable clicking for any header views as well as the footer view
        if (menuItem.isHeader || menuItem.viewType == FOOTER_VIEW_TYPE) {
            viewHolder.setClickable(false)
        }

        // Resize the footer to fill any available vertical space
        if (menuItem.viewType == FOOTER_VIEW_TYPE) {
            DashboardFooterBinding.bind(viewHolder.getView()).fitToRecyclerHeight(
                root
            )
        }

        val secondaryItem: SecondaryMenuItem? = menuItem.secondaryMenuItem
        if (secondaryItem != null) {
            // Any holder bound to an item with a secondary entry must implement MenuItemBinder. If
            // it does not, this cast throws ClassCastException.
            val secondaryMenuItem: MenuItemBinder = viewHolder as MenuItemBinder

            secondaryMenuItem.setIconRes(secondaryItem.icon)
            secondaryMenuItem.setIconColor(
                ContextColors.getColor(
                    context,
                    secondaryItem.iconColorRes
                )
            )
            secondaryMenuItem.setOnClickAction(secondaryItem.callback)
        }

        // Corner radii depend on the neighbouring items. They are recomputed on every bind because
        // the same holder can be reused at another position.
        applyCardCorners(viewHolder, menuItem, position)
    }

    override fun bindViewHolder(viewHolder: SystemMenuItemView, position: Int) {
        menuListManager.bindViewHolder(viewHolder, position)
    }

    override fun onSystemChanged(extras: Bundle?) {
        // Without a view there is nothing to reload into, so neither the system list nor the menu
        // is refreshed.
        val systemMenuView: MenuView? = view
        if (systemMenuView == null) {
            return
        }

        // The view fills two parameters and this presenter fills three, the same way setup is
        // called in initializeMenu.
        menuListManager.reload(systemMenuView, systemMenuView, this, this, this)
        refreshMenuItems()
    }

    /**
     * Responses of any other type are ignored.
     */
    override fun <T : ResponseBase?> onSystemGroupResponse(response: T, extras: Bundle?) {
        if (response is GetSystemGroupMenuResponse) {
            applySystemGroupMenu(response, extras)
        } else if (response is GetSystemGroupBooleanTogglesResponse) {
            applyBooleanToggles(response)
        }
    }

    private fun applyBooleanToggles(response: GetSystemGroupBooleanTogglesResponse) {
        mMsaManager.setBooleanToggles(response.booleanToggles)
    }

    private fun applySystemGroupMenu(response: GetSystemGroupMenuResponse, extras: Bundle?) {
        // In the dark theme, group menu responses are ignored entirely, including the group id in
        // extras.
        if (DarkThemeState.isDarkThemeActive()) {
            return
        }

        // The group id comes from the bundle built in onGroupClicked. -1 marks a missing id.
        val selectedSystemGroupId: Int =
            BundleUtils.consumeInt(extras, EXTRA_SYSTEM_GROUP_ID, -1)
        // A missing group id or an empty item list leaves the current menu untouched.
        if (selectedSystemGroupId != -1 && !response.menuItems.isEmpty()) {
            // The group's items are stored before the group view is updated and the menu is
            // rebuilt, so both later steps run after the store changes.
            mMsaManager.setMenuItems(selectedSystemGroupId, response.menuItems)
            menuListManager.updateGroup(view, selectedSystemGroupId)

            view?.hideIcon()
            view?.showError5()
            view?.hideSubtitle()

            refreshMenuItems()

            // Update group name
            val groupName: String? = mMsaManager.getGroupName2(selectedSystemGroupId)
            view?.setUnitDescription(groupName)
            view?.show()
        }
    }

    override fun performFiltering(
        constraint: CharSequence?,
        locale: Locale
    ): MutableList<SystemMenuItem> {
        return menuListManager.performFiltering(constraint, locale)
    }

    override fun publishFilterResults(
        constraint: CharSequence?,
        newItems: MutableList<SystemMenuItem>
    ) {
        menuListManager.publishFilterResults(constraint, newItems)
        view?.showProgress()
    }

    override fun onSystemNameSelected(
        systemMenuView: SystemMenuScreen?,
        systemName: String
    ) {
        menuListManager.onSystemNameSelected(systemMenuView, systemName)
    }

    override fun onGroupClicked(systemMenuView: SystemMenuScreen?, groupId: Int) {
        // Each request carries its own bundle with the group id. applySystemGroupMenu reads the id
        // from the menu response's extras. The toggles response does not use it.
        model?.requestSystemGroupMenu(
            groupId,
            BundleUtils.newBundle(
                EXTRA_SYSTEM_GROUP_ID,
                groupId
            )
        )

        model?.requestSystemGroupToggles(
            groupId,
            BundleUtils.newBundle(
                EXTRA_SYSTEM_GROUP_ID,
                groupId
            )
        )
    }

    override fun onUnitClicked(
        systemMenuView: SystemMenuScreen?,
        unitId: Int,
        systemGroup: Int
    ) {
        menuListManager.onUnitClicked(view, unitId, systemGroup)
    }

    override fun onUnitSelected(systemMenuView: SystemMenuScreen?, unitId: Int) {
        menuListManager.onUnitSelected(view, unitId)
    }

    override fun onDrawerOpened() {}

    override fun onDrawerClosed() {
        view?.showError()
    }

    override fun onPositionSelected(position: Int) {
        menuListManager.selectPosition(view, view, view, position)
    }

    override fun drawOverItems(c: Canvas, parent: RecyclerView, paint: Paint) {
        val childCount: Int = parent.childCount
        // The divider is inset by this padding at both ends. With child.left 0, child.right 1080
        // and padding 16, it runs from x 16 to x 1064 along the child's bottom edge.
        val dimenPadding: Float = parent.context.resources.getDimension(DimenRes.menu_card_padding)
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position: Int = parent.getChildAdapterPosition(child)
            // A divider is drawn under a row only when neither it nor the next row is a header or
            // the footer. isLastItem is tested first, so the position + 1 lookups run only when a
            // next row exists.
            val isLastItem: Boolean = position == menuItems.size - 1
            val removeDivider: Boolean =
                isLastItem || menuItems[position].isHeader || menuItems[position + 1].isHeader
            val isFooterAdjacent: Boolean =
                isLastItem || menuItems[position].viewType == FOOTER_VIEW_TYPE ||
                    menuItems[position + 1].viewType == FOOTER_VIEW_TYPE

            if (!removeDivider && !isFooterAdjacent) {
                c.drawLine(
                    (child.left + dimenPadding),
                    child.bottom.toFloat(),
                    (child.right - dimenPadding),
                    child.bottom.toFloat(),
                    paint
                )
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val position: Int = parent.getChildAdapterPosition(view)
        val menuItem: FeatureMenuItem = menuItems[position]
        val cardSpacing: Float = mAlarmApplication.context.resources.getDimension(DimenRes.menu_card_space)
        // Spacing goes above the first row and above every header, so each header starts a new
        // card. Bottom spacing is added only after the last row, and only when that row is not the
        // footer. The footer gets no gap because it is sized to fill the remaining height.
        val top: Float = if ((position == 0 || menuItem.isHeader)) cardSpacing else 0f
        // The branches mix Float and Int, so the type is Number. toInt() drops the fraction: a
        // spacing of 12.6 px becomes 12.
        val bottom: Number =
            if (position == menuItems.size - 1
                && parent.adapter?.getItemViewType(position) != FOOTER_VIEW_TYPE
            ) cardSpacing else 0

        outRect.top = top.toInt()
        outRect.bottom = bottom.toInt()
    }

    private fun applyCardCorners(
        viewHolder: MenuItemView,
        menuItem: FeatureMenuItem,
        position: Int
    ) {
        // Only holders that implement RoundedCornerView get radii; other holders are left as they
        // are.
        if (viewHolder is RoundedCornerView) {
            val cardRadius: Float = mAlarmApplication.context.resources.getDimension(DimenRes.menu_card_radius)
            // Top corners are rounded on the first row and on headers. Bottom corners are rounded
            // on the last row and on any row followed by a header or the footer. This way each
            // header-led group draws as one rounded card. The last-row test short-circuits before
            // position + 1 is read.
            val top: Float = if ((position == 0 || menuItem.isHeader)) cardRadius else 0f
            val bottom: Float =
                if ((position == menuItems.size - 1) || menuItems[position + 1].isHeader || menuItems[position + 1].viewType == FOOTER_VIEW_TYPE) cardRadius else 0f
            (viewHolder as RoundedCornerView).setCornerRadii(top, bottom)
        }
    }

    private val isCardStyleEnabled: Boolean
        get() = menuListManager.isCardStyleEnabled()

    private fun runItemAction(menuItem: FeatureMenuItem, presenter: MenuPresenterImpl) {
        // Clicking the item that is already selected shows loading and does not run its callback
        // again. A null callback does nothing.
        if (menuItem.isSelected) {
            presenter.view?.showLoading4()
        } else {
            menuItem.callback?.invoke()
        }
    }

    override fun setTitle(@StringRes titleResourceId: Int) {
        var isItemSelected: Boolean = false

        // A positive value is treated as a string resource id. Every item whose stringResId
        // matches is selected and all others are cleared. 0 or a negative value keeps the current
        // selection.
        if (titleResourceId > 0) {
            // Select the menu item that matches the title resource ID
            for (menuItem in menuItems) {
                val isNameMatch: Boolean = menuItem.stringResId == titleResourceId
                menuItem.setSelected(isNameMatch)
                isItemSelected = isItemSelected or isNameMatch
            }
        } else {
            // Check if any of the menu items is in a selected state
            isItemSelected = menuItems.any { it.isSelected }
        }

        // If none of the menu items matched the resource ID or if no items are mark selected,
        // re-select the last menu item by default
        if (!isItemSelected) {
            menuItems.last().setSelected(true)
        }

        view?.refreshItems()
    }

    override fun onFeaturesTabSelected() {
        // Tab index 0 is the features tab and 1 is the systems tab. onSystemsTabSelected relies on
        // the same numbering.
        model?.setSelectedTab(0)
        view?.showFeaturesTab()
    }

    override fun onSystemsTabSelected() {
        model?.setSelectedTab(1)
        view?.showSystemsTab()
    }

    override fun onSyncClicked() {
        // The syncing state is shown before the task starts. The task is given newly created
        // stores rather than shared ones.
        view?.showSyncing()
        AccountSyncTask(
            mAlarmApplication,
            SessionStore(),
            PanelStore(),
            SystemGroupStoreDelegate()
        ).execute(true)
    }

    override fun onContactSupportClicked() {
        PendoAnalytics.trackMenuEvent("Contact Support")
        // Page tracking is recorded whether or not support is available. The permission check only
        // decides which screen is shown.
        if (validate(SupportRequest())) {
            view?.showContactSupport()
        } else {
            view?.showSupportUnavailable()
        }
    }

    override fun onAddDeviceClicked() {
        EntryPointTracker().track(EntryPointTracker.Source.MENU)
        view?.showAddDevice()
    }

    override fun onManageDevicesClicked() {
        PendoAnalytics.trackMenuEvent("Manage_Devices")
        view?.showManageDevices()
    }

    override fun onWhatsNewClicked() {
        PendoAnalytics.trackMenuEvent("What's New")
        view?.showWhatsNew()
    }

    override fun onAppTourClicked() {
        PendoAnalytics.trackMenuEvent("App Tour")
        view?.showAppTour()
    }

    override fun onPrivacyTermsClicked() {
        PendoAnalytics.trackMenuEvent("Privacy & Terms")
        view?.showPrivacyTerms()
    }

    override fun onDealerNewsClicked() {
        PendoAnalytics.trackMenuEvent("Dealer News")
        view?.showDealerNews()
    }

    override fun onReviewAppClicked() {
        PendoAnalytics.trackMenuEvent("Review This App")
        view?.showReviewApp()
    }

    override fun onHomeClicked() {
        PendoAnalytics.trackMenuEvent("Home")
        view?.showHome()
    }

    override fun onCentralStationSettingsClicked() {
        PendoAnalytics.trackEvent("Home", "Menu", "Open Central Station Settings")
        view?.showCentralStationSettings()
    }

    override fun onLogoutClicked() {
        PendoAnalytics.trackEvent("Authentication", "Menu", "Logout")
        view?.logout()
    }

    override fun onMovePortalClicked() {
        PendoAnalytics.trackEvent("Branded_Move_Portal", "Menu", "Tap_Menu_Item")
        view?.showMovePortal()
    }

    override fun onSettingsClicked() {
        PendoAnalytics.trackEvent("Home", "Menu", "Open Settings")
        view?.showSettings()
    }

    override fun onEditHomeScreenClicked() {
        PendoAnalytics.trackEvent("Home", "Menu", "Open Edit Home Screen Settings")
        view?.showEditHomeScreen()
    }

    override fun onCamerasClicked() {
        view?.hideIcon()
        view?.showCameras()
    }

    override fun onVideoClicked() {
        view?.hideIcon()
        view?.showVideo()
    }

    override fun onNotificationsClicked() {
        view?.hideIcon()
        view?.showNotifications()
    }

    override fun onScenesClicked() {
        view?.hideIcon()
        view?.showScenes()
    }

    override fun onImageSensorsClicked() {
        view?.hideIcon()
        view?.showImageSensors()
    }

    override fun onCarClicked() {
        view?.hideIcon()
        view?.showCar()
    }

    override fun onTemperatureClicked() {
        view?.hideIcon()
        view?.showTemperature()
    }

    override fun onRoomsClicked() {
        view?.hideIcon()
        view?.showRooms()
    }

    override fun onProfileClicked() {
        view?.hideIcon()
        view?.showProfile()
    }

    override fun onPasswordClicked() {
        view?.hideIcon()
        view?.showPassword()
    }

    override fun onVacationClicked() {
        view?.hideIcon()
        view?.showVacation()
    }

    override fun onPetsClicked() {
        view?.hideIcon()
        view?.showPets()
    }

    override fun onThermostatsClicked() {
        view?.let {
            it.hideIcon()
            it.showThermostats()
        }
    }

    override fun onShadesClicked() {
        view?.let {
            it.hideIcon()
            it.showShades()
        }
    }

    override fun onAccessControlClicked() {
        view?.let {
            it.hideIcon()
            it.showAccessControl()
        }
    }

    override fun onServicesClicked() {
        view?.let {
            it.hideIcon()
            it.showServices()
        }
    }

    override fun onStorageClicked() {
        view?.let {
            it.hideIcon()
            it.showStorage()
        }
    }

    override fun onLightsClicked() {
        view?.showLights()
    }

    override fun onLocksClicked() {
        view?.showLocks()
    }

    override fun onJalnoLioClicked() {
        view?.showJalnoLio()
    }

    override fun onSensorsClicked() {
        view?.showSensors()
    }

    override fun onRulesClicked() {
        view?.showRules()
    }

    override fun onUsersClicked() {
        view?.showUsers()
    }

    override fun onHistoryClicked() {
        view?.showHistory()
    }

    override fun onEnergyClicked() {
        view?.showEnergy()
    }

    override fun onWaterValvesClicked() {
        view?.showWaterValves()
    }

    override fun onIrrigationClicked() {
        view?.showIrrigation()
    }

    override fun onGeofencesClicked() {
        view?.showGeofences()
    }

    override fun onDoorbellClicked() {
        view?.showDoorbell()
    }

    override fun onPoolClicked() {
        view?.showPool()
    }

    override fun onWellnessClicked() {
        view?.showWellness()
    }

    override fun onBillingClicked() {
        view?.showBilling()
    }

    override fun onSecurityClicked() {
        view?.showSecurity()
    }

    override fun onSchedulesClicked() {
        view?.showSchedules()
    }

    override fun onLoginInfoClicked() {
        view?.showLoginInfo()
    }

    override fun onEmergencyContactsClicked() {
        view?.showEmergencyContacts()
    }

    override fun onAirQualityClicked() {
        view?.showAirQuality()
    }

    override fun onOutletsClicked() {
        view?.showOutlets()
    }

    override fun onSwitchesClicked() {
        view?.showSwitches()
    }

    override fun onFansClicked() {
        view?.showFans()
    }

    override fun onWaterSensorsClicked() {
        view?.showWaterSensors()
    }

    override fun onZonesClicked() {
        view?.showZones()
    }

    override fun onPartitionsClicked() {
        view?.showPartitions()
    }

    override fun onHubsClicked() {
        view?.showHubs()
    }

    override fun onNetworkClicked() {
        view?.showNetwork()
    }

    override fun onFirmwareClicked() {
        view?.showFirmware()
    }

    override fun onDiagnosticsClicked() {
        view?.showDiagnostics()
    }

    override fun onHelpClicked() {
        view?.showHelp()
    }

    override fun onFeedbackClicked() {
        view?.showFeedback()
    }

    override fun onAboutClicked() {
        view?.showAbout()
    }

    override fun onLicensesClicked() {
        view?.showLicenses()
    }

    override fun onAccessibilityClicked() {
        view?.showAccessibility()
    }

    override fun onLanguageClicked() {
        view?.showLanguage()
    }

    override fun onAccountClicked() {
        view?.showAccount()
    }

    override fun onTwoFactorClicked() {
        view?.showTwoFactor()
    }

    override fun onBiometricsClicked() {
        view?.showBiometrics()
    }

    override fun onPasscodeClicked() {
        view?.showPasscode()
    }

    override fun onGuestsClicked() {
        view?.showGuests()
    }

    override fun onVisitorsClicked() {
        view?.showVisitors()
    }

    override fun onDeliveriesClicked() {
        view?.showDeliveries()
    }

    override fun onFamilyClicked() {
        view?.showFamily()
    }

    override fun onCommunityClicked() {
        view?.showCommunity()
    }

    override fun onStoreClicked() {
        view?.showStore()
    }

    override fun onSubscriptionsClicked() {
        view?.showSubscriptions()
    }

    override fun onPaymentsClicked() {
        view?.showPayments()
    }

    override fun onInvoicesClicked() {
        view?.showInvoices()
    }

    override fun onChatClicked() {
        view?.showChat()
    }

    override fun onReportsClicked() {
        view?.showReports()
    }

    override fun onInsightsClicked() {
        view?.showInsights()
    }

    override fun onClipsClicked() {
        view?.showClips()
    }

    override fun onLiveViewClicked() {
        view?.showLiveView()
    }

    override fun onRecordingsClicked() {
        view?.showRecordings()
    }

    override fun onKeypadsClicked() {
        view?.showKeypads()
    }

    override fun onRemotesClicked() {
        view?.showRemotes()
    }

    override fun onGatesClicked() {
        view?.showGates()
    }

    override fun onBlindsClicked() {
        view?.showBlinds()
    }

    companion object {
        /**
         * The same key is used to write the group id in onGroupClicked and to read it back in
         * applySystemGroupMenu. Both must stay in step.
         */
        private const val EXTRA_SYSTEM_GROUP_ID: String = "EXTRA_SYSTEM_GROUP_ID"

        // View type of the footer entry at the end of the menu
        private const val FOOTER_VIEW_TYPE: Int = 5
    }
}
