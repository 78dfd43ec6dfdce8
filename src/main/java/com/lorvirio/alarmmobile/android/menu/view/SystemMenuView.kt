/*
 * Contract for the system selection menu screen: it combines system switching, menu view creation
 * and web view launching with list refreshes, search bar control and view model updates.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.view.View
import ui.systemselection.SystemSelectionMenuViewModel
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SystemSwitcher
import java.util.Locale

/**
 * The contract defining a system selection menu view.
 */
interface SystemMenuView: SystemSwitcher, MenuViewCreator, WebViewLauncher {
    /**
     * The delegate supplies item counts, binding and filtering to SystemMenuItemAdapter, and the
     * locale is passed on to filtering.
     */
    fun initSystemMenuItemsAdapter(delegate: SystemMenuAdapterDelegate, locale: Locale)

    fun scrollToFirstHighlighted()

    fun clearSearchText()

    fun onDestroyView()

    fun notifyDataSetChangedSystemMenu()

    fun updateSystemMenuItem(position: Int)

    fun onCreateView(resetSystemSelectionAction: View)

    fun showSystemMenuSearchBar()

    fun updateViewModel(viewModel: SystemSelectionMenuViewModel)

    fun filteredViewModel(viewModel: SystemSelectionMenuViewModel)
}
