/*
 * Shows the dashboard tiles in a two-column grid that the user can reorder by dragging, then save
 * from a menu action. One adapter, created with the fragment itself, backs the grid, the span
 * lookup and the drag callback. The presenter pushes tiles in through showTiles. Moves reported
 * through onItemMoved go to presenter.moveTile, and the save menu action calls presenter.save.
 */
package com.lorvirio.alarmmobile.android.feature.editdashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.alarm.list.AlarmListView
import app.ui.card.CardSpanItem
import com.lorvirio.alarmmobile.android.feature.editdashboard.presenter.AdtEditDashboardPresenter
import com.lorvirio.alarmmobile.android.feature.editdashboard.presenter.AdtEditDashboardPresenterImpl
import com.lorvirio.alarmmobile.android.feature.editdashboard.presenter.AdtEditDashboardView
import com.lorvirio.alarmmobile.android.view.ItemMoveListener
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import dashboard.edit.DashboardEditAdapter
import dashboard.edit.SpanSizeLookup as DashboardTileSpanSizeLookup
import dashboard.edit.ItemTouchCallback
import resources.R

class AdtEditDashboardFragment: AlarmMvpFragment<AlarmListView, AdtEditDashboardView, AdtEditDashboardPresenter>(), AdtEditDashboardView, ItemMoveListener {

    private lateinit var recyclerView: RecyclerView
    /**
     * Built when the fragment is constructed, so it already exists when onCreateView hands it to
     * the span lookup and touch callback, and when showTiles replaces its items.
     */
    private val adapter = DashboardEditAdapter(this)

    override fun isCompactLayout(): Boolean = false

    override fun isPhoneLayout(): Boolean = false

    override fun isTitleHidden(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.adt_edit_dashboard_fragment, container, false)

        // If the inflated layout has no view with this id, null is cast to RecyclerView and the
        // cast throws.
        recyclerView = view?.findViewById<View>(R.id.recycler_view) as RecyclerView
        // Two columns in total; the span lookup, fed by the same adapter, decides per position how
        // many of these two columns a tile fills.
        val gridLayoutManager = GridLayoutManager(context, 2)
        val spanSizeLookup = DashboardTileSpanSizeLookup(adapter)
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        val callback = ItemTouchCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        // Attaching the helper routes drag gestures on this list to ItemTouchCallback, which wraps
        // the same adapter.
        touchHelper.attachToRecyclerView(recyclerView)

        return view
    }

    override fun onItemMoved(from: Int, to: Int) {
        // Positions are passed to the presenter unchanged, so its tile order can follow the
        // reordering shown in the grid.
        presenter.moveTile(from, to)
    }

    override fun showTiles(tilesToShow: List<CardSpanItem>) {
        // The cast requires the presenter to pass an ArrayList; any other List implementation
        // throws ClassCastException here.
        adapter.items = tilesToShow as ArrayList<CardSpanItem>
    }

    override fun createPresenter(): AdtEditDashboardPresenter {
        return AdtEditDashboardPresenterImpl(alarmApplication)
    }

    override fun hideProgress() {
        updateDrawerState()
    }

    override fun showProgress() {
        dismissDialogs()
    }

    override fun onSaveSuccess() {
        clearFilters()
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)

        val saveAction = addDefaultMenuItem(menu, 100, R.string.save)

        // The listener goes on the item's action view; when the item has none, the safe call
        // attaches nothing.
        saveAction.actionView?.setOnClickListener {
            presenter.save()
        }
    }
}
