/*
 * Drives a menu of linked systems: it builds one item per system from the store's list plus a
 * trailing manage entry, tracks which item is highlighted, and answers the screen's count,
 * binding, filtering and click calls. bindSystemMenu reads the systems and the current one from
 * the store, and builds the items only when there is more than one system. Filtering replaces
 * visibleItems, which the count, binding and clicks read, while the selection indexes refer to the
 * full systemMenuItems list. A click on another system records its full-list index in
 * pendingSwitchIndex and asks the switcher to change customer. A later selectCurrentSystem
 * consumes that index, moves the highlight and rebinds.
 */
package app.systemmenu

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.MenuType
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.events.model.IconIds
import app.menu2.PositionCallback
import app.menu2.SelectorClickListener
import app.menu2.SystemMenuFilter
import app.menu2.SystemMenuFilterDelegate
import app.menu2.SystemMenuItem
import app.menu2.SystemMenuItemTheme
import app.menu2.SystemMenuItemView
import app.menu2.SystemMenuScreen
import app.menu2.SystemSelectorView
import app.menu2.UnitSelectionListener
import app.resources2.StringResources
import app.solrodor.PelreRelAccessChecker
import app.solrodor.PelreRelTooltipProvider
import app.util2.BundleUtils
import logging2.AppLogger
import systems.CustomerCallback
import systems.SystemInfo
import compat.ContextColors
import java.util.Locale

@StabilityInferred(parameters = 0)
class SystemMenuAdapter(
    private val alarmApplication: AlarmAppContract,
    private val msaManager: SystemGroupStore,
    private val menuItemTextColorRes: Int,
    private val locale: Locale,
    private val pelreRelAccessChecker: PelreRelAccessChecker = PelreRelAccessChecker(),
    private val pelreRelMSATooltipModelProvider: PelreRelTooltipProvider = PelreRelTooltipProvider()
) : SystemMenuFilterDelegate {
    /**
     * Full-list index of the highlighted item; it is set while the items are built and moved by
     * selectItem, which clears the highlight at this index before replacing it.
     */
    private var selectedIndex = 0
    /**
     * customerId of the current system, which onItemClicked compares against so that a click on it
     * dismisses the menu instead of switching.
     */
    private var selectedSystemId = 0
    private val systemMenuFilter = SystemMenuFilter()
    /**
     * Every system's item in store order, followed by the manage entry; selectedIndex and
     * pendingSwitchIndex are indexes into this list.
     */
    private var systemMenuItems = emptyList<SystemMenuItem>()
    /**
     * Items currently shown, either the full list or the latest filter result; the count, binding
     * and click positions index into this list.
     */
    private var visibleItems = emptyList<SystemMenuItem>()

    // Index of the item the user switched to; -1 while no switch is pending
    private var pendingSwitchIndex: Int = -1

    /**
     * Rebuilds both lists from scratch, so any active filter is dropped and visibleItems again
     * equals the full list.
     */
    private fun populateMenu(
        systemMenuView: SystemMenuScreen?,
        systemMenuClickListener: PositionCallback,
        sessions: List<SystemInfo>,
        initialSelection: SystemInfo
    ) {
        systemMenuItems = sessions.mapIndexed { index, session ->
            val isSelected = session.customerId == initialSelection.customerId
            if (isSelected) {
                selectedIndex = index
            }
            // Suspension is checked first, so a suspended commercial account gets the lock icon.
            val icon = when {
                session.isAccountSuspended -> {
                    IconIds.lock
                }
                session.isCommercial -> {
                    IconIds.enterpriseOpen
                }
                else -> {
                    IconIds.propertySingle
                }
            }
            SystemMenuItem(
                customerId = session.customerId,
                unitDescription = session.unitDescription,
                systemMenuItemTheme = SystemMenuItemTheme(
                    textColorRes = menuItemTextColorRes,
                    icon = icon,
                    isHighlighted = isSelected
                ),
                listener = systemMenuClickListener,
                isAccountSuspended = session.isAccountSuspended
            )
        }.toMutableList().apply {
            // Trailing "manage linked systems" entry, marked by the id -2
            add(
                SystemMenuItem(
                    customerId = -2,
                    unitDescription = "",
                    systemMenuItemTheme = SystemMenuItemTheme(menuItemTextColorRes, IconIds.link, false),
                    listener = systemMenuClickListener,
                    isFilterable = false
                )
            )
        }.toList()
        this.visibleItems = systemMenuItems

        systemMenuView?.showProgress()
    }

    /**
     * Uses list equality and returns -1 when the item is not in the full list, which
     * selectCurrentSystem reads as no pending switch.
     */
    private fun indexOfItem(systemMenuItem: SystemMenuItem) =
        systemMenuItems.indexOf(systemMenuItem)

    /**
     * Moves the highlight from selectedIndex to the given full-list index and shows that item's
     * description; the whole body runs inside systemMenuView's ?.run, so nothing changes when it
     * is null.
     */
    private fun selectItem(
        systemMenuView: SystemMenuScreen?,
        systemDescriptionView: SystemSelectorView?,
        systemMenuItemIndex: Int,
        systemMenuItem: SystemMenuItem
    ) {
        systemMenuView?.run {
            systemDescriptionView?.hide()
            selectedSystemId = systemMenuItem.customerId
            systemDescriptionView?.setUnitDescription(systemMenuItem.unitDescription)
            systemMenuItem.systemMenuItemTheme.isHighlighted = true
            scrollToPosition(systemMenuItemIndex)

            // The old item is cleared only after the new one is set and scrolled to, and
            // selectedIndex is updated last so that this line still addresses the previous item.
            systemMenuItems[selectedIndex].systemMenuItemTheme.isHighlighted = false
            scrollToPosition(selectedIndex)
            selectedIndex = systemMenuItemIndex
        }
    }

    /**
     * Filters the full list, not visibleItems, so each new constraint starts again from every
     * item.
     */
    override fun performFiltering(constraint: CharSequence, locale: Locale) =
        systemMenuFilter.filterItems(constraint, systemMenuItems, locale)

    /**
     * This callback, the search callback and the two unit callbacks below only write a log line;
     * onOtherLocationsClicked does nothing at all.
     */
    override fun onGroupClicked(systemMenuView: SystemMenuScreen?, groupId: Int) {
        AppLogger.logInfo2("onGroupSummaryClicked is not supported")
    }

    override fun onOtherLocationsClicked() = Unit

    override fun onSystemNameSelected(systemMenuView: SystemMenuScreen?, systemName: String) {
        AppLogger.logInfo2("onSearch is not supported")
    }

    override fun onUnitClicked(systemMenuView: SystemMenuScreen?, unitId: Int, groupId: Int) {
        AppLogger.logInfo2("onUnitClicked is not supported")
    }

    override fun onUnitSelected(systemMenuView: SystemMenuScreen?, unitId: Int) {
        AppLogger.logInfo2("onOtherUnitClicked is not supported")
    }

    /**
     * Attaches the delegate and locale to the screen, then reads the systems from the store. The
     * menu is populated and the selector made clickable only when there is more than one system;
     * otherwise the selector's listener is cleared and it shows loading.
     */
    fun bindSystemMenu(
        systemMenuView: SystemMenuScreen?,
        systemDescriptionView: SystemSelectorView?,
        systemMenuClickListener: PositionCallback,
        onSystemSelectorClickListener: SelectorClickListener?,
        systemMenuAdapterDelegate: SystemMenuFilterDelegate
    ) {
        systemMenuView?.onMenuAction()
        systemMenuView?.setAdapter(systemMenuAdapterDelegate, locale)
        // first is the list of systems and second is the current one.
        val systems = msaManager.getSystemInfoPair()
        val currentSystem = systems.second
        selectedSystemId = currentSystem.customerId
        systemDescriptionView?.setUnitDescription(currentSystem.unitDescription)

        if (systems.first.size > 1) {
            systemDescriptionView?.setOnSystemSelectorClickListener(onSystemSelectorClickListener)
            populateMenu(
                systemMenuView, systemMenuClickListener, systems.first, currentSystem
            )
            // A data refresh is requested only from ten systems up; for example, 9 systems skip
            // this call while 10 trigger it.
            if (systems.first.size >= 10) {
                systemMenuView?.notifyDataChanged()
            }
            // Search visibility and the tooltip come from the access checker and the tooltip
            // provider, each given the application.
            systemMenuView?.setSearchVisible(pelreRelAccessChecker.isPelreRelEnabled(alarmApplication))
            systemMenuView?.showTooltip(pelreRelMSATooltipModelProvider.createTooltip(alarmApplication))
        } else {
            systemDescriptionView?.setOnSystemSelectorClickListener(null)
            systemDescriptionView?.showLoading()
        }
    }

    /**
     * Moves the highlight to either the pending switch target or the item matching the store, then
     * rebinds the whole menu, which rebuilds the items again when there are several systems.
     */
    fun selectCurrentSystem(
            systemMenuView: SystemMenuScreen?,
            systemDescriptionView: SystemSelectorView?,
            systemMenuClickListener: PositionCallback,
            onSystemSelectorClickListener: SelectorClickListener,
            systemMenuAdapterDelegate: SystemMenuFilterDelegate
    ) {
        if (pendingSwitchIndex > -1) {
            val switchIndex = pendingSwitchIndex
            // Reset before use so that a later call does not apply the same switch again.
            pendingSwitchIndex = -1
            // The index was taken from the full list at click time, so this expects the list not
            // to have been rebuilt shorter since then.
            val item =  systemMenuItems[switchIndex]

            selectItem(systemMenuView, systemDescriptionView, switchIndex, item)
            bindSystemMenu(
                    systemMenuView,
                    systemDescriptionView,
                    systemMenuClickListener,
                    onSystemSelectorClickListener,
                    systemMenuAdapterDelegate
            )

        } else {
            // Without a pending switch, the item whose customerId equals msaManager.getCustomerCount()
            // is selected. If none matches, only a log line is written and nothing is rebound.
            val currentSystemId = msaManager.getCustomerCount()
            val item = systemMenuItems.firstOrNull { it.customerId == currentSystemId }
            if (item != null) {
                val currentSystemIndex = systemMenuItems.indexOf(
                    item
                )
                selectItem(systemMenuView, systemDescriptionView, currentSystemIndex, item)
                bindSystemMenu(
                        systemMenuView,
                        systemDescriptionView,
                        systemMenuClickListener,
                        onSystemSelectorClickListener,
                        systemMenuAdapterDelegate
                )
            } else {
                AppLogger.logInfo2("Unable to find system menu item for customer id: $currentSystemId")
            }
        }
    }

    /**
     * Counts visibleItems, so the count shrinks under a filter and includes the manage entry
     * whenever the current list holds it.
     */
    override fun getItemCount(): Int =
        visibleItems.size

    /** The system group picked in the menu becomes the selected group, whose own menu is shown. */
    fun updateGroup(systemSelectorView: SystemSelectorView?, systemGroupId: Int) {
        msaManager.setSystemGroup(msaManager.getSystemGroups()?.firstOrNull { it.id == systemGroupId })
    }

    /** The menu lists a system group's entries while a group is selected. */
    fun isCardStyleEnabled(): Boolean = msaManager.getSystemGroup() != null

    /**
     * Handles a tap at a visibleItems position; nothing happens when systemMenuView is null.
     */
    fun onItemClicked(goBackHomeView: UnitSelectionListener?, systemMenuView: SystemMenuScreen?, systemSwitcher: CustomerCallback?, pos: Int) {
        systemMenuView?.run {
            val item = visibleItems[pos]
            // Suspension is checked before the id, so a suspended account hands its description to
            // selectUnit even when it is the current system.
            if (item.isAccountSuspended) {
                goBackHomeView?.selectUnit(item.unitDescription)
            } else {
                val customerId = item.customerId
                when (customerId) {
                    -2 -> {
                        showPanel()
                    }
                    selectedSystemId -> {
                        goBackHomeView?.dismiss()
                    }
                    else -> {
                        // Stores the full-list index rather than pos, because the visible list may
                        // be filtered; for example, tapping visible position 0 of a filter that
                        // kept only the third system stores 2.
                        pendingSwitchIndex = indexOfItem(item)
                        showError()
                        // The bundle records that the switch started from the sliding menu.
                        systemSwitcher?.onCustomerSelected2(
                            customerId,
                            BundleUtils.newBundle(
                                "KEY_SWITCHING_SYSTEM_FROM",
                                MenuType.SLIDING_MENU
                            )
                        )
                    }
                }
            }
        }
    }

    override fun publishFilterResults(
        constraint: CharSequence,
        filterResults: List<SystemMenuItem>
    ) {
        this.visibleItems = filterResults
    }

    /**
     * Binds the item at a visibleItems position; the manage entry shows a string resource instead
     * of its empty description, and the click hands this visible position to the item's own
     * listener.
     */
    override fun bindViewHolder(holder: SystemMenuItemView, position: Int) {
        val item = visibleItems[position]
        val theme = item.systemMenuItemTheme
        val isHighlighted = item.systemMenuItemTheme.isHighlighted
        holder.run {
            setText(
                if (item.customerId == -2)
                    getContext().getString(StringResources.linked_systems_manage_linked_systems)
                else
                    item.unitDescription
            )
            setIcon(theme.icon)
            // The theme holds a colour resource id, which is resolved here against the holder's
            // context.
            setTextColor(ContextColors.getColor(getContext(), theme.textColorRes))
            setGlyphHighlighted(isHighlighted)
            setContainerHighlighted(isHighlighted)
            setHighlightedText(item.highlightBounds, item.unitDescription)
            setOnClick {
                item.listener.onPositionSelected(position)
            }
        }
    }

    companion object
}
