/*
 * Presents a navigation menu. It builds a list of FeatureMenuItem rows from the view, keeps track
 * of which row is selected, and binds each row into its view holder. It also draws card-style
 * dividers, spacing and rounded corners for the RecyclerView that shows the rows. A
 * SystemMenuAdapter handles the separate system selector list, so filtering, binding and system,
 * group and unit selection are forwarded to it. The menuItems list is shared by every binding and
 * decoration method and is replaced on each refresh. After the view is ready, initializeMenu binds
 * the system menu and then builds the rows; most click handlers record an analytics event and then
 * make a single view call.
 */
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
import app.torvavio.RequestClient
import app.resources2.DimenRes
import com.lorvirio.alarmmobile.android.permission.ContactUsPermissionsChecker
import app.screen2.ScreenId
import systems.Section
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.MenuSection
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.systemmenu.SystemMenuAdapter
import app.ui.DarkThemeState
import tracking.EntryPointTracker
import app.webservice.coroutine.ResponseBase

/**
 * The two colour resources are the defaults given to buildMenuItems on every refresh; the text
 * colour and the locale are also handed to the system list adapter.
 */
@StabilityInferred(parameters = 0)
class MenuPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    @ColorRes menuItemIconColorRes: Int,
    @ColorRes menuItemTextColorRes: Int,
    locale: Locale
) : AlarmPresenterImpl<MenuView, MenuInteractor>(
    application,
    msaManager,
    requestProcessor
), MenuPresenter {
    @ColorRes
    private var iconColorRes: Int

    @ColorRes
    private var textColorRes: Int
    /**
     * Starts empty and is replaced as a whole by refreshMenuItems; selection is changed in place.
     * Every position-based method indexes this list directly, so its positions must match the
     * RecyclerView's rows.
     */
    private var menuItems: List<FeatureMenuItem>
    /**
     * Built once in init and kept for the presenter's lifetime; the system selector list, its
     * filtering and its item count all come from it.
     */
    private val menuListManager: SystemMenuAdapter

    init {
        iconColorRes = menuItemIconColorRes
        textColorRes = menuItemTextColorRes
        menuItems = emptyList()
        // mMsaManager comes from the superclass, which is initialised before this block runs. The
        // adapter gets textColorRes only because that field was assigned two lines above.
        menuListManager = SystemMenuAdapter(
            application,
            mMsaManager,
            textColorRes,
            locale
        )
    }

    /**
     * The interactor receives this presenter along with the application and the request client, so
     * it is tied to this instance.
     */
    override fun createComponent(): MenuInteractorImpl {
        return MenuInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onViewReady() {
        initializeMenu()
    }

    private fun initializeMenu() {
        // The view fills two roles and the presenter fills three in this call. The system menu is
        // bound before the rows are built.
        menuListManager.bindSystemMenu(view, view, this, this, this)
        refreshMenuItems()
    }

    private fun refreshMenuItems() {
        // With no view attached, nothing changes and the previous menuItems stay in place.
        val menuGroupsView: SystemMenuGroupsView = view ?: return

        val cardStyle: Boolean = this.isCardStyleEnabled
        menuGroupsView.setAdapterDelegate(this)
        // The result replaces the whole list, so selection flags set on the old items are dropped
        // unless buildMenuItems sets them again.
        menuItems = menuGroupsView.buildMenuItems(
            cardStyle,
            iconColorRes,
            textColorRes,
            this
        )

        // Outside dark theme the last row is marked selected, and other rows keep whatever flags
        // buildMenuItems gave them. An empty built list makes last() throw NoSuchElementException.
        if (!DarkThemeState.isDarkThemeActive()) {
            menuItems.last().isSelected = true
        }

        // Called only after menuItems has been replaced, so the view redraws from the new list.
        menuGroupsView.resetItems()
    }

    fun onMenuItemsChanged() {
        refreshMenuItems()
    }

    /**
     * Counts the feature rows; getItemCount below counts the system adapter's rows instead, so the
     * two counts describe different lists.
     */
    override val itemCount2: Int
        get() = menuItems.size

    override fun getItemCount(): Int = menuListManager.getItemCount()

    override fun getItemType(position: Int): Int {
        return menuItems[position].viewType
    }

    /**
     * The icon colour is chosen in order. A selected row uses the account accent colour when a
     * theme is available. Otherwise iconColorRes is used unless it is -1. For example, a selected
     * row with no theme and iconColorRes -1 gets no icon colour call at all.
     */
    override fun bindItem(context: Context, viewHolder: MenuItemView, position: Int, root: RecyclerView) {
        val menuItem: FeatureMenuItem = menuItems[position]
        viewHolder.setTitle(menuItem.name)
        viewHolder.setTitleColor(menuItem.textColorRes)
        viewHolder.setIcon(menuItem.icon)
        if (menuItem.isSelected && mAlarmApplication.accountInfo.isThemeAvailable(context)) {
            viewHolder.setIconColor(mAlarmApplication.accountInfo.getAccentColor(context))
        } else if (menuItem.iconColorRes != -1) {
            viewHolder.setIconColor(ContextColors.getColor(context, menuItem.iconColorRes))
        }

        // The click handler is attached to every row, and header and footer rows are then made
        // unclickable below.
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
            // A row with a secondary item must be bound to a holder that also implements
            // MenuItemBinder; any other holder makes this cast throw.
            val secondaryMenuItem: MenuItemBinder = viewHolder as MenuItemBinder

            secondaryMenuItem.setIconRes(secondaryItem.getIcon())
            secondaryMenuItem.setIconColor(
                ContextColors.getColor(
                    context,
                    secondaryItem.getIconColorRes()
                )
            )
            secondaryMenuItem.setOnClickAction(secondaryItem.getCallback())
        }

        // Corners are set last, after the other bindings, using the same position to look at the
        // neighbouring rows.
        applyCardCorners(viewHolder, menuItem, position)
    }

    override fun bindViewHolder(viewHolder: SystemMenuItemView, position: Int) {
        menuListManager.bindViewHolder(viewHolder, position)
    }

    /**
     * The extras are not read. The system is reselected through the adapter and the rows are
     * rebuilt, but only while a view is attached.
     */
    override fun onSystemChanged(extras: Bundle) {
        val systemMenuView: MenuView? = view
        if (systemMenuView == null) {
            return
        }

        menuListManager.selectCurrentSystem(systemMenuView, systemMenuView, this, this, this)
        refreshMenuItems()
    }

    /**
     * Dispatches on the runtime type; null and any other response type are ignored.
     */
    fun <T : ResponseBase?> onSystemGroupResponse(response: T, extras: Bundle?) {
        if (response is GetSystemGroupMenuResponse) {
            applySystemGroupMenu(response, extras)
        } else if (response is GetSystemGroupBooleanTogglesResponse) {
            applyBooleanToggles(response)
        }
    }

    private fun applyBooleanToggles(response: GetSystemGroupBooleanTogglesResponse) {
        // Only stores the toggles; no rows are rebuilt here.
        mMsaManager.booleanToggles = response.booleanToggles
    }

    private fun applySystemGroupMenu(response: GetSystemGroupMenuResponse, extras: Bundle?) {
        // In dark theme the whole response is dropped, so the group's menu items are not stored
        // either.
        if (DarkThemeState.isDarkThemeActive()) {
            return
        }

        // The id comes from the bundle that onGroupClicked attached to the request. A missing key
        // yields -1 and the response is then ignored; an empty item list is ignored too.
        val selectedSystemGroupId: Int =
            BundleUtils.consumeInt(extras, EXTRA_SYSTEM_GROUP_ID, -1)
        if (selectedSystemGroupId != -1 && !response.menuItems.isEmpty()) {
            mMsaManager.setMenuItems(selectedSystemGroupId, response.menuItems)
            menuListManager.updateGroup(view, selectedSystemGroupId)

            view?.hideIcon()
            view?.showError()
            view?.hideSubtitle()

            // Rows are rebuilt after the store and the group have been updated, so buildMenuItems
            // sees the new group menu.
            refreshMenuItems()

            // Update group name
            val groupName: String? = mMsaManager.getGroupName(selectedSystemGroupId)
            // A group with no stored name shows an empty description rather than failing.
            view?.setUnitDescription(groupName.orEmpty())
            view?.show()
        }
    }

    override fun performFiltering(
        constraint: CharSequence,
        locale: Locale
    ): List<SystemMenuItem> {
        return menuListManager.performFiltering(constraint, locale)
    }

    override fun publishFilterResults(
        constraint: CharSequence,
        newItems: List<SystemMenuItem>
    ) {
        // After the adapter takes the filtered list, the view is told to show progress.
        menuListManager.publishFilterResults(constraint, newItems)
        view?.showProgress()
    }

    override fun onSystemNameSelected(
        systemMenuView: SystemMenuScreen?,
        systemName: String
    ) {
        menuListManager.onSystemNameSelected(systemMenuView, systemName)
    }

    /**
     * Sends two requests for the group, one for its menu and one for its toggles. Each request
     * carries its own bundle with the group id under the key that applySystemGroupMenu reads back.
     * With no model, neither request is sent.
     */
    override fun onGroupClicked(systemMenuView: SystemMenuScreen?, groupId: Int) {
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
        // Forwards the presenter's current view to the adapter together with the unit and group
        // ids.
        menuListManager.onUnitClicked(view, unitId, systemGroup)
    }

    override fun onUnitSelected(systemMenuView: SystemMenuScreen?, unitId: Int) {
        menuListManager.onUnitSelected(view, unitId)
    }

    fun onDrawerOpened() {}

    override fun onOtherLocationsClicked() = menuListManager.onOtherLocationsClicked()

    /** The header's system selector opens the system list. */
    override fun onSelectorClicked() {
        view?.showSystemMenuBottomSheet()
    }

    override fun onRefresh5() {
        refreshMenuItems()
    }

    override fun onDrawerClosed() {
        view?.showError()
    }

    override fun onPositionSelected(position: Int) {
        // The view is passed in all three roles along with the tapped position.
        menuListManager.onItemClicked(view, view, view, position)
    }

    /**
     * Draws a divider along the bottom of each visible row, inset by the card padding on both
     * sides. No divider is drawn when the row is last, or when the row or the next row is a header
     * or the footer. For example, with rows [header, A, B, footer], only A gets a line: B is
     * followed by the footer and the footer is last.
     */
    override fun drawOverItems(c: Canvas, parent: RecyclerView, paint: Paint) {
        val childCount: Int = parent.childCount
        val dimenPadding: Float = parent.context.resources.getDimension(DimenRes.menu_card_padding)
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position: Int = parent.getChildAdapterPosition(child)
            // Because || stops early, menuItems[position + 1] is only read when the row is not
            // last.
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

    /**
     * Adds card spacing above the first row and above every header, and below the last row unless
     * that row is a footer. For example, with a spacing of 16.7 px, row 0 gets a top offset of 16,
     * since the value is truncated by toInt.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val position: Int = parent.getChildAdapterPosition(view)
        val menuItem: FeatureMenuItem = menuItems[position]
        val cardSpacing: Float = mAlarmApplication.context.resources.getDimension(DimenRes.menu_card_space)
        val top: Float = if ((position == 0 || menuItem.isHeader)) cardSpacing else 0f
        // Typed as Number because one branch gives a Float and the other an Int. The footer check
        // asks the RecyclerView's adapter rather than menuItems.
        val bottom: Number =
            if (position == menuItems.size - 1
                && parent.adapter?.getItemViewType(position) != FOOTER_VIEW_TYPE
            ) cardSpacing else 0

        outRect.top = top.toInt()
        outRect.bottom = bottom.toInt()
    }

    /**
     * Rounds the top of the first row and of each header. It rounds the bottom of the last row and
     * of any row followed by a header or the footer. The rows between headers therefore look like
     * one card. With [header, A, B, footer], the header gets a top radius, B and the footer get
     * bottom radii, and A gets none. Holders that do not implement RoundedCornerView are left
     * alone.
     */
    private fun applyCardCorners(
        viewHolder: MenuItemView,
        menuItem: FeatureMenuItem,
        position: Int
    ) {
        if (viewHolder is RoundedCornerView) {
            val cardRadius: Float = mAlarmApplication.context.resources.getDimension(DimenRes.menu_card_radius)
            val top: Float = if ((position == 0 || menuItem.isHeader)) cardRadius else 0f
            val bottom: Float =
                if ((position == menuItems.size - 1) || menuItems[position + 1].isHeader || menuItems[position + 1].viewType == FOOTER_VIEW_TYPE) cardRadius else 0f
            (viewHolder as RoundedCornerView).setCornerRadii(top, bottom)
        }
    }

    /**
     * Asked of the adapter each time the rows are rebuilt, not cached.
     */
    private val isCardStyleEnabled: Boolean
        get() = menuListManager.isCardStyleEnabled()

    /**
     * Tapping the row that is already selected only shows the loading spinner; otherwise the row's
     * callback runs, and a null callback does nothing.
     */
    private fun runItemAction(menuItem: FeatureMenuItem, presenter: MenuPresenterImpl) {
        if (menuItem.isSelected) {
            presenter.view?.showLoadingSpinner()
        } else {
            menuItem.callback?.invoke()
        }
    }

    /**
     * With a positive id, each row's selection is set to whether its stringResId matches, so every
     * matching row ends up selected and all others are cleared. With zero or a negative id, the
     * current selection is kept. Either way, if no row ends up selected, the last row is selected.
     * For example, an id that matches no row clears every row and then selects the last one.
     */
    override fun setTitle(@StringRes titleResourceId: Int) {
        var isItemSelected: Boolean = false

        if (titleResourceId > 0) {
            // Select the menu item that matches the title resource ID
            for (menuItem in menuItems) {
                val isNameMatch: Boolean = menuItem.stringResId == titleResourceId
                menuItem.isSelected = isNameMatch
                // The non-short-circuit or keeps a running record of whether any row matched.
                isItemSelected = isItemSelected or isNameMatch
            }
        } else {
            // Check if any of the menu items is in a selected state
            isItemSelected = menuItems.any { it.isSelected }
        }

        // If none of the menu items matched the resource ID or if no items are mark selected,
        // re-select the last menu item by default
        if (!isItemSelected) {
            menuItems.last().isSelected = true
        }

        view?.refreshItems()
    }

    /** Result 1 of the review dialog: the app's store listing. */
    override fun refreshState() {
        view?.openStoreListing()
    }

    /** Result 2 of the review dialog: the feedback screen. */
    override fun onMenuLoaded() {
        view?.showImage()
    }

    override fun onChatbotClicked() {
        view?.showHint()
    }

    /**
     * Records the location event before asking the view to act.
     */
    override fun onAppSettingsClicked() {
        PendoAnalytics.trackLocationEvent("Home", "Menu", "Open Settings")
        view?.showBackButton()
    }

    override fun onContactSupportClicked() {
        PendoAnalytics.trackMenuEvent("Contact Support")
        // The superclass check with a contact permission checker decides between showing support
        // and hiding the banner.
        if (validate(ContactUsPermissionsChecker())) {
            view?.showSupport()
        } else {
            view?.hideBanner()
        }
    }

    override fun onAddDeviceClicked() {
        // A new tracker is created for each tap and records the menu as the entry point.
        EntryPointTracker().track(EntryPointTracker.Source.MENU)
        view?.showAddDevice()
    }

    override fun onManageDevicesClicked() {
        PendoAnalytics.trackMenuEvent("Manage_Devices")
        view?.showToolbar()
    }

    override fun onWhatsNewClicked() {
        PendoAnalytics.trackMenuEvent("What's New")
        view?.hideMenuHeader()
    }

    override fun onAppTourClicked() {
        PendoAnalytics.trackMenuEvent("App Tour")
        view?.showSubtitle()
    }

    override fun onDealerNewsClicked() {
        PendoAnalytics.trackMenuEvent("Dealer News")
        view?.showMenuFooter()
    }

    override fun onReviewAppClicked() {
        PendoAnalytics.trackMenuEvent("Review This App")
        view?.showRateAppDialog()
    }

    override fun onAlternateHomeClicked() {
        PendoAnalytics.trackMenuEvent("Home")
        view?.showHome()
    }

    override fun onAlternateHomeSecondaryActionClicked() {
        view?.showSystemMenuBottomSheet()
    }

    override fun onAlternateHomeAppClicked() {
        view?.hideCheckmark()
    }

    override fun onAlternateHomeAppSecondaryClicked() {
        view?.openLinkedApp()
    }

    override fun onCentralStationClicked() {
        PendoAnalytics.trackLocationEvent("Home", "Menu", "Open Central Station Settings")
        view?.showVelreTia()
    }

    override fun onLogoutClicked() {
        PendoAnalytics.trackLocationEvent("Authentication", "Menu", "Logout")
        view?.showSpinner()
    }

    override fun onMoverProgramClicked() {
        PendoAnalytics.trackLocationEvent("Branded_Move_Portal", "Menu", "Tap_Menu_Item")
        view?.showDialog()
    }

    override fun onVideoClicked() {
        // This and the following device handlers first hide the icon and then make their own view
        // call.
        view?.hideIcon()
        view?.hideBackButton()
    }

    override fun onPushClicked() {
        view?.hideIcon()
        view?.showNotifications()
    }

    override fun onScenesClicked() {
        view?.hideIcon()
        view?.showBadge()
    }

    override fun onImagesClicked() {
        view?.hideIcon()
        view?.showAlert()
    }

    override fun onCarsClicked() {
        view?.hideIcon()
        view?.hideDivider()
    }

    override fun onThermostatsClicked() {
        // let reads view once, so both calls go to the same view instance, unlike the two separate
        // view?. calls above.
        view?.let {
            it.hideIcon()
            it.hideMenuDivider()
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
            it.hideMenuFooter()
        }
    }

    override fun onLightsClicked() {
        view?.hideProgressBar()
    }

    override fun onLocksClicked() {
        view?.showLocks()
    }

    override fun onGarageClicked() {
        view?.showJalnoLio()
    }

    override fun onEnergyClicked() {
        view?.hideAlert()
    }

    override fun onSolarClicked() {
        view?.showSearchBar()
    }

    override fun onWaterClicked() {
        view?.showWater()
    }

    override fun onIrrigationClicked() {
        view?.hideGrid()
    }

    override fun onDoorbellClicked() {
        view?.showIcon()
    }

    override fun onWellnessClicked() {
        view?.openSettingsScreen()
    }

    override fun onAmbientClicked() {
        view?.hideHint()
    }

    override fun onBillingClicked() {
        view?.startAnimation()
    }

    override fun onSecurityClicked() {
        view?.disableRefresh()
    }

    override fun onSwitchesClicked() {
        view?.hideMenuItems()
    }

    override fun onWalletClicked() {
        view?.hideImage()
    }

    override fun onNoiseMonitorsClicked() {
        view?.showNoiseMonitors()
    }

    override fun onAudioClicked() {
        view?.showAudio()
    }

    override fun onDigitalLockerClicked() {
        view?.dismissSnackbar()
    }

    override fun onAutomationClicked() {
        view?.showGrid()
    }

    override fun onAccessControlWebClicked() {
        view?.showCheckmark()
    }

    override fun onAccountManagementClicked() {
        view?.showMenuHeader()
    }

    override fun onPlacesClicked() {
        view?.showPlaces()
    }

    override fun onRemotesClicked() {
        view?.hideHeader()
    }

    override fun onDiscoverClicked() {
        view?.hideSearchBar()
    }

    override fun onFeatureSuggestionClicked() {
        view?.showProgressBar()
    }

    override fun onCcReferAFriendClicked() {
        view?.showMenuTitle()
    }

    override fun onReferAFriendClicked() {
        view?.showReferAFriend()
    }

    override fun onMovingPortalClicked() {
        view?.showMovingPortal()
    }

    override fun onGatesClicked() {
        view?.showGates()
    }

    override fun onMyDealerPortalClicked() {
        view?.enableRefresh()
    }

    override fun onHomeDealerPortalClicked() {
        view?.showHeader()
    }

    override fun onAccessDealerPortalClicked() {
        view?.hideSpinner()
    }

    override fun onShopDealerPortalClicked() {
        view?.showSnackbar()
    }

    override fun onRouterLimitsClicked() {
        view?.hideTitle()
    }

    override fun onMoveDealerPortalClicked() {
        view?.showDivider()
    }

    override fun onCommercialReportsClicked() {
        view?.hideToolbar()
    }

    override fun onPeopleClicked() {
        view?.showPeople()
    }

    override fun onUsersManagementClicked() {
        view?.hideEmptyState()
    }

    override fun onManageLoginsClicked() {
        view?.showManageLogins()
    }

    override fun onLoginInformationClicked() {
        view?.showLoginInformation()
    }

    override fun onManageLinkedSystemsClicked() {
        view?.showManageLinkedSystems()
    }

    override fun onLinkASystemClicked() {
        view?.hidePanel()
    }

    override fun onAlarmModeSettingsClicked() {
        view?.showEmptyState()
    }

    override fun onIntercomClicked() {
        view?.showIntercom()
    }

    override fun onWifiClicked() {
        view?.showWifiDevices()
    }

    override fun onBusinessAnalyticsClicked() {
        view?.showBusinessAnalytics()
    }

    override fun onRestrictedAccessClicked() {
        view?.showNavigation()
    }

    override fun onAboutClicked() {
        PendoAnalytics.trackMenuEvent("About")
        view?.hideNavigation()
    }

    // The system group menu's sections open the group's own web pages.
    private fun showGroupPage(section: Section, screenId: ScreenId) {
        // The title resource is looked up from the section, and the screen id is passed through
        // unchanged.
        view?.showSystemGroupPage(screenId, MenuSection.getTitleRes(section))
    }

    /**
     * Each of these handlers pairs one Section with its ScreenId; the support section opens the
     * contact support screen.
     */
    override fun onDeviceAccessClick() = showGroupPage(Section.DEVICE_ACCESS, ScreenId.SYSTEM_GROUP_DEVICE_ACCESS)

    override fun onPersonalSafetyClick() = showGroupPage(Section.PERSONAL_SAFETY, ScreenId.SYSTEM_GROUP_PERSONAL_SAFETY)

    override fun onSummaryClick() = showGroupPage(Section.SUMMARY, ScreenId.SYSTEM_GROUP_SUMMARY)

    override fun onFleetClick() = showGroupPage(Section.FLEET, ScreenId.SYSTEM_GROUP_FLEET)

    override fun onLocationsOverviewClick() = showGroupPage(Section.LOCATIONS_OVERVIEW, ScreenId.SYSTEM_GROUP_LOCATIONS_OVERVIEW)

    override fun onOccupancyClick() = showGroupPage(Section.OCCUPANCY, ScreenId.SYSTEM_GROUP_OCCUPANCY)

    override fun onThermostatsClick() = showGroupPage(Section.THERMOSTATS, ScreenId.SYSTEM_GROUP_THERMOSTATS)

    override fun onReportsClick() = showGroupPage(Section.REPORTS, ScreenId.SYSTEM_GROUP_REPORTS)

    override fun onUserAccessClick() = showGroupPage(Section.USER_ACCESS, ScreenId.SYSTEM_GROUP_USER_ACCESS)

    override fun onTemperaturesClick() = showGroupPage(Section.TEMPERATURES, ScreenId.SYSTEM_GROUP_TEMPERATURES)

    override fun onVideoClick() = showGroupPage(Section.VIDEO, ScreenId.SYSTEM_GROUP_VIDEO)

    override fun onUsersClick() = showGroupPage(Section.USERS, ScreenId.SYSTEM_GROUP_USERS)

    override fun onCommunityResidentClick() = showGroupPage(Section.COMMUNITY_RESIDENT, ScreenId.SYSTEM_GROUP_EMBER_COMMUNITY_RESIDENT_HOME)

    override fun onIdentityProviderSetupClick() = showGroupPage(Section.IDENTITY_PROVIDER_SETUP, ScreenId.SYSTEM_GROUP_IDENTITY_PROVIDER_SETUP)

    override fun onRestrictedAccessClick() = showGroupPage(Section.RESTRICTED_ACCESS, ScreenId.SYSTEM_GROUP_RESTRICTED_ACCESS)

    override fun onLoginInformationClick() = showGroupPage(Section.LOGIN_INFORMATION, ScreenId.SYSTEM_GROUP_LOGIN_INFORMATION)

    override fun onSupportClick() = showGroupPage(Section.SUPPORT, ScreenId.SYSTEM_GROUP_CONTACT_SUPPORT)

    /**
     * These Click variants reuse the matching Clicked handlers, so they make the same view calls
     * and, where the handler records one, the same analytics event.
     */
    override fun onNotificationsClick() = onPushClicked()

    override fun onWalletClick() = onWalletClicked()

    override fun onAboutClick() = onAboutClicked()

    override fun onLogoutClick() = onLogoutClicked()

    companion object {
        // The same key is written by onGroupClicked into the request extras and read back by
        // applySystemGroupMenu.
        private const val EXTRA_SYSTEM_GROUP_ID: String = "EXTRA_SYSTEM_GROUP_ID"

        // View type of the footer entry at the end of the menu
        private const val FOOTER_VIEW_TYPE: Int = 5
    }
}
