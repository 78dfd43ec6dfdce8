/*
 * Chooses, each time its view is created, which system menu implementation to use, and forwards
 * every SystemMenuView call except switchSystem to it. When MultiSystemAccessManager reports that
 * system groups can be shown, the grouped delegate is used; otherwise the plain one is used.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.os.Bundle
import android.view.View

import ui.systemselection.SystemSelectionMenuViewModel
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.util.AlarmLogger

import java.util.Locale

class DynamicSystemMenu : SystemMenuView {

    /**
     * Assigned only in onCreateView. Calling any forwarding method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var systemMenu: SystemMenuView

    // View Lifecycle

    override fun onCreateView(view: View) {
        // A new manager is asked on every onCreateView, so the choice can differ after the view is
        // recreated, and the previous delegate is replaced.
        systemMenu = if (MultiSystemAccessManager().canShowSystemGroups()) {
            SystemGroupMenuDelegate()
        } else {
            SystemMenuDelegate()
        }

        systemMenu.onCreateView(view)
    }

    override fun onDestroyView() {
        systemMenu.onDestroyView()
    }

    // SystemMenuView

    override fun createMenuView() {
        systemMenu.createMenuView()
    }

    override fun initSystemMenuItemsAdapter(systemMenuAdapterDelegate: SystemMenuAdapterDelegate, locale: Locale) {
        systemMenu.initSystemMenuItemsAdapter(systemMenuAdapterDelegate, locale)
    }

    override fun notifyDataSetChangedSystemMenu() {
        systemMenu.notifyDataSetChangedSystemMenu()
    }

    override fun updateSystemMenuItem(index: Int) {
        systemMenu.updateSystemMenuItem(index)
    }

    override fun updateViewModel(viewModel: SystemSelectionMenuViewModel) {
        systemMenu.updateViewModel(viewModel)
    }

    override fun scrollToFirstHighlighted() {
        systemMenu.scrollToFirstHighlighted()
    }

    override fun clearSearchText() {
        systemMenu.clearSearchText()
    }

    override fun launchLinkASystemWebView() {
        systemMenu.launchLinkASystemWebView()
    }

    override fun launchManageLinkedSystemsWebView() {
        systemMenu.launchManageLinkedSystemsWebView()
    }

    override fun showSystemMenuSearchBar() {
        systemMenu.showSystemMenuSearchBar()
    }

    /**
     * Logs rather than forwarding, so switching systems through this menu has no effect.
     */
    override fun switchSystem(index: Int, extraData: Bundle) {
        AlarmLogger.r("switchSystem is not supported")
    }

    override fun filteredViewModel(viewModel: SystemSelectionMenuViewModel) {
        systemMenu.filteredViewModel(viewModel)
    }
}
