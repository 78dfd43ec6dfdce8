/*
 * Declares everything the menu presenter can ask its view to do. MenuView is the MvpView for
 * MenuPresenter and also takes on five selector, listener and screen roles. Most members are
 * argument-free show and hide commands, so any state they toggle lives in the implementation. The
 * rest open feature screens and dialogs, drive the drawer and the menu sheet, and carry selection
 * data such as a customer id with a Bundle or a SystemSelectionMenuViewModel.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.menu.presenter.MenuPresenter
import app.customer2.SystemChangeListener
import app.menu2.SystemMenuGroupsView
import app.menu2.SystemMenuScreen
import app.menu2.SystemSelectorView
import app.menu2.UnitSelectionListener
import android.os.Bundle
import app.menu2.FeatureMenuAdapterDelegate
import app.screen2.ScreenId
import ui.systemselection.SystemSelectionMenuViewModel

interface MenuView :
    MvpView<MenuPresenter>,
    SystemSelectorView,
    UnitSelectionListener,
    SystemMenuGroupsView,
    SystemMenuScreen,
    SystemChangeListener {

    /**
     * Most of these come in show and hide pairs, but several, such as showBadge, hideBanner and
     * hideMenuItems, have no counterpart here, and the snackbar and dialog pairs use dismiss
     * instead of hide.
     */
    fun showEmptyState()
    fun hideEmptyState()
    fun hideError()
    fun showProgressBar()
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
    fun showIcon()
    fun hideIcon()
    fun showToolbar()
    fun hideToolbar()
    fun showSnackbar()
    fun dismissSnackbar()
    fun showDialog()
    fun dismissDialog()
    fun hideTooltipView()
    fun showKeyboard()
    fun hideKeyboard()
    fun startAnimation()
    fun stopAnimation()
    fun showNavigation()
    fun hideNavigation()
    fun showAlert()
    fun hideAlert()
    fun showHint()
    fun hideHint()
    fun showCheckmark()
    fun hideCheckmark()
    fun showSpinner()
    fun hideSpinner()
    fun showGrid()
    fun hideGrid()
    fun showImage()
    fun hideImage()
    fun showTitle()
    fun hideTitle()
    fun showSubtitle()
    fun hideSubtitle()
    fun showEmptyMessage()
    fun hideEmptyMessage()
    fun showSelection()
    fun clearSelection()
    fun hideBanner()
    fun hideMenuItems()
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

    // The feature screens the presenter opens from menu items.
    fun showHome()
    fun showAddDevice()
    fun showNotifications()
    fun showShades()
    fun showJalnoLio()
    fun showGates()
    fun showLocks()

    // The other screens and dialogs its entries open, and the main screen's calls into the menu.
    fun showLoadingSpinner()
    fun openDrawer()
    fun closeDrawer()
    fun showErrorMessage()
    fun openSettingsScreen()
    fun showShortcuts()
    fun showAlerts()
    fun dismissMenu()
    fun showLoginInformation()
    /**
     * Takes the chosen customer id together with a Bundle of extra data.
     */
    fun onCustomerSelected(targetCustomerId: Int, extraData: Bundle)
    fun onMenuDismissed()
    /**
     * The Bundle is nullable here, unlike in onCustomerSelected, so implementations must accept
     * null.
     */
    fun handleExtras(extraData: Bundle?)
    /**
     * Uses the same view model type that the bottom sheet hands to its proxy in showViewModel and
     * showSystemItems.
     */
    fun updateSystemItems(viewModel: SystemSelectionMenuViewModel)
    fun showManageLinkedSystems()
    fun openLinkedApp()
    fun showRateAppDialog()
    fun showSystemMenuBottomSheet()
    fun refreshPoweredBy()
    fun refreshPoweredByIfNeeded()
    fun showSpinnerView()
    fun refreshSystems()
    fun updateHeader()
    fun clearMenu()
    fun openStoreListing()
    fun showDeviceOverview()
    fun showSupport()
    fun showManageLogins()
    fun showPeople()
    fun showWifiDevices()
    fun showMovingPortal()
    fun showAudio()
    fun showNoiseMonitors()
    fun showReferAFriend()
    fun showVelreTia()
    fun showIntercom()
    fun showPlaces()
    fun showWater()
    fun showBusinessAnalytics()
    /**
     * MenuPresenter itself implements FeatureMenuAdapterDelegate, so a presenter can pass itself
     * as the source of the menu items.
     */
    fun setMenuItems(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate)
    /**
     * Takes the screen to show and its title as an Int resource.
     */
    fun showSystemGroupPage(screenId: ScreenId, titleRes: Int)
}
