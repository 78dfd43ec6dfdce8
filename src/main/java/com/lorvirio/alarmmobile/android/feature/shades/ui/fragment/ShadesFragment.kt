/*
 * Full-screen list of shades with swipe-to-refresh, driven by ShadesFragmentPresenterImpl.
 * onViewCreated builds the seek-bar adapter around the presenter. The presenter then switches
 * between showList and showEmpty and pushes rows through showItems and updateItem. A pull to
 * refresh ends in presenter.onReady, and showItems stops the spinner once rows arrive.
 */
package com.lorvirio.alarmmobile.android.feature.shades.ui.fragment

import app.shade.device.DeviceSeekBarAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.feature.shades.presenter.ShadesFragmentPresenter
import com.lorvirio.alarmmobile.android.feature.shades.presenter.ShadesFragmentPresenterImpl
import com.lorvirio.alarmmobile.android.feature.shades.ui.view.ShadesFragmentView
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding2.ShadesListBinding
import app.dashboard.items.ThermostatSummaryItem
import shadesmodel.ShadesCardModel
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import java.util.ArrayList

class ShadesFragment : AlarmMvpFragment<ShadesCardModel, ShadesFragmentView, ShadesFragmentPresenter>
    (LayoutIds.shades_fragment), ShadesFragmentView {

    /**
     * The binding is created lazily from the fragment's view with ShadesListBinding::bind, so it
     * is usable only while that view exists.
     */
    private val shadesFragmentBinding by viewBinding(ShadesListBinding::bind)

    override fun isSwipeRefreshEnabled() = true

    override fun getRefreshLayout(): SwipeRefreshLayout = shadesFragmentBinding.swipeRefresh

    override fun isTransitionEnabled() = true

    override fun createPresenter(): ShadesFragmentPresenter = ShadesFragmentPresenterImpl(getAppComponent())

    override fun doRefresh() {
        // Refresh work goes to the presenter, and the spinner is cleared later in showItems, not
        // here.
        presenter.onReady()
    }

    override fun refresh() {
        setBlockingOverlay(false)
    }

    override fun showList() {
        // showList is the inverse of showEmpty: it turns swipe refresh back on and hides the
        // no-shades text.
        shadesFragmentBinding.apply {
            swipeRefresh.isEnabled = true
            noShadesFoundText.visibility = View.GONE
        }

    }

    override fun showItems(shadePresentables: ArrayList<ThermostatSummaryItem>) {
        shadesRecyclerViewAdapter.setDevices(shadePresentables)
        // The refresh spinner is cleared here, once the new rows are in the adapter.
        shadesFragmentBinding.swipeRefresh.isRefreshing = false
    }

    override fun updateItem(shadePresentable: ThermostatSummaryItem) {
        shadesRecyclerViewAdapter.refreshDevice(shadePresentable)
    }

    override fun getTitleId() = StringResources.menu_shades

    override fun showEmpty() {
        shadesFragmentBinding.apply {
            // While the empty state shows, pull to refresh stays off until showList turns it back
            // on.
            swipeRefresh.isEnabled = false
            noShadesFoundText.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter must implement SeekBarPresenter.SeekBarChangeListener, or this cast throws
        // ClassCastException.
        shadesRecyclerViewAdapter = DeviceSeekBarAdapter(presenter as SeekBarPresenter.SeekBarChangeListener<*>)
        shadesFragmentBinding.apply {
            // A vertical list in normal top-to-bottom order, so reverseLayout is false.
            shadesRecyclerView.layoutManager = LinearLayoutManager(shadesRecyclerView.context, RecyclerView.VERTICAL, false)
            shadesRecyclerView.adapter = shadesRecyclerViewAdapter
            shadesRecyclerView.addItemDecoration(ListDividerDecoration(shadesRecyclerView.context))
        }
    }

    override fun setShadeStatus(desiredState: Int) {
        // The confirmation strings are passed on only when touch exploration is enabled;
        // desiredState picks between open and close.
        if (isTouchExploreEnabled()) {
            onDialogResult(desiredState, getString(StringResources.shades_open_command_sent), getString(StringResources.shades_close_command_sent))
        }
    }

    /**
     * Set in onViewCreated, so showItems or updateItem before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shadesRecyclerViewAdapter: DeviceSeekBarAdapter
}
