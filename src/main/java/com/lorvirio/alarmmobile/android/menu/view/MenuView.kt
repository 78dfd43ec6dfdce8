package com.lorvirio.alarmmobile.android.menu.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.menu.presenter.MenuPresenter
import app.customer2.SystemChangeListener
import app.menu2.SystemMenuGroupsView
import app.menu2.SystemMenuScreen
import app.menu2.SystemSelectorView
import app.menu2.UnitSelectionListener

/**
 * View side of the menu, paired with MenuPresenter. It also receives selector, unit-selection,
 * group, screen and system-change callbacks.
 */
interface MenuView :
    MvpView<MenuPresenter>,
    SystemSelectorView,
    UnitSelectionListener,
    SystemMenuGroupsView,
    SystemMenuScreen,
    SystemChangeListener {

    /**
     * None of these members has a body, so every implementation must supply all of them. Most come
     * as show/hide or enable/disable pairs.
     */
    fun showLoadingView()
    fun hideLoading()
    fun showEmptyState()
    fun hideEmptyState()
    fun showErrorView()
    fun hideError()
    fun showRetry()
    fun hideRetry()
    fun showProgressIndicator()
    fun hideProgressBar()
    fun showSearchBar()
    fun hideSearchBar()
    fun showHeader()
    fun hideHeader()
    fun showFooter()
    fun hideFooter()
    fun enableRefresh()
    fun disableRefresh()
    fun showDivider()
    fun hideDivider()
    fun showBadge()
    fun hideBadge()
    fun showIcon()
    fun hideIcon()
    fun expandMenu()
    fun collapseMenu()
    fun scrollToTop()
    fun scrollToBottom()
    fun lockMenu()
    fun unlockMenu()
    fun enableSearch()
    fun disableSearch()
    fun showToolbar()
    fun hideToolbar()
    fun showDrawer()
    fun hideDrawer()
    fun showSnackbar()
    fun dismissSnackbar()
    fun showDialog()
    fun dismissDialog()
    fun showTooltipView()
    fun hideTooltipView()
    fun showKeyboard()
    fun hideKeyboard()
    fun startAnimation()
    fun stopAnimation()
    fun showNavigation()
    fun hideNavigation()
    fun showAlert()
    fun hideAlert()
    fun showPopup()
    fun hidePopup()
    fun showHint()
    fun hideHint()
    fun showCheckmark()
    fun hideCheckmark()
    fun showSpinner()
    fun hideSpinner()
    fun showGrid()
    fun hideGrid()
    fun showList()
    fun hideList()
    fun showImage()
    fun hideImage()
    fun showTitle()
    fun hideTitle()
    fun showSubtitle()
    fun hideSubtitle()
    fun showContent()
    fun hideContent()
    fun showEmptyMessage()
    fun hideEmptyMessage()
    fun showSelection()
    fun clearSelection()
    fun showBanner()
    fun hideBanner()
    fun showOverlay()
    fun hideOverlay()
    fun showMenuItems()
    fun hideMenuItems()
    fun showFilterBar()
    fun hideFilterBar()
    fun showCloseButton()
    fun hideCloseButton()
    fun showBackButton()
    fun hideBackButton()
    fun showMenuTitle()
    fun hideMenuTitle()
    fun showMenuFooter()
    fun hideMenuFooter()
    fun showMenuHeader()
    fun hideMenuHeader()
    fun showMenuDivider()
    fun hideMenuDivider()
    fun showMenuBadge()

    // The feature screens the presenter opens from menu items.
    fun showHome()
    fun showAddDevice()
    fun showNotifications()
    fun showShades()
    fun showJalnoLio()
    fun showGates()
    fun showLocks()
}
