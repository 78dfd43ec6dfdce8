/*
 * Shows a dashboard card with one pager page per thermostat entry, a header row of status icons
 * and a footer section for remote temperature sensors. The card presenter pushes entries into
 * showPresentableItems, which fills the shared thermostatEntries list and either builds a new
 * pager adapter or updates the current one. Each page is a ThermostatContentPagerPage with its own
 * presenter, and the page asks the card to show dialogs and action sheets. Results from those come
 * back through onActivityResult by request code and go either to the card presenter or, as a
 * notifyItemChanged payload, to the current page. The header icon binding exists only once its
 * stub is inflated, so every icon access goes through inflatedHeaderIcons.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import app.analytics5.PendoAnalytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import app.core2.AlarmAppContract
import app.list.adapter.ItemAdapter
import app.ui.contract.PageViewHolder
import app.ui.contract.ViewBinder
import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatActionSheetSettingRowItemModel
import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatMalfunctionActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.CardThermostatsPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.CardThermostatsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatPresenterImpl
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.CardThermostatsView
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatDeviceViewV1Impl
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatDeviceViewV2Impl
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewSetupWizardFragment
import com.lorvirio.alarmmobile.android.presenter.AlarmMVPCardContent
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.commonui.view.layout.CardFooterLayout
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.card.DashboardHostListener
import dashboard3.DashboardTab
import databinding.CardPagerBinding
import app.ui.binding2.ThermostatHeaderBinding
import app.device2.ThermostatStateItem
import app.device2.ThermostatState
import app.request.RequestAndState
import app.resources2.LayoutIds
import app.resources2.StringResources
import thermostatactionsheets.ThermostatMalfunctionActionSheetFactory
import app.thermostat2.ThermostatEventTransparencyListener
import app.thermostat2.ThermostatSectionView
import app.thermostat2.ThermostatSettingsView
import app.schedule.ThermostatRequestBuilderImpl as CallSessionHost
import app.schedule.ThermostatCommandInterface
import app.schedule.ThermostatRequestFactoryImpl
import app.thermostat4.ThermostatPresenter2
import app.thermostat4.ThermostatAdapter as ThermostatPresenterV1
import app.thermostat4.ThermostatDeviceAdapter as ThermostatPresenterV2
import app.thermostat3.ThermostatViewHelper
import app.dashboard.items.ThermostatItemEntry
import thermostat.flags.ThermostatUiFlag
import thermostatstate.ThermostatsPresenterHelper as ThermostatPresenterHelper
import thermostats.ThermostatsTab
import com.lorvirio.alarmmobile.android.feature.thermostat.permission.RtsReadPermissionChecker
import app.thermostat.request.GetThermostatsListRequest
import app.thermostat.request.SetThermostatModeRequest
import thermostat.FanMode
import thermostat.FanSpeed
import thermostat.AlertEvent as ThermostatEventStatusType
import app.http.HttpException2
import app.security.WebRequest
import app.screen2.ScreenId

/**
 * The card is both the view that CardThermostatsPresenter drives and a DashboardHostListener, so
 * dashboard show and hide events map onto showCard and hideCard.
 */
@SuppressLint("ViewConstructor")
class CardThermostatsLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardHost, alarmApplication: AlarmAppContract, dashboardCard: ThermostatsCardDefinition) :
    AlarmMvpCardLayout<ThermostatCommandInterface, CardThermostatsView, CardThermostatsPresenter, ThermostatsCardDefinition>(
        activity, dashboardHost, alarmApplication, dashboardCard
    ), DashboardHostListener, CardThermostatsView {

    /**
     * This is assigned only by the inflate listener set in bindContent. Reading it before the stub
     * inflates throws UninitializedPropertyAccessException, which is why resetHeaderIcons calls
     * inflatedHeaderIcons first.
     */
    private lateinit var headerIconsLayoutBinding: ThermostatHeaderBinding
    /**
     * Created in bindContent. showThermostats and the footer tab listener use it, so bindContent
     * must run before either is called.
     */
    private lateinit var thermostatsCardFooter: ThermostatSectionView
    private lateinit var cardFooterLayout: CardFooterLayout
    /**
     * The card owns this list and replaces its contents in place rather than swapping the
     * reference. The same instance is passed to new pager adapters and to the malfunction sheet
     * presenter, and pager positions index into it in onPageChanged, showMalfunctionActionSheet
     * and openDeviceTemperatureSettings.
     */
    private val thermostatEntries: ArrayList<ThermostatItemEntry> = ArrayList()
    /**
     * A page's showModeSettings sets this flag. onActivityResult passes it along for request code
     * 1 and clears it before sending the request for code 10030.
     */
    private var showOptOutDialog: Boolean = false
    /**
     * Holds the adapter this card created. It is released before being replaced and again in
     * onDestroy, and it is the only route for notifyPageResult.
     */
    private var pagerAdapter: ThermostatPagerAdapter? = null
    private var thermostatsListResponse: GetThermostatsListResponse? = null
    override fun getContentLayoutResource(): Int = LayoutIds.card_thermostats_layout

    /**
     * A new ThermostatPresenterHelper is built for each presenter instance.
     */
    override fun createPresenter(): CardThermostatsPresenter {
        return CardThermostatsPresenterImpl(alarmApplication, multiSystemAccessManager, requestManager, dashboardCard, ThermostatPresenterHelper())
    }

    /**
     * Dispatches on requestCode. For codes 0, 1, 2 and 10030, only resultCode 1 leads to any
     * action. Code 3 restores the pager position, and code 10020 forwards whatever resultCode
     * arrives.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent
    ) {
        val extras = intent.getBundleExtra("extra_args")
        // Falls back to -1 when there is no "extra_args" bundle or no "deviceId" key, and -1 is
        // then passed to the presenter unchanged.
        val thermostatId = extras?.getInt("deviceId", -1) ?: -1
        when (requestCode) {
            // The flag must be put on the intent before showPresentableItems runs, because that
            // method reads it from the same intent to decide which field of the matching
            // thermostat to overwrite.
            0 ->
                if (resultCode == 1) {
                    getPresenter().submitEventTransparency(thermostatId, ThermostatRequestFactoryImpl(), CallSessionHost(selectedCustomerId), intent)
                    intent.putExtra("USER_DESIRED_THERMOSTAT_SCHEDULE_SETTING", true)
                    showPresentableItems(getPresenter().getPresentableThermostats(), intent)
                }
            1 ->
                if (resultCode == 1) {
                    // Sends the current showOptOutDialog value, which is whatever the last
                    // showModeSettings call stored.
                    getPresenter().requestEventTransparency(thermostatId, CallSessionHost(selectedCustomerId), showOptOutDialog, intent)
                }
            2 ->
                if (resultCode == 1) {
                    // Marks the intent as a fan mode result so that showPresentableItems writes
                    // the chosen setting into runCount rather than fanSpeed.
                    getPresenter().submitThermostatRequest(thermostatId, CallSessionHost(selectedCustomerId), ThermostatRequestFactoryImpl(), intent)
                    intent.putExtra("USER_DESIRED_THERMOSTAT_FAN_MODE_SETTING", true)
                    showPresentableItems(getPresenter().getPresentableThermostats(), intent)
                }
            // Moves the pager to the page index carried in the result, or to page 0 when the extra
            // is missing.
            3 -> viewPager?.setCurrentItem(intent.getIntExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE", 0))
            10020 -> {
                val args = intent.getBundleExtra("extra_args")
                // This runs only when the result carries a command. resultCode then becomes the
                // payload for the current page, where 1 confirms the opt-out and any other value
                // cancels it.
                if (args != null && BundleCompat.getParcelable(args, "EXTRA_EVENT_TRANSPARENCY_COMMAND", Parcelable::class.java) != null) {
                    pagerAdapter?.notifyPageResult(resultCode)
                }
            }
            // Request code 10030 belongs to the dialog opened by openDeviceTemperatureSettings.
            // When it is accepted, the flag is cleared first, so the request always goes out with
            // false.
            10030 ->
                if (resultCode == 1) {
                    showOptOutDialog = false
                    getPresenter().requestEventTransparency(thermostatId, CallSessionHost(selectedCustomerId), showOptOutDialog, intent)
                }
        }
    }

    /**
     * Sets up the pager, the tab layout, the header icon stub and the footer. The stub's layout
     * and inflate listener are set here, before any call to inflatedHeaderIcons, so the first
     * inflation fills in headerIconsLayoutBinding.
     */
    override fun bindContent(content: View) {
        cardFooterLayout = CardFooterLayout(context, false)
        val binding = CardPagerBinding.bind(content)
        viewPager = binding.cardViewPager
        tabMediatorLayout = binding.cardTabLayout
        headerBinding?.stubImportHeaderIcon?.setLayoutResource(LayoutIds.card_thermostat_header_icons_layout)
        headerBinding?.stubImportHeaderIcon?.setOnInflateListener { _, view ->
            headerIconsLayoutBinding = ThermostatHeaderBinding.bind(view)
        }
        // The footer section sits in the footer's header layout. Tapping it reloads the thermostat
        // list with an empty bundle.
        thermostatsCardFooter = ThermostatSectionView(getContext(), cardFooterLayout.footerHeaderLayout)
        thermostatsCardFooter.setListener {
            getPresenter().loadThermostatsWithMsa(multiSystemAccessManager, Bundle(), false, false)
        }
        thermostatsCardFooter.setHeaderDescription(getStringRes(StringResources.card_thermostat_temp_sensor_footer_closed))
        // The starting tab index comes from tabFooterHelper, keyed by this class.
        cardFooterLayout.setUpWithFooter(thermostatsCardFooter, tabFooterHelper.getTabIndex(CardThermostatsLayout::class.java))
        cardFooterLayout.setFooterTabClickListener(object : CardFooterLayout.TabClickListener {
            override fun getSelectedIndex(): Int {
                return tabFooterHelper.getTabIndex(this@CardThermostatsLayout.javaClass)
            }

            // Tapping the tab that is already selected removes it and shows the "closed" text. Any
            // other index selects that tab and shows the "opened" text. The old index is read
            // before either change is made.
            override fun onTabClick(newTabIndex: Int) {
                val oldTabIndex = getSelectedIndex()
                if (oldTabIndex == newTabIndex) {
                    tabFooterHelper.removeTab(this@CardThermostatsLayout.javaClass)
                    thermostatsCardFooter.setHeaderDescription(getStringRes(StringResources.card_thermostat_temp_sensor_footer_closed))
                } else {
                    tabFooterHelper.selectTab(this@CardThermostatsLayout.javaClass, newTabIndex)
                    thermostatsCardFooter.setHeaderDescription(getStringRes(StringResources.card_thermostat_temp_sensor_footer_opened))
                }
            }
        })
        cardContainer?.addView(cardFooterLayout)
        thermostatsListResponse = null
    }

    /**
     * The old count is saved before the list is replaced, because the rebuild decision compares
     * old and new sizes. For example, going from 2 entries to 3 builds a new adapter, while 3 to 3
     * calls updateItems. An empty result clears the list but leaves the existing adapter
     * untouched.
     */
    override fun showPresentableItems(presentableItems: ArrayList<ThermostatItemEntry>, intent: Intent) {
        val totalItems = thermostatEntries.size
        thermostatEntries.clear()
        thermostatEntries.addAll(presentableItems)
        val extras = intent.getBundleExtra("extra_args")
        val id = extras?.getInt("deviceId", -1)
        // This is null when the intent has no deviceId or when no entry has that id, and in that
        // case neither branch below changes anything.
        val item = thermostatEntries.find { entry -> id != null && entry.id == id }
        val thermostatRowModel = intent.getParcelableExtra<ThermostatActionSheetSettingRowItemModel>("selectedItem")
        // The setting id of the row chosen in the action sheet, or -1 when no row was passed.
        val fanActionSheetValue = thermostatRowModel?.settingId ?: -1
        // For a schedule result, the chosen setting id is written as-is into fanSpeed of the
        // matching thermostat.
        if (intent.getBooleanExtra("USER_DESIRED_THERMOSTAT_SCHEDULE_SETTING", false)) {
            val thermostatItem = item?.data as ThermostatItem?
            thermostatItem?.fanSpeed = fanActionSheetValue
        } else if (intent.getBooleanExtra("USER_DESIRED_THERMOSTAT_FAN_MODE_SETTING", false)) {
            // A selected value equal to FanSpeed.ON_1_HOUR.value is stored as
            // FanSpeed.ON_HIGH.value. Every other value, including -1, is stored unchanged in
            // runCount.
            val run = if (fanActionSheetValue == FanSpeed.ON_1_HOUR.value) FanSpeed.ON_HIGH.value else fanActionSheetValue
            val thermostatItem = item?.data as ThermostatItem?
            thermostatItem?.runCount = run
        }
        if (thermostatEntries.isNotEmpty()) {
            // When the size changes, the old adapter's cached page binders are released, which
            // destroys their presenters, before a new adapter is set.
            if (totalItems != thermostatEntries.size) {
                pagerAdapter?.release()
                val adapter = ThermostatPagerAdapter(thermostatEntries)
                setPagerAdapter(adapter)
                pagerAdapter = adapter
            } else {
                // The safe cast yields null when the pager holds some other adapter, and then
                // nothing is updated.
                val adapter: ThermostatPagerAdapter? = viewPager?.adapter as? ThermostatPagerAdapter
                adapter?.updateItems(thermostatEntries)
            }
        }
        // Runs even when the list is empty. It jumps to the position taken from router.priority,
        // without animation.
        viewPager?.setCurrentItem(alarmApplication.router.priority, false)
    }

    /**
     * The header icons are shown only when ThermostatUiFlag is enabled. They are hidden again only
     * by resetHeaderIcons on a page change.
     */
    override fun showEmptyState() {
        if (ThermostatUiFlag.isEnabled()) {
            inflatedHeaderIcons().issueIcon.visibility = View.VISIBLE
        }
    }

    /**
     * The reload happens only when at least one sensor reports that its update command was sent.
     */
    override fun showRemoteSensors(remoteSensorList: List<RemoteTemperatureSensorItem>) {
        val completed = remoteSensorList
            .filter { item ->
                item.updateCommandWasSent
            }.map { item ->
                item.id
            }
        if (completed.isNotEmpty()) {
            getPresenter().loadThermostatsWithMsa(multiSystemAccessManager, Bundle(), false, false)
        }
    }

    /**
     * Routes through onDashboardShown, so a refresh here just shows the card.
     */
    override fun refreshCard3() {
        onDashboardShown()
    }

    override fun onDashboardShown() {
        showCard()
    }

    override val metricId = ThermostatsTab.metricId()

    val isRefreshable = true

    override fun onDashboardHidden() {
        hideCard()
    }

    /**
     * Having no thermostats is treated the same as the dashboard being hidden, so the card is
     * hidden.
     */
    override fun showNoThermostats() = onDashboardHidden()

    override fun getPollingIds(): Set<Int> = uberPollingManager.pollingThermostatIds

    /**
     * The incremental metric bundle is passed with the reload, and the last argument differs from
     * the footer-triggered reload, which passes false.
     */
    override fun refreshCard() {
        super.refreshCard()
        getPresenter().loadThermostatsWithMsa(multiSystemAccessManager, createIncrementalMetricBundle(), false, true)
    }

    /**
     * Matches on the canonical class names of the list request and the mode request only.
     */
    override fun isRequestHandled(requestClass: String): Boolean {
        return requestClass == GetThermostatsListRequest::class.java.canonicalName || requestClass == SetThermostatModeRequest::class.java.canonicalName
    }

    override fun refreshContent() {
        super.refreshContent()
        getPresenter().onReady()
    }

    override fun dismissDialog() {
        activity.dismissActiveDialog()
    }

    /**
     * Despite its name, this shows the remote-sensor icon when the flag is enabled.
     */
    override fun hideProgress() {
        if (ThermostatUiFlag.isEnabled()) {
            inflatedHeaderIcons().rtsIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Any failed request hides the whole card, whatever the request or exception.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        hideCard()
    }

    override fun showCardError() {
        if (ThermostatUiFlag.isEnabled()) {
            inflatedHeaderIcons().warningIcon.visibility = View.VISIBLE
        }
    }

    override fun showEventTransparencyIcon() {
        if (ThermostatUiFlag.isEnabled()) {
            inflatedHeaderIcons().eventTransparencyIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing until the dashboard is ready. The footer is filled only when there is at least
     * one sensor and the RTS read permission is granted; otherwise it is hidden.
     */
    override fun showThermostats(thermostatItems: List<ThermostatItem>?, items: List<RemoteTemperatureSensorItem>?) {
        if (isDashboardReady()) {
            if (!items.isNullOrEmpty() && hasPermission(RtsReadPermissionChecker())) {
                thermostatsCardFooter.populate(thermostatItems, items)
            } else {
                cardFooterLayout.hideFooter()
            }
        }
    }

    /**
     * Releases every cached page binder before the base class tears down.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        pagerAdapter?.release()
        super.onDestroy(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    override fun usesLayoutHost() = false

    override fun hasData(): Boolean = presenter.hasNewThermostatsResponse()

    override fun onExtraDataReceived(extraData: Bundle?) {
        restoreIncrementalMetric(extraData)
    }

    override fun restoreExtraData(extraData: Bundle?) = onExtraDataReceived(extraData)

    /**
     * Expects position to be a valid index into thermostatEntries. Icons are cleared before alerts
     * are requested, so the header reflects only the newly selected thermostat.
     */
    override fun onPageChanged(position: Int) {
        super.onPageChanged(position)
        alarmApplication.router.setStep(position)
        val thermostatId: Int = thermostatEntries[position].id
        resetHeaderIcons()
        presenter.refreshThermostatAlerts(thermostatId)
    }

    /**
     * Making the stub visible inflates it the first time, which fires the inflate listener set in
     * bindContent and assigns headerIconsLayoutBinding before it is returned.
     */
    private fun inflatedHeaderIcons(): ThermostatHeaderBinding {
        headerBinding?.stubImportHeaderIcon?.visibility = View.VISIBLE
        return headerIconsLayoutBinding
    }

    /**
     * Calls inflatedHeaderIcons first so the lateinit binding exists, then hides all four icons.
     */
    private fun resetHeaderIcons() {
        inflatedHeaderIcons()
        headerIconsLayoutBinding.rtsIcon.visibility = View.GONE
        headerIconsLayoutBinding.issueIcon.visibility = View.GONE
        headerIconsLayoutBinding.warningIcon.visibility = View.GONE
        headerIconsLayoutBinding.eventTransparencyIcon.visibility = View.GONE
    }

    /**
     * Pages are binders created per entry and cached by the base adapter. All binding happens in
     * the payload overload, and the two-argument overload does nothing.
     */
    private inner class ThermostatPagerAdapter(items: List<ThermostatItemEntry>) : ItemAdapter<ThermostatPageBinder, ThermostatItemEntry>(items) {

        override fun createBinding(context: Context, item: ThermostatItemEntry): ThermostatPageBinder {
            return ThermostatContentPagerPage(activity, item)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {}

        override fun onBindViewHolder(holder: PageViewHolder, position: Int, payloads: MutableList<Any>) {
            // Gets the binder for this position before applying any payload, so opt-out results
            // reach the page's presenter before the holder is bound.
            val binder = getOrCreateBinding(holder.itemView.context, position)

            // An Int payload of 1 confirms the opt-out; any other Int payload cancels it.
            payloads.filterIsInstance<Int>().forEach {
                if (it == 1) {
                    binder.confirmOptOut()
                } else {
                    binder.cancelOptOut()
                }
            }

            holder.bind(binder, position)
        }

        /**
         * Releases each cached page binder, which resumes and then destroys its presenter holder.
         */
        fun release() {
            getCache().values.forEach { it.release() }
        }

        /**
         * Sends resultCode as the payload for the page currently shown. It does nothing when there
         * is no pager.
         */
        fun notifyPageResult(resultCode: Int) {
            viewPager?.also { notifyItemChanged(it.currentItem, resultCode) }
        }
    }

    /**
     * Requires a valid index and at least one event transparency item on that entry. The dialog
     * uses request code 10030, and extraArgs is stored under "extra_args" so that onActivityResult
     * can read deviceId back from it.
     */
    override fun openDeviceTemperatureSettings(
        currentDeviceIndexTemperature: Int,
        temperatureModeSettingValue: Int,
        extraArgs: Bundle
    ) {
        val dialog = ThermostatViewHelper.newEventDialog(
            this, 10030, (
                    thermostatEntries[currentDeviceIndexTemperature].eventTransparencyItems[0] as ThermostatEventTransparencyItem), temperatureModeSettingValue
        )
        dialog.arguments?.putBundle("extra_args", extraArgs)
        showDialog(dialog)
    }

    /**
     * Lets the pager adapter pass opt-out results from onActivityResult to a page without knowing
     * the page's type.
     */
    private interface ThermostatPageBinder : ViewBinder<ThermostatItemEntry> {
        fun confirmOptOut()
        fun cancelOptOut()
    }

    /**
     * One page per thermostat entry. It keeps two presenters: presenter, built by createPresenter,
     * and thermostatPresenter, a V1 or V2 adapter chosen by ThermostatUiFlag.
     */
    private inner class ThermostatContentPagerPage(
        fragmentActivity: BaseAlarmFragmentActivity,
        thermostat: ThermostatItemEntry
    ) : AlarmMVPCardContent<ThermostatCommandInterface, ThermostatView, ThermostatPresenter>(alarmApplication, fragmentActivity), ThermostatPageBinder, ThermostatView,
        ThermostatEventTransparencyListener, ThermostatSettingsView {

        /**
         * The card's listener tag, passed to the malfunction sheet factory.
         */
        private val tag: String = this@CardThermostatsLayout.listenerTag
        private val thermostatId = thermostat.id

        /**
         * Built lazily, so the displayer is created only when a settings sheet is first requested.
         * It uses the card as its host.
         */
        private val actionSheetDisplayer: ThermostatActionSheetDisplayer by lazy {
            ThermostatActionSheetDisplayer(alarmApplication, multiSystemAccessManager, requestManager, this@CardThermostatsLayout.listenerTag, this@CardThermostatsLayout)
        }

        private val thermostatPresenter: ThermostatPresenter2

        /**
         * With the flag on, a V2 view and presenter are used, wired to this page as the
         * control-bar and event-status listener, and started only when the thermostat has a fan.
         * With the flag off, a V1 pair is used. presenter.onStart runs in both cases.
         */
        init {
            if (ThermostatUiFlag.isEnabled()) {
                val thermostatView = ThermostatDeviceViewV2Impl(this@CardThermostatsLayout.context, this)
                val presenterV2 =
                    ThermostatPresenterV2(thermostatView, thermostat, hostContainer, uberPollingManager, multiSystemAccessManager, CallSessionHost(selectedCustomerId))
                thermostatPresenter = presenterV2
                setContextAndView(thermostatView.context, thermostatView)
                thermostatView.setControlBarClickListeners(this)
                thermostatView.setEventStatusClickListener(this)
                if (presenterV2.hasFan()) {
                    presenterV2.start(this)
                }
            } else {
                val thermostatView = ThermostatDeviceViewV1Impl(this@CardThermostatsLayout.context, this)
                thermostatPresenter = ThermostatPresenterV1(thermostatView, thermostat, hostContainer, multiSystemAccessManager)
                setContextAndView(thermostatView.context, thermostatView)
            }
            presenter.onStart()
        }

        override fun dismiss() {}

        override fun getViewMetricLocation(): String = "Dashboard"

        override fun getView(): View {
            return view
        }

        /**
         * Appending thermostatId gives each page's presenter a distinct name.
         */
        override fun getPresenterName(): String {
            return super.getPresenterName() + thermostatId
        }

        override fun <T : WebRequest<*>> onEvent(request: T) {}

        /**
         * The status argument is ignored. When any entry is busy, the malfunction sheet is tried,
         * and it appears only if the current page's entry is busy.
         */
        override fun update(status: ThermostatState?) {
            if (thermostatEntries.isEmpty()) {
                return
            }
            if (thermostatEntries.any { it.isBusy }) {
                showMalfunctionActionSheet()
            }
        }

        override fun handleRequestState(requestAndState: RequestAndState<SetThermostatModeRequest, ThermostatStateItem>) {
            // Only the V1 path stops the card's repeating before the result is forwarded.
            if (!ThermostatUiFlag.isEnabled()) {
                this@CardThermostatsLayout.setRepeating(false)
            }
            presenter.handleSubmitResult(requestAndState)
        }

        /**
         * The sheet opens at the current thermostat's position among busy entries. For example,
         * with entries [A busy, B idle, C busy] and C on screen, the busy list is [A, C] and the
         * position is 1.
         */
        private fun showMalfunctionActionSheet() {
            val currentThermostat = viewPager?.currentItem?.let { thermostatEntries[it] }
            if (currentThermostat != null && currentThermostat.isBusy) {
                val malfunctioningThermostatList = thermostatEntries.filter { presenterThermostat -> presenterThermostat.isBusy }
                val malfunctioningThermostatPosition = malfunctioningThermostatList.indexOf(currentThermostat)
                val displayer =
                    ThermostatMalfunctionActionSheetFactory(alarmApplication, tag, 3, viewMetricLocation).createDialog(
                        ThermostatMalfunctionActionSheetPresenter(alarmApplication, multiSystemAccessManager, requestManager, malfunctioningThermostatPosition, thermostatEntries)
                    )
                this@CardThermostatsLayout.showDialog(displayer)
            }
        }

        /**
         * Opens a web fragment for this thermostat's system performance screen, on top of the
         * card.
         */
        override fun showLoading() {
            val webFragment = EmberWebViewFragment.newInstance(
                ScreenId.EMBER_HVAC_DASHBOARD, thermostatId.toString(), StringResources.system_performance,
                "", StringResources.thermostat, true, false
            )
            this@CardThermostatsLayout.openFragmentFromCard(webFragment, true)
        }

        override fun hideLoading() {}

        /**
         * The flag is stored on the card because the sheet's result comes back through the card's
         * onActivityResult as request code 1.
         */
        override fun showModeSettings(deviceId: Int, showOptOutDialog: Boolean, temperatureMode: Int, supportedModes: List<Int>) {
            this@CardThermostatsLayout.showOptOutDialog = showOptOutDialog
            actionSheetDisplayer.showModeSettingSheet(deviceId, temperatureMode, supportedModes)
        }

        override fun bindThermostatItem(thermostatItem: ThermostatItemEntry) {
            thermostatPresenter.setThermostatItem(thermostatItem)
        }

        override fun speakPhrase(phraseToSpeak: String) {
            this@CardThermostatsLayout.announceForAccessibility(phraseToSpeak)
        }

        /**
         * Logs an analytics event and opens the setup wizard with this device id under
         * "THERMOSTAT_ID".
         */
        override fun cancelEventTransparency(deviceId: Int) {
            PendoAnalytics.trackLocationEvent("Thermostats", "Dashboard", "Launch Dreamstat Setup Wizard")
            val wizardFragment = WebViewSetupWizardFragment()
            val args = Bundle()
            args.putInt("THERMOSTAT_ID", deviceId)
            wizardFragment.arguments = args
            openFragment(wizardFragment, true, true)
        }

        override fun updateStatusForEvent(statusType: ThermostatEventStatusType, activeEventTransparencyItem: ThermostatEventTransparencyItem) {
            presenter.onEventStateChanged(statusType, activeEventTransparencyItem)
        }

        /**
         * Logs an analytics event and opens the full thermostats screen.
         */
        override fun dismissEventTransparency() {
            PendoAnalytics.trackLocationEvent("Thermostats", "Dashboard", "Tapped On Icons")
            openFragment(ThermostatsFragment(), true, true)
        }

        fun hideHumidity() {}

        override fun setProgrammingMode(deviceId: Int, programmingMode: Int) {
            actionSheetDisplayer.showProgrammingSettingSheet(deviceId, programmingMode)
        }

        override fun showFanModeSettings(deviceId: Int, fanMode: Int, supportedFanModeDurations: List<FanMode>, supportedModes: ArrayList<Int>) {
            actionSheetDisplayer.showFanSettingSheet(deviceId, fanMode, supportedFanModeDurations, supportedModes)
        }

        override fun bind(item: ThermostatItemEntry) {}

        /**
         * Request code 10020 makes the dialog's result come back to the current page as an opt-out
         * payload.
         */
        override fun showTransparencySaved(command: ThermostatEventTransparencyCommand) {
            this@CardThermostatsLayout.showDialog(ThermostatViewHelper.newTransparencyDialog(this@CardThermostatsLayout, 10020, command))
        }

        override fun handleEventTransparencyCommand(command: ThermostatEventTransparencyCommand) {
            presenter.triggerSetpointOptOut(command)
        }

        /**
         * Sends the command again through the flag-selected presenter.
         */
        override fun showTransparencyError(command: ThermostatEventTransparencyCommand) {
            thermostatPresenter.sendEventTransparencyCommand(command)
        }

        override fun showEventTransparencyItem(item: ThermostatEventTransparencyItem) {
            presenter.onBannerPressed(item)
        }

        override fun showTransparencyItem(item: ThermostatEventTransparencyItem) {
            openFragment(ThermostatEventTransparencyDetailsFragment.newInstance(item), true, true)
        }

        /**
         * The holder is resumed before it is destroyed. The pager adapter calls this whenever a
         * binder is dropped.
         */
        override fun release() {
            presenterHolder?.resume()
            presenterHolder?.destroy()
        }

        override fun confirmOptOut() {
            presenter.confirmOptOut()
        }

        override fun cancelOptOut() {
            presenter.cancelOptOut()
        }

        /**
         * The presenter is tied to this page's thermostatId and to the dashboard tab's location
         * name.
         */
        public override fun createPresenter(): ThermostatPresenter {
            return ThermostatPresenterImpl(hostContainer, thermostatId, DashboardTab.locationName)
        }
    }
}
