/*
 * Runs the edit-home-screen settings page, where cards are listed under headings and can be shown,
 * hidden or dragged, and changes are saved through the presenter. setupAdapters builds the card
 * delegate, the list manager (addRemoveDelegate), the composite adapter and the touch helper.
 * setupRecyclerView reads those lateinit fields, so setupAdapters must run first. Items flow both
 * ways: updateItems pushes a list from the presenter into addRemoveDelegate, while card toggles,
 * adapter item changes and the save button report back to the presenter. The save button exists
 * only after inflateMenu, and its visibility follows markMenuRefresh and unmarkMenuRefresh.
 */
package com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view

import ui.adapters.CompositeListAdapter
import app.analytics5.PendoAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.delegates.AddRemoveItemDelegate as DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.presenter.NewEditDashboardPresenter
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.presenter.NewEditDashboardPresenterImpl
import com.lorvirio.alarmmobile.android.view.SwipeTouchCallback
import items.AddRemoveModel
import app.ui.listmodel.ListItem as HeadingItemModel
import app.ui.listmodel.HeadingItemModel as SectionTitleModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import dashboard2.DashboardSettingsService
import app.ui.binding2.NewEditDashboardFragmentBinding
import app.adapter.delegate.MixedItemListManager as AddRemoveDelegate
import app.adapter.delegate.HeadingAdapterDelegate
import app.adapter.delegate.ItemAdapter as SectionTitleAdapterDelegate
import cardcache.DashboardCardCacheImpl as CallEventListener
import app.events.model.IconIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStoreDelegate

@StabilityInferred(parameters = 0)
class NewEditDashboardFragment : AlarmMvpFragment<DashboardSettingsService, NewEditDashboardView, NewEditDashboardPresenter>(),
    NewEditDashboardView {

    /**
     * Nullable because the view binding lives only between onCreateView and onDestroyView.
     */
    private var binding: NewEditDashboardFragmentBinding? = null
    private lateinit var mSaveButton: MenuItem
    private lateinit var addRemoveDelegate: AddRemoveDelegate
    private lateinit var compositeAdapter: CompositeListAdapter
    private lateinit var dashboardCardTouchHelper: ItemTouchHelper
    /**
     * Starts false, so the save button stays hidden until unmarkMenuRefresh sets it and the menu
     * is built again.
     */
    private var saveButtonVisible = false

    override fun isAutoLoadEnabled() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = NewEditDashboardFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown so the fragment holds no reference to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun getTitleResId() = StringResources.menu_app_settings

    override fun setupRecyclerView() {
        // With a null binding the layout and adapter are skipped, and the helper receives null,
        // which ItemTouchHelper treats as detaching from any list.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = compositeAdapter
        dashboardCardTouchHelper.attachToRecyclerView(binding?.recyclerView)
    }

    override fun markMenuRefresh() {
        // Only records the state; addMenuItems applies it to mSaveButton when the menu is built.
        saveButtonVisible = false
        super.markMenuRefresh()
    }

    override fun unmarkMenuRefresh() {
        saveButtonVisible = true
        super.unmarkMenuRefresh()
    }

    override fun addMenuItems(menu: Menu) {
        // mSaveButton is lateinit and assigned in inflateMenu, so this must not run before
        // inflateMenu.
        mSaveButton.isVisible = saveButtonVisible
    }

    override fun updateItems(combinedList: List<Any>) {
        // toMutableList hands the list manager its own mutable copy, not the caller's list.
        addRemoveDelegate.finalizeList(combinedList.toMutableList())
    }

    override fun createPresenter(): NewEditDashboardPresenterImpl {
        return NewEditDashboardPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), SessionManager(), CallEventListener)
    }

    override fun stopRefreshing() {
        super.stopRefreshing()
    }

    override fun dismissDialogs() {
        super.dismissDialogs()
    }

    override fun updateDrawerState() {
        super.updateDrawerState()
    }

    override fun getTitleId() = StringResources.settings_edit_home_screen

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        // Creates a check-icon button with id 1 that is always shown in the action bar and calls
        // onSaveClicked when tapped.
        mSaveButton = initializeMenuGlyphButton(menu, 1, StringResources.save, StringResources.save, IconIds.check, MenuItem.SHOW_AS_ACTION_ALWAYS, ::onSaveClicked)
    }

    override fun setupAdapters() {
        // Drag starts are forwarded lazily, the touch helper is created last
        val cardDelegate = DashboardCardDelegate(
            StringResources.accessibility_show_card,
            StringResources.accessibility_hide_card,
            ::onCardAddedOrRemoved
        ) { holder -> dashboardCardTouchHelper.startDrag(holder) }
        // The list manager gets one title item and two section headings: dashboard_cards passed
        // true and hidden_cards passed false.
        addRemoveDelegate = AddRemoveDelegate.Builder()
            .setTitleItemModel(HeadingItemModel(StringResources.configure_dashboard))
            .setHeadingModels(SectionTitleModel(StringResources.dashboard_cards, getString(StringResources.dashboard_cards), true), SectionTitleModel(StringResources.hidden_cards, getString(StringResources.hidden_cards), false))
            .build()

        // The adapter renders cards, headings and section titles through three delegates. It
        // shares addRemoveDelegate as its item source and forwards every item change to
        // onItemsChanged.
        compositeAdapter = CompositeListAdapter.Builder()
            .addDelegate(cardDelegate)
            .addDelegate(HeadingAdapterDelegate())
            .addDelegate(SectionTitleAdapterDelegate())
            .setAddRemoveDelegate(addRemoveDelegate)
            .setItemsChangedCallback(::onItemsChanged)
            .build()

        // The swipe callback gets the same addRemoveDelegate instance the adapter uses, so touch
        // gestures and rendering refer to one list.
        val swipeTouchCallback = SwipeTouchCallback(addRemoveDelegate)
        dashboardCardTouchHelper = ItemTouchHelper(swipeTouchCallback)
    }

    override fun isBackArrowShown() = true

    override fun isTransitionEnabled() = true

    private fun onCardAddedOrRemoved(model: AddRemoveModel) {
        // The presenter receives the toggled model together with the list manager that holds it.
        presenter.onAddRemove(model, addRemoveDelegate)
    }

    private fun onItemsChanged(items: List<Any>) {
        presenter.setItems(items)
    }

    private fun onSaveClicked(view: View) {
        // The analytics event is recorded before saveChanges is requested; the tapped view is not
        // used.
        PendoAnalytics.trackLocationEvent("Home", "Edit Dashboard String", "Done")
        presenter.saveChanges()
    }

    companion object
}
