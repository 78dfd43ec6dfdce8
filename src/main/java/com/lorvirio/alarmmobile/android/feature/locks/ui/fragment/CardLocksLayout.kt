/*
 * Dashboard card that shows the customer's locks as pages of a ViewPager. refreshCard sends a
 * GetLocksListRequest, and onResponseReceived stores the result in locksListResponse, or hides the
 * card when the list is empty and isLoaded is true. refreshContent then calls onCardUpdated, which
 * turns the locks into presentables, feeds them to a LockPagerAdapter and updates the header issue
 * icon. Each page is a LockPage that pairs a SimpleDeviceView with a LockDeviceController. Its
 * update callback opens either an action sheet or a LockOptionsCard. Choosing an option there
 * sends a LockUnlockLocksRequest for that single lock.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui.fragment

import app.ui.setAccessibilityDescriptions
import app.actionsheet.ActionSheetLauncher
import app.analytics5.PendoAnalytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.listener.Updater2
import com.lorvirio.alarmmobile.android.feature.locks.actionsheet.LockActionSheetPresenter
import com.lorvirio.alarmmobile.android.view.LockOptionsCard
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import lockcommand.CommandData
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.dashboard.card.DashboardHostListener
import databinding.CardHeaderIssueBinding
import databinding.CardLocksFragmentBinding
import ui.adapters.BasePresenter
import app.items.FactoryRegistry
import app.permissions.gates.MobileOfflineStatusGate
import app.http.HttpException2
import app.teldezo.MwsRequest
import app.locks2.LockUnlockLocksCommand
import dravivo.LocksInAppScreen
import com.lorvirio.alarmmobile.android.feature.locks.actionsheet.LockActionSheetFactory
import app.locks.LocksFeature
import app.ambient.data.SystemGroupStoreDelegate
import app.list.adapter.ItemAdapter
import app.ui.contract.ViewBinder
import devicestatus.request.GetLatestDeviceStatusRequest
import app.dashboard.items.LockDashboardItem as LockPresentable
import feature.locks.GetLocksListRequest
import feature.locks.LockUnlockLocksRequest
import app.resources2.LayoutIds
import app.resources2.StringResources
import branding2.BrandedPermissionsChecker
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Defines the Locks Card layout
 */
@SuppressLint("ViewConstructor")
class CardLocksLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: dashboard5.DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: LocksDashboardCard,
) : AlarmCardLayout<LocksDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard),
    DashboardHostListener {
    /**
     * Shared state across the card. It is reset in bindContent, set by onResponseReceived and
     * hasData, and read by onCardUpdated and by each page's update.
     */
    private var locksListResponse: GetLocksListResponse? = null
    /**
     * The same list instance is cleared and refilled on every update rather than replaced.
     */
    private val lockPresentables: ArrayList<LockPresentable> by lazy { ArrayList() }
    private val layoutResource = LayoutIds.card_locks_fragment
    private val cardMetricId = LocksFeature.metricId()
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Restores the pager to the page the action sheet ended on. For example, an extra of 2
        // selects the third lock. Results without the extra leave the page unchanged.
        if (requestCode == ACTION_SHEET_REQUEST_CODE && intent.hasExtra(EXTRA_ACTION_SHEET_CURRENT_PAGE)) {
            viewPager?.currentItem = intent.getIntExtra(EXTRA_ACTION_SHEET_CURRENT_PAGE, 0)
        }
    }
    
    override fun bindContent(content: View) {
        val binding = CardLocksFragmentBinding.bind(content)
        viewPager = binding.viewPager
        tabMediatorLayout = binding.pageIndicator
        // Clearing the response makes hasData report the next cached response as new data.
        locksListResponse = null
    }
    
    override fun onDashboardShown() {
        super.showCard()
    }
    
    override fun onDashboardHidden() {
        super.hideCard()
    }
    
    /**
     * Any request error hides the card, because showError calls onDashboardHidden.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        showError()
    }
    
    override fun onBeforeContentInit() {
        super.onBeforeContentInit()
        // The content description is set when the issue-icon stub inflates. updateIssueIcon
        // triggers that inflation, so this listener must be registered first.
        headerBinding?.stubImportHeaderIcon?.setOnInflateListener { _, view ->
            val binding = CardHeaderIssueBinding.bind(view)
            binding.issueIcon.contentDescription =
                getStringRes(StringResources.accessibility_locks_dashboard_card_issue_icon)
        }
    }
    
    fun onEmptyResponse(extraData: Bundle?) {
        handleEmptyResponse()
    }
    
    /**
     * A locks response is ignored when it is empty and isLoaded is true: the card is hidden and
     * the stored response stays as it was. Otherwise the response is stored, the pages are rebuilt
     * and the incremental metric is restored. The dashboard timestamp is recorded only when
     * isLoaded is true and the view is attached.
     */
    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        if (response is GetLocksListResponse) {
            val isNewDashboard = dashboardCard.isLoaded()
            if (isNewDashboard && response.locks.isEmpty()) {
                hideCard()
            } else {
                locksListResponse = response
                refreshContent()
                restoreIncrementalMetric(extraData)
            }
            if (isNewDashboard && isAttachedToWindow) {
                DashboardTimer.recordTimestamp()
            }
        }
    }
    
    /**
     * Hides the card. Unlike onResponseReceived, it records the timestamp only when isLoaded is
     * false.
     */
    fun handleEmptyResponse() {
        onDashboardHidden()
        if (!dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }
    
    /**
     * Shows the issue icon in the card header when a lock reports an issue, hides it otherwise.
     */
    protected fun updateIssueIcon() {
        // Both conditions must hold: at least one presentable reports isBusy and the
        // MobileOfflineStatusGate permission passes. Inside with, layoutResource is the stub's
        // property, not this class's field, and setting VISIBLE on the stub inflates that layout.
        if (lockPresentables.any { it.isBusy() } &&
            hasPermission(MobileOfflineStatusGate())
        ) {
            headerBinding?.let { headerViews ->
                with(headerViews.stubImportHeaderIcon) {
                    layoutResource = LayoutIds.card_header_issue
                    visibility = View.VISIBLE
                }
            }
            return
        }
        // Any other case hides the icon, including when no locks have been loaded.
        headerBinding?.stubImportHeaderIcon?.visibility = View.GONE
    }
    
    override fun supportsPaging(): Boolean {
        return true
    }
    
    override fun showError() {
        onDashboardHidden()
    }
    
    /**
     * Sends the list request with the customer id and the card's cache validity. MwsRequest
     * carries the incremental metric bundle, which onResponseReceived later passes to
     * restoreIncrementalMetric as extraData.
     */
    override fun refreshCard() {
        super.refreshCard()
        val request = GetLocksListRequest(
            alarmApplication.customerId,
            true,
            dashboardCard.isCacheValid()
        )
        request.setListener(MwsRequest(request, alarmApplication, createIncrementalMetricBundle()))
        sendRequest(request)
    }
    
    override fun getContentLayoutResource(): Int {
        return layoutResource
    }
    
    override val metricId: String get() {
        return cardMetricId
    }
    
    override fun getPollingIds(): Set<Int> {
        return uberPollingManager.pollingLockIds
    }
    
    /**
     * Compares canonical class names, so only these three request types are routed to this card.
     */
    override fun isRequestHandled(requestClass: String): Boolean {
        return listOf(
            GetLocksListRequest::class.java.canonicalName,
            LockUnlockLocksRequest::class.java.canonicalName,
            GetLatestDeviceStatusRequest::class.java.canonicalName,
        ).contains(requestClass)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Informs the owning LocksDashboardCard after the base detach handling has run.
        dashboardCard.onCardDetached()
    }
    
    override fun refreshContent() {
        onCardUpdated(false)
    }
    
    /**
     * Pages are rebuilt only when a response is stored. LocksInAppScreen decides whether the
     * factory builds controllable presentables. An existing LockPagerAdapter is updated in place;
     * otherwise a new one is installed. An empty presentable list leaves the pager as it is and
     * does not show the card, but the issue icon is still refreshed.
     */
    override fun onCardUpdated(incrementalUpdate: Boolean) {
        super.onCardUpdated(incrementalUpdate)
        val response = locksListResponse
        if (response != null) {
            val hasControlPermission = hasPermission(LocksInAppScreen())
            val presentables = FactoryRegistry.getLockSource(alarmApplication, hasControlPermission)
                .createPresentableList(response.locks)
            lockPresentables.clear()
            lockPresentables.addAll(presentables)
            if (lockPresentables.isNotEmpty()) {
                val adapter = viewPager?.adapter as? LockPagerAdapter
                if (adapter != null) {
                    adapter.updateItems(lockPresentables)
                } else {
                    setPagerAdapter(LockPagerAdapter(lockPresentables))
                }
                onDashboardShown()
            }
            updateIssueIcon()
        }
    }
    
    fun hasHeaderAction(): Boolean {
        return true
    }
    
    /**
     * Gives TalkBack the card title together with an "open lock options" action description.
     */
    override fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        if (cardHeader != null) {
            cardHeader.setAccessibilityDescriptions(
                getStringRes(cardTitleResource),
                getStringRes(StringResources.accessibility_open_lock_options)
            )
        }
    }
    
    /**
     * With no cached response it returns false. With a cached response and nothing stored yet, it
     * stores it and returns true. After that it returns true only when the cached response differs
     * by equals from the stored one, and it stores the cached response in both cases.
     */
    override fun hasData(): Boolean {
        val response = getCachedResponse(GetLocksListResponse::class.java) ?: return false
        val currentResponse = locksListResponse
        if (currentResponse == null) {
            locksListResponse = response
            return true
        }
        val changed = currentResponse != response
        locksListResponse = response
        return changed
    }
    
    /**
     * Moves accessibility focus onto the newly selected page.
     */
    override fun onPageViewSelected(viewPagerPage: View) {
        viewPagerPage.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
    
    companion object {
        /**
         * The same code is handed to LockActionSheetFactory and checked in onActivityResult, so
         * the two must stay equal.
         */
        private const val ACTION_SHEET_REQUEST_CODE = 10005
        private const val EXTRA_ACTION_SHEET_CURRENT_PAGE = "EXTRA_ACTION_SHEET_CURRENT_PAGE"
    }
    
    /**
     * Builds one LockPage for each presentable.
     */
    private inner class LockPagerAdapter(
        items: List<LockPresentable>,
    ) : ItemAdapter<LockPage, LockPresentable>(items) {
        override fun createBinding(context: Context, item: LockPresentable): LockPage {
            return LockPage(item)
        }
    }
    
    /**
     * One pager page. The controller binds the presentable to the device view, and this page
     * receives card clicks and lock-option callbacks.
     */
    private inner class LockPage(
        presentable: LockPresentable,
    ) : ViewBinder<LockPresentable>, Updater2<Int?>, LockOptionsCard.LockOptionsListener {
        private val deviceView = SimpleDeviceView(context, SimpleDeviceView.Style.CARD)
        private val controller = LockDeviceController(deviceView, presentable)
        /**
         * Built lazily on first use with the controller's values at that moment, with a null
         * status passed as 0. Later status changes do not reach an options card that already
         * exists.
         */
        private val lockOptionsCard: LockOptionsCard by lazy {
            LockOptionsCard(
                cardOverlay,
                context,
                controller.getDeviceName(),
                controller.getDeviceStatus() ?: 0,
                controller.getDeviceId(),
                controller.isMalfunctioning(),
                controller.isToggleable()
            )
        }
        
        init {
            // Card clicks are wired only for presentables the controller reports as clickable.
            if (controller.isClickable()) {
                controller.setCardClickListener(this)
            }
            controller.refresh()
        }
        
        private fun showLockOptions() {
            lockOptionsCard.setListener(this)
            lockOptionsCard.show()
            showCardOverlay()
        }
        
        override fun getView(): View {
            return deviceView
        }
        
        /**
         * When BrandedPermissionsChecker passes, it opens an action sheet over all locks, starting
         * at the current pager page. It does nothing if either the response or the pager is
         * missing. Otherwise it shows the lock options card.
         */
        override fun update(status: Int?) {
            if (hasPermission(BrandedPermissionsChecker())) {
                val response = locksListResponse ?: return
                val pager = viewPager ?: return
                val launcher: ActionSheetLauncher<CommandData> =
                    LockActionSheetFactory(alarmApplication, listenerTag, ACTION_SHEET_REQUEST_CODE, "Dashboard")
                showActionSheet(
                    launcher.createDialog(
                        LockActionSheetPresenter(
                            alarmApplication,
                            SystemGroupStoreDelegate(),
                            requestManager,
                            response.locks,
                            pager.currentItem,
                            false
                        )
                    )
                )
                return
            }
            showLockOptions()
        }
        
        override fun bind(item: LockPresentable?) {
            controller.setItem(item)
        }
        
        /**
         * Releasing a page refreshes the controller.
         */
        override fun release() {
            controller.refresh()
        }
        
        override fun onLockOptionsClosed() {
            // Calls the base class's showError, bypassing this class's override that hides the
            // card.
            super@CardLocksLayout.showError()
        }
        
        override fun onOptionSelected(lockId: Int, desiredState: Int, lockName: CharSequence) {
            // A desiredState of 2 is tracked as "Lock". Every other value is tracked as "Unlock".
            PendoAnalytics.trackLocationEvent("Locks", "Dashboard", if (desiredState == 2) "Lock" else "Unlock")
            val lockIds = arrayListOf(lockId)
            // Only the selected lock is sent, so lockIds always holds exactly one id.
            val request = LockUnlockLocksRequest(selectedCustomerId, lockIds, desiredState, true)
            request.setListener(
                LockUnlockLocksCommand(request, alarmApplication, lockIds, desiredState, "Dashboard")
            )
            sendRequest(request)
            // showGateState is given both the unlock and lock messages and picks one using
            // desiredState.
            showGateState(
                desiredState,
                getFormattedString(StringResources.locks_unlock_command_sent_for, lockName),
                getFormattedString(StringResources.locks_lock_command_sent_for, lockName)
            )
            setRepeating(false)
            super@CardLocksLayout.showError()
        }
    }
    
    /**
     * Adds isToggleable on top of BasePresenter, taking its value from the presentable's
     * isBypassable.
     */
    private inner class LockDeviceController(
        deviceView: SimpleDeviceView,
        private val presentable: LockPresentable,
    ) : BasePresenter<SimpleDeviceView, LockPresentable, Int>(deviceView, presentable) {
        fun isToggleable(): Boolean {
            return presentable.isBypassable()
        }
    }
}
