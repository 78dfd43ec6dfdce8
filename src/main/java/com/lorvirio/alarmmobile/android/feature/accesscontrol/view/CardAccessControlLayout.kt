/*
 * Dashboard card that shows access-control readers as pages of a pager. refreshCard sends a
 * ReaderPollType poll. The response arrives in onResponseReceived, is stored, and refreshContent
 * rebuilds the pages from the cached GetReadersListResponse. Each page is a ReaderViewHolder
 * around a SimpleDeviceView. A click with an actionable status either opens an action sheet or
 * shows an inline CommandConfirmation, and a confirmation sends a buzz-open or lock/unlock
 * request. bindContent must run before refreshContent, because it creates the reader list that
 * refreshContent reads.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import commandui.CommandConfirmation
import app.accesscontrol.dashboard.AccessControlClient
import app.actionsheet.ActionSheetLauncher
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardHostListener
import app.dashboard.items.ReaderDashboardItem
import app.fragment.args.TargetFragmentArgs
import app.http.HttpException2
import app.items.FactoryRegistry
import app.listener.Updater2
import app.teldezo.MwsRequest
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.binding2.DeviceItemIndicatorBinding
import ui.adapters.BasePresenter
import app.webservice.coroutine.ResponseBase
import app.security.WebRequest
import app.analytics5.PendoAnalytics
import accesscontrol2.ActionSheetDependencyProvider
import accesscontrol2.ReaderUtils
import telrevo.request.ReaderPollType
import accesscontrol.AccessControl
import app.list.adapter.ItemAdapter
import app.ui.contract.ViewBinder as DeviceViewHolder
import com.lorvirio.alarmmobile.android.feature.accesscontrol.actionsheet.AccessControlActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import intercom.BaseIntercomRequest
import intercom.OpenCloseIntercomRequest as MultiIntercomRequest
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.listener.BuzzOpenRequestListener
import app.accesscontrol.request.OpenCloseReaderRequest
import ui.permissions.ControlAnyPermissionCheck
import ui.permissions.DoorsAllPermissionCheck
import ui.permissions.DoorsAnyPermissionCheck
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import branding2.BrandedPermissionsChecker

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardAccessControlLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: AccessControlDashboardCard
) : AlarmCardLayout<AccessControlDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard),
    DashboardHostListener {

    companion object

    private var binding: DeviceItemIndicatorBinding? = null

    /**
     * This list is created in bindContent. Reading it earlier, as refreshContent does through its
     * size, throws UninitializedPropertyAccessException.
     */
    private lateinit var readerItems: ArrayList<ReaderDashboardItem>
    /**
     * Holds the last readers response seen. hasData uses it for change detection, and handleStatus
     * reads it with !!, so an action sheet needs at least one response first.
     */
    private var readerResponse: GetReadersListResponse? = null

    override fun getContentLayoutResource(): Int = LayoutIds.card_device_container_fragment

    override val metricId: String = AccessControl.metricId()

    override fun getPollingIds(): Set<Int> = ReaderUtils.getPollingIds(uberPollingManager)

    /**
     * Matches on canonical class names, so only these three exact request classes count as
     * handled, not their subclasses.
     */
    override fun isRequestHandled(requestClass: String): Boolean {
        return ReaderPollType::class.java.canonicalName == requestClass || MultiIntercomRequest::class.java.canonicalName == requestClass || BaseIntercomRequest::class.java.canonicalName == requestClass
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    override fun usesLayoutHost(): Boolean {
        return true
    }

    override fun supportsPaging(): Boolean {
        return true
    }

    /**
     * The poll carries the customer id, a fixed true flag and the card's cache validity. Its
     * MwsRequest listener wraps the incremental metric bundle, which onResponseReceived later
     * restores from its extra data.
     */
    override fun refreshCard() {
        super.refreshCard()

        val request =
            ReaderPollType(alarmApplication.customerId, true, dashboardCard.isCacheValid())

        request.setListener(MwsRequest(request, alarmApplication, createIncrementalMetricBundle()))
        sendRequest(request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        super.onActivityResult(requestCode, resultCode, intent)

        // 10003 is the request code that handleStatus gives to TargetFragmentArgs, so this path
        // restores the page the action sheet was on. The default of 0 is never used, because the
        // extra is checked first.
        if (requestCode == 10003 && intent.hasExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE")) {
            if (viewPager != null) {
                viewPager!!.setCurrentItem(
                    intent.getIntExtra(
                        "EXTRA_ACTION_SHEET_CURRENT_PAGE",
                        0
                    )
                )
            }
        }
    }

    public override fun onDashboardShown() {
        super.showCard()
    }

    public override fun onDashboardHidden() {
        super.hideCard()
    }

    /**
     * Returns true only when a cached response exists and is either the first one seen or unequal
     * to the stored one. A missing cache returns false and leaves readerResponse as it was. For
     * example, if the same cached response is seen twice, the first call returns true and the
     * second returns false.
     */
    override fun hasData(): Boolean {
        var hasChanged = false
        val response: GetReadersListResponse? =
            getCachedResponse(GetReadersListResponse::class.java)

        if (response != null) {
            val previousData = readerResponse
            if (previousData == null) {
                hasChanged = true
                readerResponse = response
            } else {
                hasChanged = previousData != response
                readerResponse = response
            }
        }

        return hasChanged
    }

    /**
     * On a card that has already loaded, an empty reader list only notifies the host:
     * readerResponse keeps its old value and the content is not rebuilt.
     */
    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        if (response is GetReadersListResponse) {
            val loaded = dashboardCard.isLoaded()

            if (loaded && (response.getReaders().isEmpty())) {
                notifyFragmentHost()
            } else {
                readerResponse = response

                refreshContent()
                restoreIncrementalMetric(extraData)
            }

            // refreshContent records the timestamp before the card loads, so this covers responses
            // that arrive after loading while the card is attached.
            if (loaded && isAttachedToWindow) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        refreshContent()
    }

    /**
     * Any request error hides the card, whatever the request was.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        onDashboardHidden()
    }

    /**
     * Builds from the cache rather than from readerResponse, so the two can differ after an empty
     * response on a loaded card. Item building depends on the control-any permission.
     */
    override fun refreshContent() {
        val response: GetReadersListResponse? =
            getCachedResponse(GetReadersListResponse::class.java)
        val adapterBuilder = FactoryRegistry.getReaderSource(
            alarmApplication,
            hasPermission(
                ControlAnyPermissionCheck()
            )
        )
        val newReaders = adapterBuilder.buildItems(response?.getReaders())

        val newCount = newReaders.size
        // The adapter is replaced only when the page count changes. For example, going from 3
        // readers to 3 updates the existing adapter in place, while going from 3 to 4 installs a
        // new ReaderAdapter.
        val countChanged = newCount != readerItems.size

        readerItems.clear()
        readerItems.addAll(newReaders)

        // When the new list is empty the pager keeps its old adapter, but the card is still shown
        // below.
        if (!readerItems.isEmpty()) {
            if (countChanged) {
                setPagerAdapter(ReaderAdapter(readerItems))
            } else {
                val adapter = viewPager?.adapter as? ReaderAdapter
                adapter?.updateItems(readerItems)
            }
        }

        onDashboardShown()

        if (!dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    /**
     * One holder per pager page. It acts as the card click target, receiving Updater2 status
     * updates, and as the listener for inline command confirmations.
     */
    private inner class ReaderViewHolder : DeviceViewHolder<ReaderDashboardItem>,
        Updater2<Int>, CommandConfirmation.Listener {

        private val moduleView: SimpleDeviceView
        private val presenter: BasePresenter<SimpleDeviceView, ReaderDashboardItem, Int>

        constructor(readerItem: ReaderDashboardItem) {
            this.moduleView = SimpleDeviceView(context, SimpleDeviceView.Style.CARD)
            this.presenter = BasePresenter(this.moduleView, readerItem)
            // The click listener is attached only for clickable items, so non-clickable readers
            // never reach handleStatus.
            if (presenter.isClickable()) {
                presenter.setCardClickListener(this)
            }
            presenter.refresh()
        }

        override fun getView(): View {
            return moduleView
        }

        override fun bind(readerItem: ReaderDashboardItem) {
            presenter.setItem(readerItem)
        }

        /**
         * buzzOpen picks the intercom buzz request; otherwise desiredState drives a lock or unlock
         * request. Either path then turns repeating off and calls showError on the card.
         */
        override fun onCommandConfirmed(
            deviceId: Int,
            desiredState: Int,
            deviceName: CharSequence,
            buzzOpen: Boolean
        ) {
            if (buzzOpen) {
                sendBuzzOpenCommand(deviceId, deviceName)
            } else {
                sendLockUnlockCommand(deviceId, deviceName, desiredState)
            }
            this@CardAccessControlLayout.setRepeating(false)
            this@CardAccessControlLayout.showError()
        }

        /**
         * Expects a non-null status. The value is cast to Number before handling.
         */
        override fun update(`object`: Int?) {
            val status = (`object` as Number).toInt()
            handleStatus(status)
        }

        fun handleStatus(status: Int) {
            // Statuses that fail the permission check are ignored silently.
            if (!isStatusActionable(status)) {
                return
            }

            // With the branded permission, the action sheet gets every reader, the current page
            // index (0 if there is no pager) and request code 10003. Otherwise the inline
            // confirmation is used.
            if (hasPermission(BrandedPermissionsChecker())) {
                val launcher: ActionSheetLauncher<AccessControlClient> = TargetFragmentArgs(
                    alarmApplication, this@CardAccessControlLayout.listenerTag, 10003
                )
                val actionSheetPresenter = AccessControlActionSheetPresenter(
                    alarmApplication,
                    ActionSheetDependencyProvider(alarmApplication, SystemGroupStoreDelegate(), requestManager),
                    readerResponse!!.getReaders(),
                    viewPager?.currentItem ?: 0,
                    activity.activeContentFragment?.listenerTag ?: ""
                )

                showDialog(launcher.createDialog(actionSheetPresenter))
            } else {
                // If there is no card overlay, the method returns without showing a confirmation
                // or the overlay.
                CommandConfirmation(
                    cardOverlay ?: return,
                    context,
                    presenter.getDeviceName(),
                    presenter.getProgress(),
                    presenter.getDeviceId()
                ).also { it.setListener(this) }.show()

                this@CardAccessControlLayout.showCardOverlay()
            }
        }

        /**
         * Every actionable status needs control-any, and the second permission depends on the
         * status. For example, status 3 is actionable only with both control-any and doors-any.
         * Any status not listed returns false.
         */
        private fun isStatusActionable(status: Int): Boolean {
            return when (status) {
                // These statuses need the doors-all permission.
                2, 3523, 1000001 -> {
                    hasPermission(ControlAnyPermissionCheck()) &&
                            hasPermission(DoorsAllPermissionCheck())
                }

                // These statuses need the doors-any permission.
                0, 3 ->
                    hasPermission(ControlAnyPermissionCheck())
                        && hasPermission(DoorsAnyPermissionCheck())

                else -> false
            }
        }

        override fun onClose() {
            this@CardAccessControlLayout.showError()
        }

        override fun release() {
            presenter.refresh()
        }
    }

    /**
     * The request targets the selected customer and the "Dashboard" location. After sending, it
     * logs the analytics event and announces the localized phrase formatted with the device name.
     */
    private fun sendBuzzOpenCommand(deviceId: Int, deviceName: CharSequence) {
        val request = BaseIntercomRequest(selectedCustomerId, deviceId)

        request.setListener(
            BuzzOpenRequestListener(
                request,
                alarmApplication,
                deviceId,
                "Dashboard"
            )
        )

        sendRequest(request)

        PendoAnalytics.trackLocationEvent(
            "Access Control",
            "Dashboard",
            "Buzz Open"
        )

        val label = String.format(
            getStringRes(StringResources.reader_buzz_open_command_sent),
            deviceName
        )
        announcePhrase(label)
    }

    /**
     * A single reader is sent as a one-element id list.
     */
    private fun sendLockUnlockCommand(deviceId: Int, deviceName: CharSequence, desiredState: Int) {
        val deviceIds = arrayListOf(deviceId)
        // Build the request object.
        val request =
            MultiIntercomRequest(selectedCustomerId, deviceIds, desiredState, true)
        request.setListener(
            OpenCloseReaderRequest(
                request,
                alarmApplication, desiredState,
                "Dashboard"
            )
        )

        // Send the request to the server.
        sendRequest(request)

        // Only desiredState 2 is labelled as a lock, and every other state is labelled as an
        // unlock.
        val eventDescription = if (desiredState == 2) {
            "AC Lock"
        } else {
            "AC Unlock"
        }

        PendoAnalytics.trackLocationEvent(
            "Access Control",
            "Dashboard",
            eventDescription
        )

        // Both texts are formatted here, and showGateState receives them together with
        // desiredState.
        val unlockedText = String.format(
            getStringRes(StringResources.reader_unlock_command_sent),
            deviceName
        )
        val lockedText: String =
            String.format(getStringRes(StringResources.reader_lock_command_sent), deviceName)

        showGateState(desiredState, unlockedText, lockedText)
    }

    /**
     * Creates one ReaderViewHolder per item, using the item given for that page.
     */
    private inner class ReaderAdapter(readerItems: ArrayList<ReaderDashboardItem>) :
        ItemAdapter<ReaderViewHolder, ReaderDashboardItem>(readerItems) {
        override fun createBinding(
            context: Context,
            item: ReaderDashboardItem
        ): ReaderViewHolder {
            return ReaderViewHolder(item)
        }
    }

    /**
     * Creates the reader list and wires the pager and its indicator from the binding. Later calls
     * must not run before this one.
     */
    override fun bindContent(content: View) {
        readerItems = ArrayList<ReaderDashboardItem>()

        val binding = DeviceItemIndicatorBinding.bind(content)
        tabMediatorLayout = binding.indicatorLayout
        viewPager = binding.pager

        viewPager?.apply {
            contentDescription = getStringRes(StringResources.menu_access_control)
        }

        this.binding = binding
    }
}
