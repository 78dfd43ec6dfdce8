/*
 * Shows the user's quick filters in a list where each one can be edited, deleted, dragged to a new
 * position or swiped, and opens the categorized filters screen to create or edit a filter. The
 * presenter drives the screen through the view methods, and each list gesture is passed back to
 * the presenter. One MixedItemListManager is shared by the adapter and the swipe touch callback,
 * so lists pushed by setQuickFilters and swipe gestures act on the same item list. The menu items
 * are created in inflateMenu, and that must happen before the presenter calls
 * setReorderMenuVisible.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryManageQuickFiltersPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryManageQuickFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.view.SwipeTouchCallback
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding2.ManageQuickFiltersBinding
import app.module.DependencyFactory
import activityhistory2.AddFilterDelegate
import activityhistory2.CategorizedFiltersConfig
import activityhistory2.FilterScreenState
import activityhistory2.FiltersFragmentFactory
import activityhistory2.QuickFilterAdapter
import app.events.model.IconIds
import ui.adapters.CompositeListAdapter
import app.adapter.delegate.MixedItemListManager
import items.AddItemModel
import resources.R
import app.activityhistory4.QuickFilterService
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * The layout id goes to the base constructor, which inflates it. The fragment is itself the view
 * that it hands to its own presenter.
 */
class ActivityHistoryManageQuickFiltersFragment :
    AlarmMvpFragment<QuickFilterService, ActivityHistoryManageQuickFiltersView, ActivityHistoryManageQuickFiltersPresenter<ActivityHistoryManageQuickFiltersView>>(
        R.layout.activity_history_manage_quick_filters_fragment
    ), ActivityHistoryManageQuickFiltersView {

    companion object {

        /**
         * Takes no arguments and sets no bundle, so all screen content comes from the presenter
         * after creation.
         */
        fun newInstance(): ActivityHistoryManageQuickFiltersFragment = ActivityHistoryManageQuickFiltersFragment()
    }

    /**
     * The binding is only usable between view creation and destruction, so every access happens
     * from onViewCreated onward.
     */
    private val binding by viewBinding(ManageQuickFiltersBinding::bind)

    /**
     * Assigned in inflateMenu. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var reorderButton: MenuItem
    private lateinit var saveButton: MenuItem

    /**
     * These three are assigned in onViewCreated and are only touched by callbacks that run after
     * it.
     */
    private lateinit var quickFilterAdapter: CompositeListAdapter
    private lateinit var addRemoveDelegate: MixedItemListManager
    private lateinit var quickFilterTouchHelper: ItemTouchHelper

    override fun showCreateFilter() {
        // The create state has no model, so the filters screen starts empty.
        val config = CategorizedFiltersConfig(
            true,
            FilterScreenState.CATEGORIZED_FILTERS_CREATE
        )
        openFragment(FiltersFragmentFactory.createFragment(config), true)
    }

    override fun showEditFilter(model: QuickFilterModel) {
        // Same configuration as the create flow, but in the edit state and carrying the model to
        // edit.
        val config = CategorizedFiltersConfig(
            true,
            FilterScreenState.CATEGORIZED_FILTERS_EDIT,
            model
        )
        openFragment(FiltersFragmentFactory.createFragment(config), true)
    }

    override fun setReorderMenuVisible(isReorderMenuItemVisible: Boolean) {
        // The two items always flip together: true shows save and hides reorder, false does the
        // reverse, so only one of them is visible at a time.
        saveButton.isVisible = isReorderMenuItemVisible
        reorderButton.isVisible = !isReorderMenuItemVisible
    }

    override fun refreshAdapter() {
        // Rebinds every row in place, for example positions 0 through 4 when the adapter holds
        // five items, without changing the item list.
        quickFilterAdapter.notifyItemRangeChanged(0, quickFilterAdapter.itemCount)
    }

    override fun getTitleId(): Int = R.string.activity_history_manage_quick_filters

    override fun createPresenter(): ActivityHistoryManageQuickFiltersPresenterImpl {
        // A new DependencyFactory is built for each presenter that gets created.
        return ActivityHistoryManageQuickFiltersPresenterImpl(getAlarmApplication(), DependencyFactory())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The callbacks handle edit, drag start and delete, in that order. The drag callback
            // reads quickFilterTouchHelper before it is assigned further down. This works because
            // the lambda runs only on a drag, and by then the helper exists.
            val quickFiltersAdapterDelegate = QuickFilterAdapter(
                { presenter.onQuickFilterEdited(it) },
                { quickFilterTouchHelper.startDrag(it) },
                { presenter.onQuickFilterDeleted(it) }
            )

            val addQuickFilterAdapterDelegate = AddFilterDelegate({ presenter.onQuickFiltersLoaded() })

            // Adds an "add" row to the list and enables swiping. The same manager is passed to
            // SwipeTouchCallback below, so swiped rows are removed from the list the adapter
            // shows.
            addRemoveDelegate = MixedItemListManager.Builder().setAddItemModel(AddItemModel(R.string.activity_quick_filters)).setSwipeEnabled(true).build()

            // Rows are built by the add-filter delegate and the quick filter delegate. Whenever
            // the items change, for example after a drag, the new order is reported to the
            // presenter.
            quickFilterAdapter = CompositeListAdapter.Builder()
                .addDelegate(addQuickFilterAdapterDelegate)
                .addDelegate(quickFiltersAdapterDelegate)
                .setAddRemoveDelegate(addRemoveDelegate)
                .setItemsChangedCallback { presenter.onQuickFiltersReordered(it) }
                .build()
            manageQuickFilterRecyclerView.layoutManager = LinearLayoutManager(manageQuickFilterRecyclerView.context)
            manageQuickFilterRecyclerView.adapter = quickFilterAdapter

            // Disable change animations on the list
            val animator = manageQuickFilterRecyclerView.itemAnimator
            // Other animator types are left alone. With change animations on, a full-range refresh
            // from refreshAdapter would cross-fade every row.
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }

            val quickFiltersTouchCallback = SwipeTouchCallback(addRemoveDelegate)
            // The helper must be attached before a drag can start through startDrag in the row
            // callback.
            quickFilterTouchHelper = ItemTouchHelper(quickFiltersTouchCallback)
            quickFilterTouchHelper.attachToRecyclerView(manageQuickFilterRecyclerView)
        }
    }

    override fun setSpinnerVisible(show: Boolean) {
        // GONE also removes the spinner's space from the layout, unlike INVISIBLE.
        binding.manageQuickFiltersSpinner.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun isBackArrowShown(): Boolean = true

    override fun isToolbarEnabled(): Boolean = false

    override fun isTransitionEnabled(): Boolean = true

    override fun setQuickFilters(list: List<Any>) {
        // The list is copied into a mutable list so the manager can add, remove and move items
        // without touching the presenter's list.
        addRemoveDelegate.finalizeList(list.toMutableList())
    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.inflateMenu(menu, inflater)

        // When the menu is null, neither item is created, and both lateinit fields stay
        // unassigned.
        menu?.let {
            reorderButton = initializeMenuGlyphButton(
                it,
                Menu.FIRST,
                R.string.scenes_reorder,
                R.string.scenes_reorder,
                IconIds.sort,
                View.OnClickListener {
                    presenter?.onCancelRequested()
                }
            )
            // The item is added with order 2. The click listener is placed on its action view, so
            // if there is no action view, taps do nothing.
            saveButton = addDefaultMenuItem(
                it,
                2,
                R.string.save
            ).apply {
                actionView?.setOnClickListener {
                    presenter?.onAddQuickFilter()
                }
            }
        }

        // Runs after both items are assigned, so any visibility call the presenter makes from here
        // finds them initialized whenever the menu was non-null.
        presenter.onSaveRequested()
    }
}
