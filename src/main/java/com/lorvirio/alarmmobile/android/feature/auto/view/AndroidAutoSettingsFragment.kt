/*
 * Fragment for the Android Auto settings screen, where the user reorders items and shows or hides
 * them before saving. The presenter calls setupAdapters, setupRecyclerView and showItems in that
 * order. A composite adapter and an add/remove delegate render the rows, and an ItemTouchHelper
 * handles drag-and-drop. Every list change is pushed back to the presenter. The toolbar save
 * button sends only the movable items to be persisted and then closes the screen.
 */
package com.lorvirio.alarmmobile.android.feature.auto.view

import ui.adapters.CompositeListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.feature.auto.presenter.AndroidAutoSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.auto.presenter.AndroidAutoSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.FragmentHelper
import com.lorvirio.alarmmobile.android.view.AddRemoveTouchCallback
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import databinding.FragmentAndroidAutoSettingsBinding
import delegate.AddRemoveConfig
import delegate.AddRemoveDelegate
import delegate.DividerDelegate
import delegate.EmptyStateDelegate
import dimens.AddRemoveDimens
import glyphs.GlyphResources
import interactor.AndroidAutoSettingsInteractor
import model.ItemPadding
import model.ItemSpacing
import model.MovableItemModel
import preferences.PreferencesAdapter
import resources.StringResources

class AndroidAutoSettingsFragment :
    AlarmMvpFragment<
        AndroidAutoSettingsInteractor,
        AndroidAutoSettingsView,
        AndroidAutoSettingsPresenter,
        >(),
    AndroidAutoSettingsView {

    private val helper = FragmentHelper()

    /**
     * These are all assigned in onCreateView, onCreateOptionsMenu or setupAdapters. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAndroidAutoSettingsBinding
    private lateinit var menuItem: MenuItem
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var compositeAdapter: CompositeListAdapter
    private lateinit var addRemoveDelegate: AddRemoveDelegate

    // region View Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The third argument is false because the fragment machinery attaches the returned root
        // itself.
        binding = FragmentAndroidAutoSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The save glyph is always shown as an action, and a tap on it routes to onFabClicked.
        menuItem = initializeMenuGlyphButton(
            menu,
            1,
            StringResources.save,
            StringResources.save,
            GlyphResources.save,
            MenuItem.SHOW_AS_ACTION_ALWAYS,
        ) { onFabClicked(it) }
    }

    // endregion

    // region Helpers

    private fun onItemAddedOrRemoved(item: MovableItemModel<*>) {
        // Wired in as the add/remove action, so tapping a row's toggle is delegated here.
        addRemoveDelegate.addOrRemove(item)
    }

    private fun onItemsChanged(items: List<Any>) {
        // Keeps the presenter's in-memory list current, so a later loadItems shows unsaved edits
        // rather than the stored list.
        presenter.setItems(items)
    }

    private fun onFabClicked(it: View) {
        // The adapter also holds divider and empty-state rows. filterIsInstance keeps only movable
        // items, in their displayed order.
        val items = compositeAdapter.currentList.filterIsInstance<MovableItemModel<*>>()

        presenter.saveItems(items)
        // Closes right after handing the items to the presenter, which writes them to preferences.
        closeFragment()
    }

    // endregion

    // region AndroidAutoSettingsView

    override fun getTitleId(): Int = StringResources.android_auto_settings_title

    override fun isToolbarEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun setupAdapters() {
        val addRemoveConfig = AddRemoveConfig(
            addContentDescR = StringResources.accessibility_show_card,
            removeContentDescR = StringResources.accessibility_hide_card,
            addOrRemoveAction = ::onItemAddedOrRemoved,
            startDragAction = { itemTouchHelper.startDrag(it) },
        )

        // Separate AddRemoveDimens instances supply the start padding, the item spacing and the
        // end padding.
        val touchSlop = ItemPadding(AddRemoveDimens().startPadding())
        val spacingSlop = ItemSpacing(AddRemoveDimens().itemSpacing())
        val spanSlop = ItemPadding(AddRemoveDimens().endPadding())

        // The delegate must exist before the adapter and touch callback are built, because both
        // take it.
        addRemoveDelegate =
            AddRemoveDelegate.Builder()
                .setSpacing(spacingSlop)
                .setPadding(touchSlop, spanSlop)
                .build()

        compositeAdapter = CompositeListAdapter.Builder()
            .addDelegate(addRemoveConfig)
            .addDelegate(DividerDelegate())
            .addDelegate(EmptyStateDelegate())
            .setAddRemoveDelegate(addRemoveDelegate)
            .setItemsChangedCallback(::onItemsChanged)
            .build()

        // The touch callback works through the same delegate as the adapter, so dragged rows
        // reorder the shared list.
        itemTouchHelper = ItemTouchHelper(AddRemoveTouchCallback(addRemoveDelegate))
    }

    override fun setupRecyclerView() {
        // Fails if setupAdapters has not run, since it reads compositeAdapter and itemTouchHelper.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = compositeAdapter
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun showItems(items: List<Any>) {
        // Passes a new mutable copy, so reordering in the delegate does not change the list the
        // presenter passed in.
        addRemoveDelegate.setItems(items.toMutableList())
    }

    // endregion

    // region MVP

    override fun createPresenter(): AndroidAutoSettingsPresenter {
        val alarmApplication = getAlarmApplication()
        // Preferences are built from the application context, and the presenter keys them by
        // account.
        val preferenceAdapter = PreferencesAdapter(alarmApplication.context)
        return AndroidAutoSettingsPresenterImpl(alarmApplication, preferenceAdapter)
    }

    // endregion
    companion object
}
