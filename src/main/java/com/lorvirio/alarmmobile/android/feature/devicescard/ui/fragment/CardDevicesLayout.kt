/*
 * Renders the devices dashboard card as a grid of tiles and opens the fragment behind a tapped
 * tile. The framework calls hasData, which hands the cached settings response to the presenter.
 * bindContent inflates the binding and sets up the adapter and grid. refreshContent then has the
 * presenter rebuild the tiles, which come back through showCardTiles into the composite adapter.
 * The card's header is disabled and hidden.
 */
package com.lorvirio.alarmmobile.android.feature.devicescard.ui.fragment

import ui.adapters.CompositeListAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.devicescard.presenter.CardDevicesPresenter
import com.lorvirio.alarmmobile.android.feature.devicescard.presenter.CardDevicesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.devicescard.ui.view.CardDevicesView
import com.lorvirio.alarmmobile.android.fragment.DoorbellTabsFragment
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import app.ui.binding2.TileRecyclerViewBinding
import app.ui.GridSpacingItemDecoration
import metrics.CardMetric
import app.ambient.data.SystemGroupStoreDelegate
import resources.R
import quararel.CardTileAdapter
import app.permissions.gates.VideoMenuItemConfig
import design.R as DesignR

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardDevicesLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: CardDevicesCard
) : AlarmMvpCardLayout<LoginCommandHandler, CardDevicesView, CardDevicesPresenter, CardDevicesCard>(
    activity, dashboardHost, alarmApplication, dashboardCard
), CardDevicesView {

    /**
     * Null until bindContent runs, so every use goes through a safe call.
     */
    private var binding: TileRecyclerViewBinding? = null
    /**
     * Assigned in initAdapter, so showCardTiles must not be reached before bindContent.
     */
    private lateinit var compositeAdapter: CompositeListAdapter
    override fun getContentLayoutResource(): Int = R.layout.card_devices_fragment
    override val metricId: String = CardMetric.DEVICES.id()
    override fun shouldShowHeaderTitle(): Boolean = false
    override fun isHeaderEnabled(): Boolean = false

    private fun isVideoTab(fragment: AlarmFragment, showVideoTab: Boolean) = fragment is VideoFragmentMvp && showVideoTab
    private fun isDoorbellTab(fragment: AlarmFragment, showDoorbellTab: Boolean) = fragment is DoorbellTabsFragment && showDoorbellTab

    /**
     * The video menu config is built on every tap, so the routing follows the current video item
     * setting.
     */
    private fun attachFragment(fragment: AlarmFragment) {
        val videoItemConfig = VideoMenuItemConfig(SystemGroupStoreDelegate())
        val showVideo = videoItemConfig.showVideoItem
        // Video fragments while the video item is hidden, and doorbell fragments while it is shown, open in the video doorbell tab
        if (isVideoTab(fragment, !showVideo)|| isDoorbellTab(fragment, showVideo)) {
            backStackController.showMenu(fragment, R.id.nav_video_doorbell)
        } else {
            // Any fragment that is neither of the two tab cases is shown directly by the activity.
            activity.showFragment(fragment, true, true)
        }
    }
    private fun setupGrid(tileRecyclerView: RecyclerView) {
        // The grid column count and the spacing decoration use the same count, so tiles and gaps
        // stay aligned.
        val columnCount = spanCountProvider.columnCount
        tileRecyclerView.layoutManager = GridLayoutManager(context, columnCount)
        tileRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                columnCount,
                resources.getDimension(DesignR.dimen.card_tile_spacing).toInt()
            )
        )
    }

    override fun usesLayoutHost(): Boolean = false

    override fun hasData(): Boolean {
        // This is true only when the cached response is non-null and differs from the one the
        // presenter holds, so an unchanged cache reports no new data.
        return presenter.updateResponse(getCachedResponse(GetDashboardCardSettingsResponse::class.java))
    }

    override fun bindContent(content: View) {
        binding = TileRecyclerViewBinding.bind(content)
        initAdapter()
    }

    override fun refreshContent() {
        super.refreshContent()
        // After the base refresh, the presenter rebuilds and pushes the tiles from the response
        // stored by hasData.
        presenter.onReady()
    }

    override fun showCardTiles(cardTiles: List<Any>) {
        compositeAdapter.submitList(cardTiles)
    }

    override fun createPresenter(): CardDevicesPresenter =
        CardDevicesPresenterImpl(alarmApplication)

    override fun onDestroy(owner: LifecycleOwner) {
        // The adapter is detached from the recycler view before the base teardown.
        binding?.tileRecyclerView?.adapter = null
        super.onDestroy(owner)
    }

    fun initAdapter() {
        val adapter =
            CompositeListAdapter.Builder().run {
                // Each tile's tap callback is attachFragment, which routes it to the video
                // doorbell tab or to the activity.
                addDelegate(CardTileAdapter(this@CardDevicesLayout::attachFragment))

                build()
            }.also {
                // The adapter is kept even when the binding is null, so later showCardTiles calls
                // still have a target.
                compositeAdapter = it
            }

        // The grid is configured only when the recycler view exists.
        binding?.tileRecyclerView?.let { recyclerView ->
            recyclerView.adapter = adapter
            setupGrid(recyclerView)
        }

        mainHeaderLayer?.visibility = View.GONE
    }
}
