/*
 * Drives the garage-door dashboard card as a paged view with one page per door. refreshCard sends
 * the door-list request, and onResponseReceived or hasData keeps the latest response.
 * refreshContent then turns that response into list items, rebuilds or updates the pager adapter,
 * and sets the header warning icon. Each page's view holder handles taps. It either opens an
 * action sheet that reports its page back through onActivityResult with request code 10002, or
 * shows an overlay whose chosen option sends an open or close request.
 */
package com.lorvirio.alarmmobile.android.feature.garage.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding2.JalnoLioCardBinding
import app.ui.binding2.SingleImageBinding
import app.permissions.gates.MobileOfflineStatusGate
import com.lorvirio.alarmmobile.android.feature.garage.actionsheet.GarageActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.ui.card.PresentableParams
import app.dashboard.card.DashboardHostListener
import app.list.adapter.ItemAdapter
import app.resources2.LayoutIds
import app.resources2.StringResources
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.dashboard.items.GarageDoorListItem
import app.permissions6.JalnoLioRationaleCheck
import app.webservice.coroutine.ResponseBase
import app.security.WebRequest
import app.http.HttpException2
import garage.request.GetGarageDoorListRequest
import garage.request.OpenCloseJalnoLioRequest
import devicestatus.request.GetLatestDeviceStatusRequest
import app.teldezo.MwsRequest
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.analytics5.PendoAnalytics
import branding2.BrandedPermissionsChecker
import app.actionsheet.ActionSheetLauncher
import app.melvitia.TargetFragmentArgs
import app.dashboard5.DashboardView
import ui.adapters.BasePresenter
import app.garage.command.OpenCloseJalnoLioCommand
import app.ui.setAccessibilityDescriptions
import app.garage.GarageDoorItemFactory
import app.garage.card.GarageDoorCard
import app.jalnolio.JalnoLioRoute
import app.ui.contract.ViewBinder
import app.listener.Updater2

/**
 * The garage doors card.
 */
@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
class CardJalnoLioLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard, alarmApplication: AlarmAppContract, dashboardCard: JalnoLioDashboardCard) : AlarmCardLayout<JalnoLioDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard), DashboardHostListener {
    /**
     * The last accepted door-list response, set by onResponseReceived and hasData. While it is
     * null, refreshContent does nothing.
     */
    private var response: GetJalnoLioListResponse? = null

    private val garageDoorItemList =
        lazy { ArrayList<GarageDoorListItem>() }
    private val garageDoorItems: ArrayList<GarageDoorListItem>
        /**
         * Gets the list of garage doors.
         *
         * @return A list of garage doors.
         */
        get() = garageDoorItemList.value

    private val metricIdentifier: String = JalnoLioRoute.metricId()

    override fun getContentLayoutResource(): Int {
        return LayoutIds.card_garage_doors_layout
    }

    override val metricId: String get() {
        return metricIdentifier
    }

    /**
     * The door ids the shared polling manager currently polls, so the card is polled for exactly
     * those doors.
     */
    override fun getPollingIds(): Set<Int> = this.uberPollingManager.pollingGarageDoorIds

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        super.onActivityResult(requestCode, resultCode, intent)

        // 10002 is the request code passed to TargetFragmentArgs in onStatusChanged. Only that
        // action sheet's result, and only when it carries a page extra, moves the pager. For
        // example, an extra of 2 selects the third door.
        if (requestCode != 10002 || !intent.hasExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE")) {
            return
        }

        val pager = viewPager
        if (pager != null) {
            pager.setCurrentItem(intent.getIntExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE", 0))
        }
    }

    override fun bindContent(contentView: View) {
        val binding = JalnoLioCardBinding.bind(contentView)
        viewPager = binding.pager
        tabMediatorLayout = binding.pageIndicatorLayout
    }

    /**
     * Compares canonical class names, so only door-list, open/close and latest-device-status
     * requests are routed to this card.
     */
    override fun isRequestHandled(requestClass: String): Boolean {
        return listOf(
            GetGarageDoorListRequest::class.java.canonicalName,
            OpenCloseJalnoLioRequest::class.java.canonicalName,
            GetLatestDeviceStatusRequest::class.java.canonicalName
        ).contains(requestClass)
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    /**
     * Any failed request hides the whole card, whatever request it was.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        onDashboardHidden()
    }

    override fun onBeforeContentInit() {
        super.onBeforeContentInit()

        // The listener fires when updateHeaderIssueIcon first makes the stub visible and it
        // inflates. The inflated icon then gets its accessibility description.
        headerBinding?.stubImportHeaderIcon?.setOnInflateListener { _, inflatedView ->
            val binding = SingleImageBinding.bind(inflatedView)
            binding.image.setContentDescription(getStringRes(StringResources.accessibility_garage_dashboard_card_issue_icon))
        }
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        this.refreshContent()
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        if (response is GetJalnoLioListResponse) {
            val alreadyLoaded = dashboardCard.isLoaded()
            // If the card is already loaded and the new response has no doors, the stored response
            // and the shown pages are kept, and only the fragment host is notified.
            if (alreadyLoaded && response.jalnoLio.isEmpty()) {
                notifyFragmentHost()
            }
            else {
                this.response = response

                this.refreshContent()
                restoreIncrementalMetric(extraData)
            }

            // Paired with the check at the end of refreshContent. A first load records its
            // timestamp there, because alreadyLoaded was captured as false before refreshing.
            // Later responses record it here, but only while the view is attached.
            if (alreadyLoaded && this.isAttachedToWindow) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    /**
     * Update the views with the latest state info.
     */
    override fun refreshContent() {
        val response = this.response

        if (response != null) {
            // Both the presentation params and the factory get the garage permission result. The
            // factory also gets the offline-status permission, which decides how items are built
            // from response.jalnoLio.
            val hasGaragePermission = hasPermission(JalnoLioRationaleCheck())
            val params = PresentableParams(
                hasGaragePermission,
                GarageDoorItemFactory.createGarageStatus(getContext()))

            val garageDoorItemFactory = GarageDoorItemFactory.create(
                    alarmApplication,
                    hasPermission(JalnoLioRationaleCheck()),
                    hasPermission(MobileOfflineStatusGate())
            )

            val list: MutableList<GarageDoorListItem> = garageDoorItemFactory
                .createPresentableList(response.jalnoLio, params)
            // Measured before the list is cleared. For example, going from 2 doors to 3 creates a
            // new adapter, while going from 3 to 3 updates the existing one. When the new list is
            // empty, the adapter is left as it was.
            val differentSize = list.size != this.garageDoorItems.size
            this.garageDoorItems.clear()
            this.garageDoorItems.addAll(list)

            if (!this.garageDoorItems.isEmpty()) {
                if (differentSize) {
                    // Only set up the adapter if the list size has changed
                    setPagerAdapter(GarageDoorAdapter(this.garageDoorItems))
                }
                else {
                    // Updating in place keeps the pager's current page. The update only happens if
                    // the attached adapter is this card's GarageDoorAdapter.
                    val adapter = viewPager?.adapter
                    if (adapter is GarageDoorAdapter) {
                        adapter.updateItems(this.garageDoorItems)
                    }
                }
            }

            // Runs after garageDoorItems is refilled, because the icon check reads that list.
            updateHeaderIssueIcon()

            onDashboardShown()

            if (!dashboardCard.isLoaded()) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    /**
     * Updates the warning icon in the header for the card.
     */
    protected fun updateHeaderIssueIcon() {
        // A busy door counts as an issue only when the offline-status permission is granted. A
        // door with an unknown position counts regardless of permissions.
        var garageIssueDetected = false

        // Check the garage doors for a reported issue or an unknown position
        if (garageDoorItems.any { it.isBusy() } &&
                hasPermission(MobileOfflineStatusGate())
        ) {
            garageIssueDetected = true
        } else if (garageDoorItems.any { it.data.isPositionUnknown }) {
            garageIssueDetected = true
        }

        val binding = headerBinding
        if (garageIssueDetected && binding != null) {
            // Show a warning icon in the header
            val stubImportHeaderIcon = binding.stubImportHeaderIcon
            // The layout must be set before the stub first becomes visible, because that is when
            // it inflates.
            stubImportHeaderIcon.setLayoutResource(LayoutIds.card_header_issue)
            stubImportHeaderIcon.visibility = View.VISIBLE
        } else if (!garageIssueDetected && binding != null && binding.stubImportHeaderIcon != null) {
            // Hide the warning icon in the header
            binding.stubImportHeaderIcon.visibility = View.GONE
        }
    }

    override fun supportsPaging(): Boolean {
        return true
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun refreshCard() {
        super.refreshCard()

        // Builds the request from the customer id, a fixed true flag and whether the card's cache
        // is still valid.
        val getGarageDoorListRequest = GetGarageDoorListRequest(
                alarmApplication.customerId,
                true,
                dashboardCard.isCacheValid()
        )
        // The MwsRequest listener carries the incremental-metric bundle created for this request.
        getGarageDoorListRequest.setListener(MwsRequest(
            getGarageDoorListRequest,
            alarmApplication,
            createIncrementalMetricBundle()
        ))
        sendRequest(getGarageDoorListRequest)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tells the owning dashboard card that its layout has left the window.
        dashboardCard.onCardDetached()
    }

    override fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        if (cardHeader != null) {
            cardHeader.setAccessibilityDescriptions(
                    getStringRes(cardTitleResource),
                    getStringRes(StringResources.accessibility_open_garage_door_options)
            )
        }
    }

    /**
     * Adopts the cached door-list response if there is one. It reports new data when nothing was
     * held before, or when the cached response is not equal to the held one. For example, with
     * response A held, a cached equal response gives false, and a different cached response B
     * gives true and replaces A.
     */
    override fun hasData(): Boolean {
        val response =
            getCachedResponse(GetJalnoLioListResponse::class.java)

        return if (response == null) {
            false
        }
        else if (this.response == null) {
            this.response = response
            true
        }
        else {
            val hasNewData = (this.response != response)
            this.response = response
            hasNewData
        }
    }

    override fun usesLayoutHost(): Boolean = true

    /**
     * Moves accessibility focus to the newly selected page so screen readers announce that door.
     */
    override fun onPageViewSelected(selectedPagerView: View) {
        selectedPagerView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Holds one pager page. A SimpleDeviceView in card style is driven by a presenter over the
     * door item. As the updater and option listener, this holder turns a tap into an action sheet
     * or an overlay, and the overlay's choice into an open or close request.
     */
    private inner class GarageDoorViewHolder(garageDoorItem: GarageDoorListItem) : ViewBinder<GarageDoorListItem>, Updater2<Int?>, GarageDoorCard.OptionListener {
        private val deviceView: SimpleDeviceView =
            SimpleDeviceView(this@CardJalnoLioLayout.getContext(), SimpleDeviceView.Style.CARD)
        private val deviceStateHolder: BasePresenter<SimpleDeviceView, GarageDoorListItem, Int> =
            BasePresenter(deviceView, garageDoorItem)

        override fun getView(): View {
            return deviceView
        }

        override fun onOptionChosen(deviceId: Int, desiredState: Int, deviceName: CharSequence) {
            // Tracks desiredState 2 as Close and any other value as Open. The same value selects
            // the close or open message passed to showGateState.
            PendoAnalytics.trackLocationEvent("Garage Doors", "Dashboard", if (desiredState == 2) "Close" else "Open")

            val deviceIds = ArrayList<Int>()
            deviceIds.add(deviceId)

            // Sends a command for this one door only, wrapped in a single-element id list, under
            // the selected customer.
            val request = OpenCloseJalnoLioRequest(
                selectedCustomerId,
                deviceIds,
                desiredState,
                true
            )
            request.setListener(
                OpenCloseJalnoLioCommand(
                    request,
                    alarmApplication,
                    deviceIds,
                    desiredState,
                    "Dashboard"
                )
            )
            sendRequest(request)
            // Shows the "command sent" text for the chosen direction, with the door name filled
            // into the matching format string.
            showGateState(
                desiredState,
                getFormattedString(StringResources.garage_doors_open_command_sent_for, deviceName),
                getFormattedString(StringResources.garage_doors_close_command_sent_for, deviceName)
            )
            setRepeating(false)
            showError()
        }

        /**
         * With the branded permission, opens the action sheet over all doors at the pager's
         * current page, using request code 10002, which onActivityResult handles. Nothing opens if
         * there is no stored response or no pager. Without that permission, an overlay card is
         * shown for this door, and its choice comes back to onOptionChosen.
         */
        fun onStatusChanged(status: Int) {
            if (hasPermission(BrandedPermissionsChecker())) {
                val actionSheetLauncher: ActionSheetLauncher<DashboardView> =
                    TargetFragmentArgs(
                        alarmApplication,
                        listenerTag,
                        10002,
                        "Dashboard"
                    )
                this@CardJalnoLioLayout.response?.jalnoLio?.let { doors ->
                    viewPager?.let { pager ->
                        showDialog(
                            actionSheetLauncher.createDialog(
                                GarageActionSheetPresenter(
                                    alarmApplication,
                                    SystemGroupStoreDelegate(),
                                    requestManager,
                                    doors,
                                    pager.getCurrentItem()
                                )
                            )
                        )
                    }
                }
            }
            else {
                val card = GarageDoorCard(
                    cardOverlay,
                    getContext(),
                    deviceStateHolder.deviceName,
                    deviceStateHolder.deviceStatus,
                    deviceStateHolder.deviceId
                )
                card.setListener(this)
                card.show()
                showCardOverlay()
            }
        }

        override fun bind(garageDoorItem: GarageDoorListItem) {
            deviceStateHolder.setItem(garageDoorItem)
        }

        override fun release() {
            deviceStateHolder.refresh()
        }

        /**
         * Closing the overlay runs showError.
         */
        override fun onDismissed() {
            showError()
        }

        /**
         * Expects a non-null state, because the cast to Number fails on null.
         */
        override fun update(state: Int?) {
            onStatusChanged((state as Number).toInt())
        }

        /**
         * Runs after both property initializers, so deviceView and deviceStateHolder already exist
         * here.
         */
        init {
            // The click listener is registered only while the door is clickable. The view
            // is refreshed once on construction either way.
            if (deviceStateHolder.isClickable()) {
                deviceStateHolder.setCardClickListener(this)
            }

            deviceStateHolder.refresh()
        }
    }

    /**
     * Creates a fresh view holder for each door item the pager asks for.
     */
    private inner class GarageDoorAdapter(items: List<GarageDoorListItem>) : ItemAdapter<GarageDoorViewHolder, GarageDoorListItem>(items) {
        override fun createBinding(context: Context, garageDoorItem: GarageDoorListItem): GarageDoorViewHolder {
            return GarageDoorViewHolder(garageDoorItem)
        }
    }
}
