/*
 * Forwards all SystemMenuScreen calls except onCustomerSelected2 to an inner screen. That screen
 * is chosen only in showAnchorView, by asking a new SystemGroupStoreDelegate whether offline mode
 * is on. showAnchorView must run first: any forwarded call made before it reads an uninitialized
 * lateinit property and throws.
 */
package app.menu2

import android.os.Bundle
import android.view.View
import app.alarm.model.TooltipModel
import app.ambient.data.SystemGroupStoreDelegate
import logging2.AppLogger
import ui.systemselection.SystemSelectionMenuViewModel
import com.lorvirio.alarmmobile.android.menu.view.SystemGroupMenuDelegate
import java.util.Locale

/**
 * Picks the system menu implementation when the anchor view is shown and delegates to it.
 */
class SystemMenuDelegateProxy : SystemMenuScreen {

    /**
     * Replaced on each showAnchorView call, so the offline check runs again every time the anchor
     * is shown.
     */
    private lateinit var systemMenu: SystemMenuScreen

    override fun onMenuAction() = systemMenu.onMenuAction()

    override fun showLoading() = systemMenu.showLoading()

    override fun showPanel() = systemMenu.showPanel()

    override fun hidePanel() = systemMenu.hidePanel()

    override fun setSearchVisible(isVisible: Boolean) = systemMenu.setSearchVisible(isVisible)

    override fun showTooltip(tooltipModel: TooltipModel) = systemMenu.showTooltip(tooltipModel)

    override fun showSystemItems(viewModel: SystemSelectionMenuViewModel) =
        systemMenu.showSystemItems(viewModel)

    override fun scrollToPosition(position: Int) = systemMenu.scrollToPosition(position)

    override fun showAnchorView(view: View) {
        // Offline mode selects SystemGroupMenuDelegate; otherwise SystemMenuSectionView is used.
        systemMenu = if (SystemGroupStoreDelegate().isOfflineMode()) {
            SystemGroupMenuDelegate()
        } else {
            SystemMenuSectionView()
        }
        systemMenu.showAnchorView(view)
    }

    override fun hideMenu() = systemMenu.hideMenu()

    override fun showProgress() = systemMenu.showProgress()

    override fun showError() = systemMenu.showError()

    override fun notifyDataChanged() = systemMenu.notifyDataChanged()

    override fun setAdapter(systemMenuAdapterDelegate: SystemMenuFilterDelegate, locale: Locale) =
        systemMenu.setAdapter(systemMenuAdapterDelegate, locale)

    override fun showViewModel(viewModel: SystemSelectionMenuViewModel) =
        systemMenu.showViewModel(viewModel)

    /**
     * Only logs, so it never touches systemMenu and does not need showAnchorView first.
     */
    override fun onCustomerSelected2(targetCustomerId: Int, extraData: Bundle) =
        AppLogger.logInfo2("switchSystem is not supported")
}
