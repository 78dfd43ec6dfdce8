/*
 * Builds and runs a system-selection menu inside a container view. showAnchorView finds the
 * container, and onMenuAction inflates a search bar, a list and a footer into it. showSystemItems
 * and showViewModel turn a SystemSelectionMenuViewModel into adapter items and apply the search
 * filter. Search text, footer clicks and item clicks go out through the SystemMenuFilterDelegate
 * given in setAdapter. Call setAdapter and showAnchorView before onMenuAction; showLoading takes
 * the views down again, and several other SystemMenuScreen methods only log.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.alarm.model.TooltipModel
import app.analytics.MlegAnalyticsLogger
import app.menuitem.ItemIconType
import app.resources2.ViewIds
import app.tooltip.ui.TooltipController
import app.ui.binding.PelreRelTooltipBinding
import app.ui.binding2.PelreRelMsaItemBinding
import app.ui.binding2.SearchBarBinding
import app.ui.binding2.SingleSystemMenuRecyclerBinding
import app.unitlist.AlignedUnitItem
import app.unitlist.BaseItem
import app.unitlist.OtherLocationsHeader
import app.unitlist.ParentAlignedUnitItem
import app.unitlist.UnitItem
import app.unitlist.SystemUnitItem
import app.menu2.SystemMenuFilterDelegate
import app.menu2.SystemMenuGroupMapper
import app.menu2.SystemMenuScreen
import logging2.AppLogger
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import ui.systemselection.SystemSelectionMenuViewModel
import java.util.Locale

class SystemGroupMenuDelegate : FlexibleAdapter.OnItemClickListener, SystemMenuScreen {

    /**
     * Created once, with this delegate as its click listener, and kept across showLoading so each
     * onMenuAction reattaches the same instance with its current data.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(ArrayList(), this)
    private var searchView: SearchView? = null
    private var footerView: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Shows the tooltip in headerBinding from showSystemItems; showLoading cancels its pending
     * hide before the binding is dropped.
     */
    private val viewBinder = TooltipController()
    private var headerBinding: PelreRelTooltipBinding? = null
    private var container: LinearLayout? = null
    /**
     * Set only by setAdapter, which must run before any query change, footer click or item click,
     * or the lateinit access throws.
     */
    private lateinit var systemMenuItemsDelegate: SystemMenuFilterDelegate
    private lateinit var mlegAnalyticsLogger: MlegAnalyticsLogger

    override fun setAdapter(
        systemMenuAdapterDelegate: SystemMenuFilterDelegate,
        locale: Locale
    ) {
        // The locale argument is not used.
        systemMenuItemsDelegate = systemMenuAdapterDelegate
    }

    override fun onMenuAction() {
        val ctx = container?.context
        val inflater = LayoutInflater.from(ctx)

        // SearchView
        val searchRoot = SearchBarBinding.inflate(inflater, container, false).root
        // Both callbacks return false, so SearchView keeps its default handling; every non-null
        // text change, including an empty one, is forwarded to the filter delegate.
        searchRoot.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                newText ?: return false
                systemMenuItemsDelegate.onSystemNameSelected(this@SystemGroupMenuDelegate, newText)
                return false
            }
        })
        // A click anywhere on the bar expands it, not only a click on its icon.
        searchRoot.setOnClickListener {
            searchRoot.isIconified = false
        }
        searchView = searchRoot

        // Footer
        val footerRoot = PelreRelMsaItemBinding.inflate(inflater, container, false).root
        footerRoot.setOnClickListener {
            systemMenuItemsDelegate.onOtherLocationsClicked()
        }
        footerView = footerRoot

        // Inflated here but not attached yet; the delayed post below adds it to the container.
        headerBinding = PelreRelTooltipBinding.inflate(inflater, container, false)

        // Recycler
        val recyclerRoot = SingleSystemMenuRecyclerBinding.inflate(inflater, container, false).root
        recyclerRoot.layoutManager = object : LinearLayoutManager(ctx) {
            override fun supportsPredictiveItemAnimations() = false
        }
        recyclerRoot.adapter = adapter
        // Headers are shown from the first load and stay sticky, and expandable items start
        // expanded, so the sub items of the other-locations header are visible at once.
        adapter
            .setDisplayHeadersAtStartUp(true)
            .setStickyHeaders(true)
            .expandItemsAtStartUp()
        recyclerView = recyclerRoot

        // Children go in the order search bar, list, footer. The tooltip header is added 500 ms
        // later and only if its root has no parent, so a view that is already attached is not
        // added a second time. If showLoading ran in the meantime, headerBinding is null and
        // nothing is added.
        container?.let { parent ->
            parent.removeAllViews()
            parent.addView(searchView)
            parent.addView(recyclerView)
            parent.addView(footerView)
            parent.postDelayed({
                headerBinding?.takeIf { it.root.parent == null }?.let { binding -> parent.addView(binding.root) }
            }, 500L)
        }
        // The click handler reads this lateinit logger, so clicks must not arrive before
        // onMenuAction.
        mlegAnalyticsLogger = MlegAnalyticsLogger()
    }

    /**
     * Adds one mapped item for each system group, then, if enabled, one OtherLocationsHeader
     * holding a UnitItem for each system unit. With 2 groups and 3 units, the list gets 3
     * top-level items and the header holds 3 sub items. Without a container there is no context,
     * and an empty list is returned.
     */
    private fun buildMenuItems(viewModel: SystemSelectionMenuViewModel): List<IFlexible<*>> {
        val items = mutableListOf<IFlexible<*>>()
        val mapper = container?.context?.let { SystemMenuGroupMapper(viewModel, it) } ?: return items

        viewModel.systemGroups.forEach { group ->
            items.add(mapper(group))
        }

        if (viewModel.showOtherLocations) {
            val selected = viewModel.selectedSystemUnit
            // True only when a unit is selected and some unit has the same id. Each UnitItem's own
            // flag below uses equality on the whole unit instead.
            val containsSelection = viewModel.systemUnits.any { selected != null && it.id == selected.id }
            val header = OtherLocationsHeader(-1, containsSelection)

            viewModel.systemUnits.forEach {
                header.addSubItem(
                    UnitItem(
                        it.id,
                        it.name,
                        it == selected,
                        if (it.isCommercial) ItemIconType.COMMERCIAL_UNIT_ICON else ItemIconType.RESIDENTIAL_UNIT_ICON,
                        header
                    ),
                )
            }

            items.add(header)
        }

        return items
    }

    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /**
     * Replaces the whole data set, shows or hides the search bar and footer from the view model's
     * flags, and refreshes the tooltip in the header.
     */
    override fun showSystemItems(viewModel: SystemSelectionMenuViewModel) {
        val items = buildMenuItems(viewModel)
        adapter.updateDataSet(items, true)
        searchView?.visibility = if (viewModel.showSearchBar) View.VISIBLE else View.GONE
        footerView?.visibility = if (viewModel.showPelreRelItem) View.VISIBLE else View.GONE
        headerBinding?.let { binding ->
            viewBinder.show(binding, viewModel.pelreRelItemTooltipModel)
        }
    }

    /**
     * Sticky headers are on only while the search text is empty. The filter is reapplied only when
     * the text differs from the current one, and filtering runs after a 500 ms delay over the
     * freshly built items.
     */
    override fun showViewModel(viewModel: SystemSelectionMenuViewModel) {
        val items = buildMenuItems(viewModel)
        adapter.setStickyHeaders(viewModel.searchText.isEmpty())
        if (adapter.hasNewFilter(viewModel.searchText)) {
            adapter.setFilter(viewModel.searchText)
            adapter.filterItems(items, 500L)
        }
    }

    /**
     * This method and the ones below it up to showProgress only write a log line and change no
     * state.
     */
    override fun notifyDataChanged() {
        AppLogger.log("showSystemMenuSearchBar is not supported")
    }

    override fun scrollToPosition(position: Int) {
        AppLogger.log("updateSystemMenuItem is not supported")
    }

    override fun onCustomerSelected2(targetCustomerId: Int, extraData: Bundle) {
        AppLogger.log("switchSystem is not supported")
    }

    override fun showPanel() {
        AppLogger.log("launchManageLinkedSystemsWebView is not supported")
    }

    override fun hidePanel() {
        AppLogger.log("launchLinkSystemWebView is not supported")
    }

    override fun showTooltip(tooltipModel: TooltipModel) {}

    override fun showProgress() {
        AppLogger.log("notifyDataSetChangedSystemMenu is not supported")
    }

    /**
     * onMenuAction and buildMenuItems need this container; until it is found they attach or
     * build nothing.
     */
    override fun showAnchorView(view: View) {
        container = view.findViewById(ViewIds.customer_menu_recycler_container)
    }

    override fun showError() {}
    /**
     * Views and bindings are dropped but the adapter is kept, so a later onMenuAction can attach
     * it again. Detaching it keeps it from holding the old RecyclerView.
     */
    override fun showLoading() {
        // The views come off the screen before the reference is cleared, and the later views are
        // detached and dropped.
        container?.removeAllViews()
        container = null
        recyclerView?.adapter = null
        recyclerView = null
        searchView = null
        footerView = null
        headerBinding?.let { b -> viewBinder.cancelHide(b) }
        headerBinding = null
    }

    /**
     * Scans positions from the end toward 0 and stops at the first highlighted BaseItem, so with
     * highlights at 2 and 7 the list scrolls to 7. The scroll waits until the item animator
     * reports that it has finished, then a further 200 ms. With no recycler or no animator,
     * nothing scrolls.
     */
    override fun hideMenu() {
        val itemCount = adapter.itemCount
        for (i in itemCount downTo 0) {
            val item = adapter.getItem(i)
            if (item is BaseItem && item.isHighlighted) {
                // Scroll once the running item animations have finished
                recyclerView?.let { recyclerLocal ->
                    recyclerLocal.itemAnimator?.isRunning {
                        // The highlighted item's own index is the scroll position.
                        val position = i
                        recyclerLocal.postDelayed({ scrollToPosition(recyclerLocal, position) }, 200L)
                    }
                }
                break
            }
        }
    }

    /**
     * Kotlin picks the first matching branch, so AlignedUnitItem is tested before
     * ParentAlignedUnitItem. Both aligned kinds log analytics and open the group. Other-locations
     * units are selected directly, and SystemUnitItem also passes its header's id. Other item
     * types are ignored, and the method always returns false.
     */
    override fun onItemClick(view: View, position: Int): Boolean {
        when (val item = adapter.getItem(position)) {
            is AlignedUnitItem -> {
                mlegAnalyticsLogger.logAlignedUnitClicked()
                systemMenuItemsDelegate.onGroupClicked(this, item.id)
            }

            is ParentAlignedUnitItem -> {
                mlegAnalyticsLogger.logParentAlignedUnitClicked()
                systemMenuItemsDelegate.onGroupClicked(this, item.id)
            }

            is UnitItem -> {
                systemMenuItemsDelegate.onUnitSelected(this, item.id)
            }

            is SystemUnitItem -> {
                item.header.id
                systemMenuItemsDelegate.onUnitClicked(this, item.id, item.header.id)
            }
        }
        return false
    }

    override fun setSearchVisible(isVisible: Boolean) {}
}
