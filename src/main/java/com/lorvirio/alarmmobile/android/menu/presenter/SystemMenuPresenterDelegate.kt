/*
 * Drives the system-selection side menu. It builds one SystemMenuItem row per system reported by
 * msaManager, plus a trailing row with customer id -2 for managing linked systems. It serves these
 * rows to the menu adapter through the SystemMenuAdapterDelegate callbacks and filters them with
 * SystemMenuFilterer. Two lists are kept: systemMenuItemList holds every row, and
 * filteredSystemMenuItems is what the adapter counts, binds and clicks against, so click positions
 * must be translated back to full-list indices. A click on another system records its full-list
 * index and asks SystemSwitcher to switch. A later onSystemChanged call moves the highlight and
 * then rebuilds the whole menu through initSystemMenuItems.
 */
package com.lorvirio.alarmmobile.android.menu.presenter

import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SwitchingSystemFrom
import systems.SystemInfo
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SystemSwitcher
import com.lorvirio.alarmmobile.android.menu.view.GoBackHomeView
import app.menu2.SelectorClickListener
import com.lorvirio.alarmmobile.android.menu.view.SystemDescriptionView
import com.lorvirio.alarmmobile.android.menu.view.SystemMenuAdapterDelegate
import com.lorvirio.alarmmobile.android.menu.view.SystemMenuItemClickListener
import com.lorvirio.alarmmobile.android.menu.view.SystemMenuFilterer
import com.lorvirio.alarmmobile.android.menu.view.SystemMenuItem
import com.lorvirio.alarmmobile.android.menu.view.SystemMenuItemTheme
import app.menu2.SystemMenuItemView
import com.lorvirio.alarmmobile.android.menu.view.SystemMenuView
import com.lorvirio.alarmmobile.android.util.AlarmLogger
import app.util2.BundleUtils
import java.util.Locale

class SystemMenuPresenterDelegate(
    private val msaManager: IMultiSystemAccessManager,
    private val menuItemTextColorRes: Int,
    private val locale: Locale
) : SystemMenuAdapterDelegate {

    private val systemMenuFilterer = SystemMenuFilterer()

    /**
     * Customer id of the current system. A click on the row with this id returns home instead of
     * starting a switch.
     */
    private var selectedSystemCustomerId = 0
    /**
     * Full-list index of the highlighted row. updateSystemMenu clears the highlight at this index
     * when a new row is selected.
     */
    private var lastSystemMenuItemSelectedPos = 0

    private var systemMenuItemList: List<SystemMenuItem> = emptyList()
    /**
     * Starts as the same list as systemMenuItemList and is replaced only by publishResults or a
     * rebuild.
     */
    private var filteredSystemMenuItems: List<SystemMenuItem> = emptyList()

    /**
     * -1 means no switch was started from this menu. It is reset whenever the list is rebuilt,
     * and while set onSystemChanged prefers it over msaManager.selectedCustomerId.
     */
    private var targetSystemMenuItemIndex: Int = -1

    /*
     * SystemMenuView __ SYSTEM SELECTION ____________________
    */
    fun initSystemMenuItems(
        systemMenuView: SystemMenuView?,
        systemDescriptionView: SystemDescriptionView?,
        systemMenuClickListener: SystemMenuItemClickListener,
        onSystemSelectorClickListener: SelectorClickListener?,
        systemMenuAdapterDelegate: SystemMenuAdapterDelegate
    ): Unit = with(systemMenuView) {
        // Inside with, this is the nullable menu view. A null view skips the view calls, but the
        // selection state and the description view are still updated.
        this?.createMenuView()
        this?.initSystemMenuItemsAdapter(systemMenuAdapterDelegate, locale)
        // The pair's first element is the list of available systems and its second is the system
        // selected at start.
        msaManager.availableSystemsAndInitialSelection.let {
            val systemInfoList = it.first
            val selectedSystem = it.second
            selectedSystemCustomerId = selectedSystem.customerId
            targetSystemMenuItemIndex = -1
            systemDescriptionView?.updateCustomerAccountName(selectedSystem.unitDescription)

            // With a single system no list is built, so systemMenuItemList is emptied.
            if (systemInfoList.size > 1) {
                systemDescriptionView?.setOnSystemSelectorClickListener(onSystemSelectorClickListener)
                initMultipleSessions(systemMenuView, systemMenuClickListener, systemInfoList, selectedSystem)

                // enable search bar if too many systems to be displayed (>9) on screen at a time
                if (systemInfoList.size > 9) this?.showSystemMenuSearchBar()

            } else {
                // This branch also covers an empty system list. The selector click listener is
                // removed and the customer glyph is hidden.
                systemDescriptionView?.setOnSystemSelectorClickListener(null)
                systemDescriptionView?.hideCustomerButtonGlyph()
                systemMenuItemList = emptyList()
                filteredSystemMenuItems = systemMenuItemList
                lastSystemMenuItemSelectedPos = 0
                this?.notifyDataSetChangedSystemMenu()
            }
        }
    }

    private fun initMultipleSessions(
        systemMenuView: SystemMenuView?,
        listener: SystemMenuItemClickListener,
        systemInfoList: List<SystemInfo>,
        selectedSystem: SystemInfo
    ) {
        // lastSystemMenuItemSelectedPos becomes the index of the row whose customer id matches the
        // selected system. If no row matches, it keeps its previous value.
        val systemMenuItems = systemInfoList.mapIndexed { index, systemInfo ->
            val isHighlighted = systemInfo.customerId == selectedSystem.customerId
            if (isHighlighted) lastSystemMenuItemSelectedPos = index
            SystemMenuItem(
                systemInfo.customerId,
                systemInfo.unitDescription,
                SystemMenuItemTheme(
                    menuItemTextColorRes,
                    if (systemInfo.isCommercial) R.drawable.icn_enterprise_open else R.drawable.icn_property_single,
                    isHighlighted
                ),
                listener
            )
        }.toMutableList()

        // add provision to manage linked systems (customer id -2)
        systemMenuItems.add(
            SystemMenuItem(
                -2,
                "",
                SystemMenuItemTheme(menuItemTextColorRes, R.drawable.icn_link, false),
                listener,
                null,
                false
            )
        )

        // The linked-systems row is always last. Example: three systems give four rows, with the
        // -2 row at index 3.
        systemMenuItemList = systemMenuItems.toList()
        filteredSystemMenuItems = systemMenuItemList

        systemMenuView?.notifyDataSetChangedSystemMenu()
    }

    /**
     * The adapter sizes itself from the filtered list, so a search shrinks the visible rows
     * without touching systemMenuItemList.
     */
    override fun getItemCountSystemMenu(): Int {
        return filteredSystemMenuItems.size
    }

    override fun onBindViewHolderSystemMenu(
        holderSystemMenu: SystemMenuItemView,
        position: Int
    ) {
        // position indexes the filtered list, not systemMenuItemList.
        val filteredSystemMenuItem = filteredSystemMenuItems[position]
        val highlighted = filteredSystemMenuItem.systemMenuItemTheme.isHighlighted
        holderSystemMenu.setText(
            if (filteredSystemMenuItem.customerId == -2) {
                holderSystemMenu.context.getString(R.string.linked_systems_manage_linked_systems)
            } else {
                filteredSystemMenuItem.unitDescription
            }
        )
        holderSystemMenu.setIcon(filteredSystemMenuItem.systemMenuItemTheme.icon)
        holderSystemMenu.setTextColor(
            ContextCompat.getColor(
                holderSystemMenu.context,
                filteredSystemMenuItem.systemMenuItemTheme.textColorRes
            )
        )
        holderSystemMenu.tintIcon(highlighted)
        holderSystemMenu.highlightBackground(highlighted)
        holderSystemMenu.highlightText(
            filteredSystemMenuItem.highlightBounds,
            filteredSystemMenuItem.unitDescription
        )
        // The lambda captures the filtered-list position at bind time. onSystemMenuItemClicked
        // indexes filteredSystemMenuItems with a position of this kind.
        holderSystemMenu.setOnClickListener {
            filteredSystemMenuItem.listener?.onSystemMenuItemClicked(position)
        }
    }

    /**
     * Filtering always runs over the full list, so each new search term starts from all rows, not
     * from the previous result.
     */
    override fun performFiltering(
        constraint: CharSequence?,
        locale: Locale
    ) = systemMenuFilterer.performFiltering(constraint, systemMenuItemList, locale)

    override fun publishResults(constraint: CharSequence?, filteredItems: List<SystemMenuItem>) {
        // Only stores the result; refreshing the adapter is left to the caller.
        filteredSystemMenuItems = filteredItems
    }

    fun onSystemMenuItemClicked(
        view: GoBackHomeView?,
        systemMenuView: SystemMenuView?,
        systemSwitcher: SystemSwitcher?,
        position: Int
    ) {
        // Without a menu view, a click does nothing at all, including the linked-systems row.
        if (null == systemMenuView) return

        val systemItem = filteredSystemMenuItems[position]
        val customerId = systemItem.customerId
        if (customerId == -2) {
            systemMenuView.launchManageLinkedSystemsWebView()
        } else if (customerId == selectedSystemCustomerId) {
            view?.goBackHome()
        } else {
            // Filtered positions differ from full-list indices. Example: a search that leaves only
            // the system at full index 2 shows it at position 0, and translatePosition returns 2.
            targetSystemMenuItemIndex = translatePosition(systemItem)

            systemMenuView.clearSearchText()
            systemSwitcher?.switchSystem(
                customerId,
                BundleUtils.newBundle(
                    "KEY_SWITCHING_SYSTEM_FROM",
                    SwitchingSystemFrom.SLIDING_MENU
                )
            )
        }
    }

    private fun translatePosition(systemMenuItem: SystemMenuItem): Int {
        // position within the unfiltered list
        return systemMenuItemList.indexOf(systemMenuItem)
    }

    fun onSystemChanged(
        systemMenuView: SystemMenuView?,
        systemDescriptionView: SystemDescriptionView?,
        systemMenuClickListener: SystemMenuItemClickListener,
        onSystemSelectorClickListener: SelectorClickListener,
        systemMenuAdapterDelegate: SystemMenuAdapterDelegate
    ) {
        // The index recorded by a click from this menu is preferred. Otherwise the row is looked
        // up by msaManager.selectedCustomerId. If no row has that id, the call logs and returns
        // without updating or rebuilding the menu.
        val foundItem = if (targetSystemMenuItemIndex > -1) {
            systemMenuItemList[targetSystemMenuItemIndex]
        } else {
            val customerId = msaManager.selectedCustomerId
            systemMenuItemList.find { customerId == it.customerId } ?: run {
                AlarmLogger.r("Unable to find system menu item for customer id: $customerId")
                return
            }
        }
        val position = if (targetSystemMenuItemIndex > -1) {
            targetSystemMenuItemIndex
        } else {
            systemMenuItemList.indexOf(foundItem)
        }

        updateSystemMenu(
            systemMenuView,
            systemDescriptionView,
            position,
            foundItem
        )

        // The rebuild creates fresh items, resets targetSystemMenuItemIndex to -1 and sets the
        // highlight from msaManager's initial selection. The highlight flags changed in
        // updateSystemMenu therefore belong to the old items.
        initSystemMenuItems(
            systemMenuView,
            systemDescriptionView,
            systemMenuClickListener,
            onSystemSelectorClickListener,
            systemMenuAdapterDelegate
        )
    }

    private fun updateSystemMenu(
        systemMenuView: SystemMenuView?,
        systemDescriptionView: SystemDescriptionView?,
        position: Int,
        systemMenuItem: SystemMenuItem
    ) {
        // A null menu view leaves selectedSystemCustomerId and the highlight untouched.
        if (null == systemMenuView) return

        systemDescriptionView?.hideCustomerListIfTableLandscape()
        selectedSystemCustomerId = systemMenuItem.customerId
        systemDescriptionView?.updateCustomerAccountName(systemMenuItem.unitDescription)

        // The new row is highlighted, then the previous row is cleared. Both indices are full-list
        // indices passed to updateSystemMenuItem.
        systemMenuItem.systemMenuItemTheme.isHighlighted = true
        systemMenuView.updateSystemMenuItem(position)
        systemMenuItemList[lastSystemMenuItemSelectedPos].systemMenuItemTheme.isHighlighted = false
        systemMenuView.updateSystemMenuItem(lastSystemMenuItemSelectedPos)

        lastSystemMenuItemSelectedPos = position
    }

    /**
     * The grouped-unit callbacks and onSearch are not handled by this delegate; each one only logs
     * a message.
     */
    override fun onOtherUnitClicked(view: SystemMenuView?, position: Int) =
        AlarmLogger.r("onOtherUnitClicked is not supported")

    override fun onUnitClicked(view: SystemMenuView?, groupPosition: Int, unitPosition: Int) =
        AlarmLogger.r("onUnitClicked is not supported")

    override fun onGroupSummaryClicked(view: SystemMenuView?, position: Int) =
        AlarmLogger.r("onGroupSummaryClicked is not supported")

    override fun onSearch(view: SystemMenuView?, systemName: String) =
        AlarmLogger.r("onSearch is not supported")
}
