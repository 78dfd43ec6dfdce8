/*
 * Dashboard card acting as the elevators presenter's view, showing either one elevator or a pager
 * of grid pages. createPresenter wires one item mapper into both the page mapper and the
 * presenter, so full redraws and polling refreshes map items the same way. The presenter calls
 * back into showSingleElevator, showElevatorPages or showPollingPages. The paged adapter is
 * created on the first full pager update and reused afterwards.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import rallarex.RallaRexClient
import app.animation.resize.FadeController
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardHostListener
import dashboard5.DashboardCard
import app.elevator.resources.ElevatorLayouts
import app.alnotix.ElevatorItemMapper
import app.alnotix.ElevatorsResponseMapper
import app.elevators.presentable.ElevatorItemPresentable
import app.elevators2.ElevatorsCategory
import app.ui.tintDrawable
import zalnovan.MultipleZalnoVan
import dashboard3.DashboardTab
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.feature.elevators.actionSheet.CardElevatorsActionSheetPresenter
import app.elevator.ElevatorCardProvider
import app.elevator.ElevatorOptions as ElevatorItemResourcesCollection
import app.elevator.TargetFragmentArgs
import com.lorvirio.alarmmobile.feature.elevators.presenter.CardElevatorsPresenter
import com.lorvirio.alarmmobile.feature.elevators.presenter.CardElevatorsPresenterImpl
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardElevatorsLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard, // Parent host interface
    alarmApplication: AlarmAppContract,
    dashboardCard: ElevatorsDashboardCard
) : AlarmMvpCardLayout<
        RallaRexClient,
        CardElevatorsView,
        CardElevatorsPresenter,
        ElevatorsDashboardCard
        >(activity, dashboardHost, alarmApplication, dashboardCard), DashboardHostListener, CardElevatorsView {

    private lateinit var binding: MultipleZalnoVan
    private lateinit var adapter: ElevatorsPagedAdapter
    private val layoutResource: Int = ElevatorLayouts.card_elevators_layout

    override val metricId : String = ElevatorsCategory.metricId()

    private val highlighter = FadeController()

    // binding is lateinit, so every show method relies on this having run first; the pager and
    // indicator are handed to the base layout's fields here.
    override fun bindContent(content: View) {
        // assigns viewpager for pagination
        binding = MultipleZalnoVan.bind(content)

        viewPager = binding.pagerBinding.pager
        tabMediatorLayout = binding.pagerBinding.indicator
    }

    // Exactly one block is visible: the single-item block for one elevator, the pager block
    // otherwise.
    private fun setSingleElevatorMode(isSingleElevator: Boolean) {
        binding.pagerBinding.root.visibility = if (isSingleElevator) View.GONE else View.VISIBLE
        binding.singleZalnoVan.root.visibility = if (isSingleElevator) View.VISIBLE else View.GONE

    }

    // Fills the single-item block from the item's resources and tints the icon and status text
    // with the same color.
    override fun showSingleElevator(elevator: ElevatorItemPresentable) {
        setSingleElevatorMode(isSingleElevator = true)

        val itemBinding = binding.singleZalnoVan
        itemBinding.deviceName.text = elevator.deviceName
        itemBinding.deviceStatus.text = elevator.resourcesCollection.str
        itemBinding.deviceGlyph.setImageResource(elevator.resourcesCollection.icon)

        elevator.resourcesCollection.color.also {
            // tint Drawable
            itemBinding.deviceGlyph.tintDrawable(it)
            itemBinding.deviceStatus.setTextColor(it)
        }

        // A tap anywhere on the card forwards this elevator's id and status to the presenter,
        // which applies the status and permission gate.
        setOnClickListener {
            // pass selected status and device id
            presenter.onElevatorClicked(
                deviceId = elevator.deviceId,
                status = elevator.status
            )
        }
        // A polling elevator gets its icon and status faded by the shared highlighter; otherwise
        // any running fade is stopped.
        if(elevator.isPolling) {
            highlighter.fadeImageAndText(itemBinding.deviceGlyph, itemBinding.deviceStatus)
        } else {
            highlighter.stop(true)
        }
    }

    // Leaves visibility and pager height untouched and only hands the pages and ids to the
    // existing adapter.
    override fun showPollingPages(elevatorPages: List<List<ElevatorItemPresentable>>, uberPollingCompletedIds: List<Int>) {
        // replace pages and update only changed (from requested) pages
        adapter.updatePagesAndNotify(elevatorPages, uberPollingCompletedIds)
    }

    // The adapter is built once with the presenter's click handler and attached to the pager;
    // later calls only replace its pages.
    override fun showElevatorPages(elevatorPages: List<List<ElevatorItemPresentable>>) {
        setSingleElevatorMode(isSingleElevator = false)

        if (::adapter.isInitialized) { // replace pages and trigger full update
            adapter.submitPages(elevatorPages)
        } else {
            adapter = ElevatorsPagedAdapter(
                elevatorPages,
                onElevatorClicked = presenter::onElevatorClicked,
            )
            setPagerAdapter(adapter = adapter)
        }

        // pages, if available, are laid out on the ViewPage but we need to calculate height
        // according to it and the page is not yet assigned a final height
        setViewPagerMinHeight()
    }

    // The action sheet receives the full elevator list and the tapped index, plus the base
    // layout's application, access manager and request manager.
    override fun showElevatorActionSheet(currentItemIndex: Int, items: List<ElevatorItem>) {
        showActionSheet(
            TargetFragmentArgs(alarmApplication, listenerTag, 10018, DashboardTab.locationName).createDialog(
                CardElevatorsActionSheetPresenter(
                    alarmApplication, multiSystemAccessManager, requestManager, items, currentItemIndex
                )
            )
        )
    }

    override fun getContentLayoutResource(): Int = layoutResource

    override fun usesLayoutHost(): Boolean = false

    // Read from the same polling manager that the item mapper gets in createPresenter.
    override fun getPollingIds(): Set<Int> {
        return uberPollingManager.pollingDeviceIds
    }


    // True only when the presenter found a new or changed cached response.
    override fun hasData(): Boolean {
        return presenter.refreshResponse()
    }

    // The resource cast throws a ClassCastException if the provider returns another type. One item
    // mapper serves both the page mapper and the presenter's polling refresh.
    override fun createPresenter(): CardElevatorsPresenter {
        val elevatorOptions =
            ElevatorCardProvider.provideElevatorCard(context) as ElevatorItemResourcesCollection

        val uberPollingManager = this.uberPollingManager
        val itemMapper = ElevatorItemMapper(
            elevatorOptions = elevatorOptions,
            uberPollingManager = uberPollingManager
        )
        val pageMapper = ElevatorsResponseMapper(itemMapper = itemMapper)
        return CardElevatorsPresenterImpl(
            alarmApplication,
            mapper = pageMapper,
            itemMapper = itemMapper
        )
    }

    fun shouldShowContent(): Boolean = true

    // A content refresh counts as a non-incremental card update, which ends with the presenter
    // re-mapping its stored response.
    override fun refreshContent() {
        super.refreshContent()
        onCardUpdated(false)
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    // Every card update, incremental or not, asks the presenter to redraw from its stored
    // response.
    override fun onCardUpdated(incrementalUpdate: Boolean) {
        super.onCardUpdated(incrementalUpdate)
        presenter.onUiUpdateRequested()
    }

    // Posted so it runs after layout, once the first page is measured. If the pager's first child
    // is not a RecyclerView, position 0 has no holder, or the height is zero, the minimum stays
    // unchanged. Example: a 240 px first page sets the minimum to 240.
    private fun setViewPagerMinHeight() {
        viewPager?.let {
            // measured after layout so the first page has its final height
            it.post {
                val viewPager = viewPager
                val recyclerView = viewPager?.getChildAt(0) as? RecyclerView

                //get the first height recyclerView adapter
                val itemHeight = recyclerView?.findViewHolderForAdapterPosition(0)
                    ?.itemView?.height

                //the first page's height becomes the minimum height of the view pager
                itemHeight?.let {
                    if (it > 0) {
                        val layoutParams = binding.pagerBinding.pager.layoutParams
                                as ConstraintLayout.LayoutParams
                        layoutParams.matchConstraintMinHeight = it
                        binding.pagerBinding.pager.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
