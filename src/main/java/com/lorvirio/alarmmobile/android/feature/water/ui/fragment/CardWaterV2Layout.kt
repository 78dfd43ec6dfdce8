/*
 * Dashboard card for water devices that acts as the view half of an MVP pair with
 * CardWaterV2Presenter, which it creates itself and calls on refresh and readiness checks.
 * bindContent must run before any view method that touches the binding, the footer view or the
 * device adapter, since those are lateinit. The presenter pushes either meter presentables into a
 * pager or other devices into a recycler list, and whichever is shown hides the other. Valve cards
 * go to a footer whose selected tab is kept in tabFooterHelper under this class.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.model.GenericItem
import app.res.StringRes
import app.ui.binding2.CardWaterV2Binding
import app.water.WaterMeterPresentable
import resources.R
import branding2.BrandedPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.water.actionsheet.WaterActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.water.presenter.CardWaterV2Presenter
import com.lorvirio.alarmmobile.android.feature.water.presenter.CardWaterV2PresenterImpl
import com.lorvirio.alarmmobile.android.feature.water.ui.view.CardWaterV2View
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.commonui.view.layout.CardFooterLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import device.kind.DeviceModel2
import device.kind.DeviceType
import app.water.list.WaterDevice
import app.water.device.WaterDeviceAdapter
import app.water.device.WaterDeviceDiffCallback
import dashboard5.DashboardCard
import zalnero.ZalneRoActions
import app.water.ui.WaterMeterValveAdapter
import app.water.ui.WaterV2FooterView
import app.water.ui.ZalneRoCard
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.fragment.TargetFragmentArgs
import app.util2.ResourceCollections
import app.screen2.ScreenId
import water.status.RecyclerViewConfigurator
import app.core2.AlarmAppContract
import metrics.WaterMetric
import com.lorvirio.alarmmobile.android.fragment.BusinessHourFilterData as businessHourFilterData

/**
 * Implements CardWaterV2View itself, so the presenter's view callbacks land on this layout; the
 * lint suppression covers the lack of standard View constructors.
 */
@SuppressLint("ViewConstructor")
class CardWaterV2Layout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    dashboardCard: WaterV2DashboardCardFactory
) : AlarmMvpCardLayout<ZalneRoActions, CardWaterV2View, CardWaterV2Presenter, WaterV2DashboardCardFactory>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard,
    multiSystemAccessManager
), CardWaterV2View {

    override fun getContentLayoutResource(): Int = R.layout.card_water_v2_fragment

    /**
     * Set in bindContent; reading it before then throws because it is lateinit.
     */
    private lateinit var viewBinding: CardWaterV2Binding
    private lateinit var waterV2CardFooter: WaterV2FooterView
    /**
     * Nullable, so the hide and show calls on it do nothing before bindContent has run.
     */
    private var footerLayout: CardFooterLayout? = null

    private lateinit var waterDeviceRecyclerViewAdapter: WaterDeviceAdapter

    /**
     * Reads selectedTabFooterHelper on every access rather than caching it, so the click listener
     * compares against the current selection.
     */
    private val selectedFooterTabIndex: Int
        get() = selectedTabFooterHelper

    override val metricId: String get() = WaterMetric.CARD_WATER_V2.id

    /**
     * The pager moves only for request code 10006, which showMeters gives the action sheet, and
     * only when the page extra is present; the 0 default is therefore never used, and a null pager
     * leaves everything unchanged.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Return to the page that was last shown in the water action sheet
        if (requestCode == 10006 && intent.hasExtra(
                "EXTRA_ACTION_SHEET_CURRENT_PAGE"
            )
        )
            viewPager?.setCurrentItem(
                intent.getIntExtra(
                    "EXTRA_ACTION_SHEET_CURRENT_PAGE",
                    0
                )
            )
    }

    override fun setFooterWaterStatusGlyphColor(colorResId: Int) {
        waterV2CardFooter.setHeaderGlyphColor(colorResId)
    }

    override fun showIssueCount(count: Int) = waterV2CardFooter.showCount(count)

    override fun hideLoading() {
        progressBarView?.visibility = View.GONE
    }

    /**
     * After the base refresh, the presenter is asked through onReady to load again.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    override fun hasData(): Boolean = presenter.hasNewResponse()

    /**
     * Because isFooterEnabled always returns true here, readiness rests only on the presenter
     * having water items.
     */
    override fun isContentReady(): Boolean = isFooterEnabled() && presenter.hasWaterItems()

    /**
     * An empty state only hides the footer; the pager and list keep whatever visibility they had.
     */
    override fun showEmptyState() {
        footerLayout?.hideFooter()
    }

    override fun showValveStateChange(desiredState: Int, waterMeterValveName: String) {
        // The announcement strings are built only when isTouchExplorationEnabled3 returns true,
        // and showGateState receives desiredState together with both the open and the close
        // message for the valve name.
        if (isTouchExplorationEnabled3()) {
            showGateState(
                desiredState,
                getFormattedString(R.string.water_valve_open_command_sent_for, waterMeterValveName),
                getFormattedString(R.string.water_valve_close_command_sent_for, waterMeterValveName)
            )
        }
    }

    override fun usesLayoutHost(): Boolean = true

    override fun bindContent(content: View) {
        // Returns without binding when context is null, which leaves the lateinit fields unset.
        val context = context ?: return
        viewBinding = CardWaterV2Binding.bind(content)
        // The pager and tab layout are stored in base class fields, so setPagerAdapter and
        // onActivityResult work on this binding's views.
        viewPager = viewBinding.pager
        tabMediatorLayout = viewBinding.tabLayout

        RecyclerViewConfigurator.configure(viewBinding.recyclerView)
        waterDeviceRecyclerViewAdapter = WaterDeviceAdapter()
        viewBinding.recyclerView.adapter = waterDeviceRecyclerViewAdapter

        // The footer is built in code rather than inflated, and is attached to cardContainer at
        // the end of this method.
        val layout = CardFooterLayout(context, false)
        footerLayout = layout
        waterV2CardFooter = WaterV2FooterView(
            layout.footerHeaderLayout,
            layout.footerContentLayout
        ).apply {
            // The starting tab is whatever index tabFooterHelper holds for this class.
            layout.setUpWithFooter(this, tabFooterHelper.getTabIndex(CardWaterV2Layout::class.java))
        }

        layout.setFooterTabClickListener(object : CardFooterLayout.TabClickListener {
            override fun getSelectedIndex(): Int {
                return selectedFooterTabIndex
            }

            override fun onTabClick(tabIndex: Int) {
                // Tapping the selected tab again closes it
                if (getSelectedIndex() == tabIndex) {
                    tabFooterHelper.removeTab(CardWaterV2Layout::class.java)
                    return
                }

                // Any other tab becomes the selection stored under this class.
                tabFooterHelper.selectTab(CardWaterV2Layout::class.java, tabIndex)
            }
        })

        val cardContainer = this.cardContainer
        // If cardContainer is null, the footer is built but never added to the card.
        cardContainer?.addView(layout)
    }

    override fun onValveToggled(waterMeterValveId: Int) {
        // Opens the add-device web screen with the water valve meter type and the model value
        // joined by a comma.
        openFragmentFromCard(
            EmberWebViewFragment.newInstance(
                ScreenId.ADD_DEVICE_START,
                "${DeviceType.WATER_VALVE_METER.value},${DeviceModel2.WATER_DRAGON.value}",
                StringRes.empty_string,
                "",
                StringRes.empty_string,
                false,
                false,
                true
            ),
            true
        )
    }

    override fun createPresenter(): CardWaterV2Presenter = CardWaterV2PresenterImpl(application)

    override fun showMeters(items: List<GenericItem>) {
        // Opens the action sheet on the pager's current page, or 0 without a pager, tagged with
        // request code 10006 so onActivityResult can move back to the page last shown.
        showActionSheet(
            TargetFragmentArgs(
                application,
                listenerTag,
                10006
            )
                .createDialog(
                    WaterActionSheetPresenter(
                        application,
                        SystemGroupStoreDelegate(),
                        SessionManager2(),
                        items,
                        viewPager?.currentItem ?: 0
                    )
                )
        )
    }

    override fun showLoading() {
        // Loading only hides the footer count; the progress bar is hidden separately in
        // hideLoading.
        waterV2CardFooter.hideCount()
    }

    override fun onDashboardHidden() {
        // The footer is hidden only when the base hideCard returns true.
        if (super.hideCard()) {
            footerLayout?.hideFooter()
        }
    }

    override fun onDashboardShown() {
        showCard()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the shared business hour filter data each time the card leaves the window.
        businessHourFilterData.clear()
    }

    override fun refreshCard() {
        super.refreshCard()
        // Gives the presenter a fresh incremental metric bundle and whether the dashboard card's
        // cache is still valid.
        presenter.refreshWaterList(createIncrementalMetricBundle(), dashboardCard.isCacheValid())
    }

    override fun showPresentables(presentables: List<WaterMeterPresentable>) {
        if (presentables == null) return
        viewPager?.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE

        // An existing WaterMeterValveAdapter is reused and only its items are updated; otherwise a
        // new adapter gets a mutable copy of the list and the presenter for both listener
        // arguments.
        val adapter = viewPager?.adapter as? WaterMeterValveAdapter
        if (adapter == null) {
            setPagerAdapter(
                WaterMeterValveAdapter(
                    presentables.toMutableList(),
                    presenter,
                    presenter
                )
            )
        } else {
            adapter.updateItems(presentables)
        }
    }

    override fun showOtherCards(items: List<WaterDevice>) {
        viewBinding.recyclerView.visibility = View.VISIBLE
        viewPager?.visibility = View.GONE

        val oldList = waterDeviceRecyclerViewAdapter.items
        // The diff is computed against the old list, then items are swapped before dispatching, so
        // the adapter already holds the new contents when the row updates arrive.
        val diffResult = DiffUtil.calculateDiff(WaterDeviceDiffCallback(oldList, items))
        waterDeviceRecyclerViewAdapter.items = items
        diffResult.dispatchUpdatesTo(waterDeviceRecyclerViewAdapter)
    }

    override fun showValveCards(items: List<WaterDevice>) {
        // Re-shows the footer that showEmptyState or onDashboardHidden may have hidden before the
        // items are submitted.
        footerLayout?.showFooter()
        waterV2CardFooter.submitItems(items)
    }

    override fun isValveActionInProgress(): Boolean {
        // Answers with the result of a BrandedPermissionsChecker permission check.
        return hasPermission(BrandedPermissionsChecker())
    }

    override fun restoreState(extraData: Bundle) {
        restoreIncrementalMetric(extraData)
    }

    override fun showValveConfirmation(
        waterMeterValveName: String,
        waterMeterValveState: Int,
        waterMeterValveId: Int
    ) {
        // Does nothing without an overlay or a context; otherwise it builds the confirmation card
        // with the presenter as its listener, shows it, and then shows the overlay.
        val cardOverlay = cardOverlay ?: return
        val context = context ?: return

        ZalneRoCard(
            cardOverlay,
            context,
            waterMeterValveName,
            waterMeterValveState,
            waterMeterValveId,
            ResourceCollections.zoneResources(context)
        ).let {
            it.setListener(presenter)
            it.show()
        }

        showCardOverlay()
    }

    /**
     * Always true, which makes isContentReady depend on the presenter alone.
     */
    override fun isFooterEnabled(): Boolean = true

    companion object
}
