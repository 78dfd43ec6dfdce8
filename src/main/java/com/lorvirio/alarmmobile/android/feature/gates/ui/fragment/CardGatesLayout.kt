/*
 * Shows gates on the dashboard as a paged card with one SimpleDeviceView page per gate.
 * refreshCard asks the presenter to fetch data, and hasData copies the cached GetGatesListResponse
 * into gatesResponse. refreshContent then turns that response into SensorListItem presentables and
 * hands them to the pager, updating the CardGatesAdapter if one is already set. A click on a
 * clickable page goes to the presenter, which can call showGateItems to open an action sheet;
 * onActivityResult reads the page the sheet returns and moves the pager there. After each refresh,
 * updateHeaderVisibility shows or hides the header issue icon.
 */
package com.lorvirio.alarmmobile.android.feature.gates.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import branding2.BrandedPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.gates.actionsheet.GatesActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.gates.presenter.CardGatesPresenter
import com.lorvirio.alarmmobile.android.feature.gates.presenter.CardGatesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.gates.ui.view.CardGatesView
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import databinding.CardGatesPagerBinding
import app.ui.binding2.SingleImageBinding
import app.dashboard.items.SensorListItem
import ui.adapters.BasePresenter
import app.permissions.gates.MobileOfflineStatusGate
import gates2.GatesCallbacks
import app.gate.card.GateCard
import app.gates.GatesDestination
import app.gate.GateItem
import app.permissions.gates2.GatesInAppDeniedCheck
import app.dataitem.toRows
import fragments.TargetFragmentArgs
import app.list.adapter.ItemAdapter
import app.items.FactoryRegistry
import app.ui.card.PresentableParams
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data.SystemGroupStoreDelegate
import app.util2.ResourceCollections
import app.listener.Updater2
import app.ui.contract.ViewBinder

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardGatesLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard, alarmApplication: AlarmAppContract, dashboardCard: GatesDashboardCard) : AlarmMvpCardLayout<GatesCallbacks, CardGatesView, CardGatesPresenter, GatesDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard), CardGatesView {

    /**
     * Holds the last response taken from the cache by hasData. It stays null until the first
     * cached response arrives, and while it is null refreshContent skips the rebuild.
     */
    private var gatesResponse: GetGatesListResponse? = null
    /**
     * One list instance is cleared and refilled on each refresh, and that same instance is what
     * gets handed to the adapter.
     */
    private val gatesPresentables: ArrayList<SensorListItem> by lazy { ArrayList() }
    override fun getContentLayoutResource(): Int = LayoutIds.card_gates_fragment

    override val metricId: String = GatesDestination.metricId()

    /**
     * Holds one pager page for one gate and is built by CardGatesAdapter.createBinding. It owns a
     * card-style SimpleDeviceView and a BasePresenter that binds the SensorListItem to that view.
     */
    inner class GateItemViewHolder(gate: SensorListItem) : ViewBinder<SensorListItem>, Updater2<Int?> {
        private val deviceView: SimpleDeviceView
        private val basePresenter: BasePresenter<SimpleDeviceView, SensorListItem, Int?>

        init {
            deviceView = SimpleDeviceView(context, SimpleDeviceView.Style.CARD)
            basePresenter = BasePresenter(deviceView, gate)
            // The click listener is registered only while the gate is clickable. Otherwise
            // update() is never driven for this gate.
            if (basePresenter.isClickable()) {
                basePresenter.setCardClickListener(this)
            }
        }

        override fun getView(): SimpleDeviceView {
            return deviceView
        }

        override fun update(status: Int?) {
            // The status value is ignored. The presenter shows this gate's actions by id, and
            // permission is checked again on every click.
            presenter.showGateActions(basePresenter.deviceId, hasPermission(BrandedPermissionsChecker()), listenerTag)
        }

        override fun bind(item: SensorListItem?) {
            basePresenter.setItem(item)
        }

        override fun release() {
            basePresenter.release()
        }
    }

    private inner class CardGatesAdapter : ItemAdapter<GateItemViewHolder, SensorListItem> {
        constructor(items: List<SensorListItem>) : super(items)

        override fun createBinding(context: Context, item: SensorListItem): GateItemViewHolder {
            return GateItemViewHolder(item)
        }
    }

    /**
     * The issue icon stub is inflated only when updateHeaderVisibility makes it visible. This
     * listener must already be registered at that point so the inflated image gets its
     * accessibility description.
     */
    override fun onBeforeContentInit() {
        if (headerBinding?.stubImportHeaderIcon != null) {
            headerBinding?.stubImportHeaderIcon?.setOnInflateListener { stub, view ->
                val binding = SingleImageBinding.bind(view)
                binding.image.contentDescription = getStringRes(StringResources.accessibility_gates_dashboard_card_issue_icon)
            }
        }
    }

    /**
     * Runs in this order: base refresh, then presenter.onReady, then the rebuild from
     * gatesResponse. If the factory returns no rows, the adapter is left untouched and the old
     * pages stay, but the header visibility is still updated.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()

        gatesResponse?.let { response ->
            val hasPermission = hasPermission(GatesInAppDeniedCheck())
            val params = PresentableParams(hasPermission, ResourceCollections.lightResources(context))
            gatesPresentables.clear()
            gatesPresentables.addAll(
                FactoryRegistry
                    .getStateFactory(alarmApplication, hasPermission)
                    .createPresentableList(response.gates.toRows(), params)
            )
            if (gatesPresentables.isNotEmpty()) {
                // The adapter is reused only when it is a CardGatesAdapter; any other adapter or
                // no adapter at all leads to a new one being set.
                val adapter = viewPager?.adapter as? CardGatesAdapter
                if (adapter != null) {
                    adapter.updateItems(gatesPresentables)
                } else {
                    setPagerAdapter(CardGatesAdapter(gatesPresentables))
                }
            }
            updateHeaderVisibility()
        }
    }

    /**
     * Needs both the overlay and a context; if either is null, nothing is shown. The GateCard gets
     * the same presenter as this layout, so its actions go through that presenter.
     */
    override fun showPresentable(gate: SensorListItem) {
        cardOverlay?.let { overlay ->
            context?.let { ctx ->
                val gateCard = GateCard(overlay, ctx, gate.deviceDescription, gate.model, gate.id, gate.isCloseSupported)
                gateCard.setPresenter(presenter)
                gateCard.show()
                showCardOverlay()
            }
        }
    }

    override fun showPresentables(presentables: List<SensorListItem>) {
        viewPager?.let {
            it.visibility = View.VISIBLE

            // Keep every gate page loaded
            it.offscreenPageLimit = presentables.size

            val adapter = it.adapter as? CardGatesAdapter
            if (adapter != null) {
                adapter.updateItems(presentables)
            } else {
                setPagerAdapter(CardGatesAdapter(presentables))
            }
            onDashboardShown()
        }
    }

    override fun updateGates(incrementalUpdate: Boolean) {
        super.onCardUpdated(incrementalUpdate)
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun getPollingIds(): Set<Int> {
        return uberPollingManager.pollingGateIds
    }

    /**
     * The other methods read viewPager through safe calls, so until this binding runs, their pager
     * work does nothing.
     */
    override fun bindContent(content: View) {
        CardGatesPagerBinding.bind(content).let { binding ->
            viewPager = binding.pager
            tabMediatorLayout = binding.pageIndicator
        }

        applyCachedCardHeight()
    }

    override fun createPresenter(): CardGatesPresenterImpl = CardGatesPresenterImpl(alarmApplication)

    /**
     * The action sheet starts on the pager's current page, or on page 0 when there is no pager.
     * Request code 10004 is the same code that onActivityResult checks.
     */
    override fun showGateItems(gateItems: List<GateItem>) {
        val list = gateItems.toRows()
        showDialog(TargetFragmentArgs(alarmApplication, listenerTag, 10004, "Dashboard")
                .createDialog(GatesActionSheetPresenter(alarmApplication, SystemGroupStoreDelegate(), requestManager, list, viewPager?.currentItem ?: 0)))
    }

    override fun hideProgress() {
        notifyFragmentHost()
    }

    /**
     * Only results with code 10004 that carry the page extra move the pager. For example, an extra
     * of 2 shows the third gate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 10004 && intent.hasExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE")) {
            viewPager?.setCurrentItem(intent.getIntExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE", 0))
        }
    }

    /**
     * Returns true when a cached response exists and either nothing was stored yet or the stored
     * one is not equal to it; in every case the cached response is kept. For example, the first
     * cache read gives true, and a second read of an equal response gives false.
     */
    protected override fun hasData() : Boolean =
            getCachedResponse(GetGatesListResponse::class.java)?.let {
                if (gatesResponse == null) {
                    gatesResponse = it
                    true
                } else {
                    val dataUpdated = gatesResponse != it
                    gatesResponse = it
                    dataUpdated
                }
            } ?: false

    protected override fun usesLayoutHost(): Boolean = true

    protected override fun supportsPaging(): Boolean = true


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    /**
     * The issue icon shows only when at least one gate is busy and the MobileOfflineStatusGate
     * check passes. The layout resource is set before the stub is made visible, because making it
     * visible is what inflates it.
     */
    protected fun updateHeaderVisibility() {
        if (gatesPresentables.isNotEmpty() && gatesPresentables.any { it.isBusy } && hasPermission(MobileOfflineStatusGate())) {
            headerBinding?.stubImportHeaderIcon?.let {
                it.setLayoutResource(LayoutIds.card_header_issue)
                it.visibility = View.VISIBLE
            }
        } else {
            headerBinding?.stubImportHeaderIcon?.visibility = View.GONE
        }
    }

    /**
     * Each refresh requests the current customer's data and passes the card's cache validity and
     * the incremental metric bundle.
     */
    override fun refreshCard() {
        super.refreshCard()
        presenter.fetchCustomer(alarmApplication.customerId, true, dashboardCard.isCacheValid(), createIncrementalMetricBundle())
    }

    /**
     * Restores the incremental metric from the extras; a null bundle is passed on as is.
     */
    override fun showExtraData(extraData: Bundle?) {
        restoreIncrementalMetric(extraData)
    }
}
