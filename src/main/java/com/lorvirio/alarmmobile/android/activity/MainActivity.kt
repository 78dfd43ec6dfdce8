package com.lorvirio.alarmmobile.android.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.teldezo.MwsRequest
import alarm.state.ApplicationAlarmStatus
import app.ambient.data2.SessionManager2
import app.webservice.request.GetDashboardRequest
import enterprise.systemgroup.SystemGroupBooleanTogglesRequest
import enterprise.systemgroup.SystemGroupMenuRequest
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GravityCompat
import app.navigation.back.BackNavigationActions
import app.navigation.back.MainBackNavigationDelegate
import androidx.fragment.app.DialogFragment
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import alarm.card.CardHost
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import dashboard5.DashboardCard
import noise.view.TalsaRoView2
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.ui.binding2.MainActivityBinding
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.HistoryFragment
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryFragment
import app.util2.DateTimeUtils
import app.util2.FeatureFlags
import com.lorvirio.alarmmobile.android.fragment.PushSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.fragment.dialog.WhatsNewDialogFragment
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import cardbehavior.CardHostCallbacks
import screen.ScreenController
import android.view.MenuItem
import com.lorvirio.alarmmobile.android.menu.view.MenuFragment
import app.presentation.callbacks.ScreenCallbacks
import android.view.ViewTreeObserver
import app.callbacks.Flushable
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import host.MainActivityHost
import navigation.MainActivityListener
import systems.CustomerCallback
import systems.SystemGroupCallback
import ui.sheet.LayoutListenerHost
import app.welbenor.factory.AlarmFragmentFactoryImpl
import fragments2.AlarmFragmentFactory
import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment.ChatbotFragment
import com.lorvirio.alarmmobile.android.fragment.ActionSetsFragment
import ri.ChatbotHost

/**
 * The main screen after login: the dashboard in the fragment container, the history drawer beside
 * it, and every screen the app opens on top of the dashboard. Built by [createIntent] from the
 * login screen.
 */
open class MainActivity : BaseAlarmFragmentActivity(), DashboardCard, CardHostCallbacks, MainActivityHost, MainActivityListener,
    CustomerCallback, SystemGroupCallback, LayoutListenerHost, Flushable, ScreenCallbacks, ChatbotHost,
    AlarmFragmentFactory by AlarmFragmentFactoryImpl() {

    lateinit var binding: MainActivityBinding
        private set

    private var dashboardRequestWasMade = false

    /**
     * The dashboard attached to this activity, set by the dashboard itself while attached.
     */
    private var dashboardHost: DashboardFragment? = null

    /**
     * The dashboard card whose overlay is shown, or null.
     */
    var activeOverlayCard: AlarmCardLayout<*>? = null

    /** Per card class: whether its footer tab is open, and its selected tab. */
    private val openTabs = HashMap<Class<*>, Boolean>()
    private val tabIndexes = HashMap<Class<*>, Int>()

    /** Per item type: the index selected in its pager (the irrigation controller, ...). */
    private val typeIndexes = HashMap<Class<*>, Int>()

    /**
     * Receives the security state of each dashboard response and the alarm mode responses while one
     * is set.
     */
    var securityController: SecurityController? = null

    /**
     * What back does here: it dismisses the view overlay or closes the assistant's sheet while shown; otherwise a
     * screen opened over the dashboard goes back one screen and the dashboard finishes, as before.
     */
    private val backActions = object : BackNavigationActions {
        override fun isNotOnHomeBackStack() = !isOnHomeBackStack()
        override fun isOnHomeBackStack() = supportFragmentManager.backStackEntryCount == 0
        override fun navigateToHome() = supportFragmentManager.popBackStack()
        override fun finishApp() = finish()
        // The drawer layout closes an open drawer on the back key itself, so the drawer's callback stays off.
        override fun isDrawerEnabled() = false
        override fun isDrawerOpen() = binding.drawerLayout?.run { isDrawerOpen(GravityCompat.START) || isDrawerOpen(GravityCompat.END) } ?: false
        override fun closeDrawer() = closeDrawers()
        override fun isOverlayShowing() = binding.viewOverlay.visibility == View.VISIBLE
        override fun isChatbotOpen() = binding.chatbotBottomSheet.root.visibility == View.VISIBLE
        override fun hasPendingMainNavigation() = false
        override fun dismissOverlay() = clearSelection()
        override fun closeChatbot() = hideChatbot()
    }

    private val backNavigation by lazy { MainBackNavigationDelegate(onBackPressedDispatcher, this, backActions) }

    protected fun setMainBinding(binding: MainActivityBinding) {
        this.binding = binding
    }

    /**
     * Inflates the layout and sets [binding]; a variant with its own layout binds the shared views
     * through [setMainBinding].
     */
    open fun inflateContentView() {
        setMainBinding(MainActivityBinding.inflate(layoutInflater))
    }

    open fun rootContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContentView()
        setContentView(rootContentView())
        supportFragmentManager.addOnBackStackChangedListener(this)
        backNavigation.initialize()

        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)
        toolbarLayoutListener = ToolbarLayoutListener(toolbar, this)
        setGlobalLayoutListenerRegistered(true)

        dashboardRequestWasMade = intent.getBooleanExtra("DASHBOARD_REQUEST_WAS_MADE", false)

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            attachFragment(R.id.fragment_menu, MenuFragment.newInstance(true, false, false), false, true, MenuFragment::class.java.canonicalName)
            showHome()
            showWhatsNew(intent.getBooleanExtra("SHOW_WHATS_NEW", false), intent.getBooleanExtra("SHOW_TURN_ON_PUSH_DIALOG", false))
        }
    }

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun getToolBarCancelButton(): ActionBarItem = binding.toolbarLayout.cancelButton

    override fun updateForFragmentProperties(fragment: AlarmFragment) {
        updateToolbar(null, fragment.isBackArrowShown())
        // A screen that gives only its menu title (getTitleResId: Lights, Video) shows that; a web view without a
        // title gives -1 (the troubleshooting page), as AlarmWebViewActivity then shows none.
        val titleId = if (fragment.titleId > 0) fragment.titleId else fragment.titleResId
        if (titleId > 0) {
            updateTitle(getString(titleId))
        }
        onFragmentDisplayed(fragment)
    }

    override fun setFooterVisibility(visibility: Int) {
        binding.footerImageLayout.visibility = visibility
    }

    override fun onBackStackChanged() {
        activeContentFragment?.let { updateForFragmentProperties(it) }
        setNavigationAllowed(true)
        backNavigation.updateBottomNavState()
    }

    override fun onDestroy() {
        backNavigation.cleanup()
        super.onDestroy()
    }

    // region Navigation

    /**
     * Clears every screen opened on top and shows the dashboard.
     */
    fun showHome() {
        closeDrawers()
        clearBackStack(true)
        showFragment(DashboardFragment.newInstance(dashboardRequestWasMade), false, false)
    }

    /** A flow shown in the main screen ends by returning to the dashboard. */
    override fun finishFlow(completed: Boolean) = showHome()

    /**
     * Returns to the dashboard if it is not already shown.
     *
     * @param refresh **true** to build the dashboard again even when it is shown.
     */
    override fun handleDashboardReturn(refresh: Boolean) {
        if (refresh || !isDashboardShown()) {
            showHome()
        }
    }

    fun isDashboardShown(): Boolean = activeContentFragment is DashboardFragment

    /**
     * Shows the history beside the content; as a screen of its own when [asScreen] is **true**.
     */
    fun showHistory(asScreen: Boolean) {
        if (asScreen) {
            showFragment(historyFragment(true), true, false)
        } else {
            attachFragment(R.id.fragment_history, historyFragment(false), false, true, HistoryFragment::class.java.canonicalName)
            binding.fragmentHistory.visibility = View.VISIBLE
            binding.drawerLayout?.openDrawer(GravityCompat.END)
        }
    }

    /**
     * The activity history's timeline while it is on (as the cards' "view more" reads it), else the older event list.
     */
    private fun historyFragment(isFullscreen: Boolean): AlarmFragment = if (FeatureFlags.isAlwaysTrue()) {
        ActivityHistoryFragment.newInstance(isFullscreen,
            ActivityHistoryExtraProperties(alarmApplication.customerId, false, true, true, DateTimeUtils.defaultTimeZone().id))
    } else {
        HistoryFragment()
    }

    /**
     * Opens [fragment] on top of the current screen; back returns to it.
     */
    fun openFragment(fragment: AlarmFragment) {
        showFragment(fragment, true, false)
    }

    /**
     * Replaces the content with [fragment]. A null fragment shows nothing.
     */
    override fun showFragment(fragment: AlarmFragment?, addToBackStack: Boolean, allowLoss: Boolean) {
        if (fragment != null) {
            closeDrawers()
            attachFragment(getFragmentContainerId(), fragment, addToBackStack, true, fragment.listenerTag)
            if (allowLoss) {
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    fun showFragmentWithBackStack(fragment: AlarmFragment?, addToBackStack: Boolean, showKeyboard: Boolean) {
        showFragment(fragment, addToBackStack, false)
        if (showKeyboard) {
            showKeyboard()
        }
    }

    fun showDialogFragment(dialog: DialogFragment?) {
        showFragmentDialog(dialog)
    }

    /**
     * A screen or a dashboard card hands over a dialog to show (the one member of DialogDismissListener,
     * as its callers use it, e.g. DialogTagSetter for the cards' action sheets).
     */
    override fun onDialogDismissed(dialogFragment: DialogFragment) = showDialogSafely(dialogFragment)

    fun showDialogSafely(dialog: DialogFragment?) {
        if (!isFinishing && !isDestroyedBySystem) {
            showFragmentDialog(dialog)
        }
    }

    fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    /**
     * Opens the menu drawer, or closes it when it is open.
     */
    fun toggleMenu() {
        val drawerLayout = binding.drawerLayout ?: return
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    fun changeSelectedCustomer(customerId: Int) {
        onCustomerSelected(customerId, Bundle())
    }

    /**
     * Switches to the system of [customerId] and shows its dashboard; [extras] tell where the
     * switch came from and stay on this activity's intent.
     */
    fun onCustomerSelected(customerId: Int, extras: Bundle) {
        intent.putExtras(extras)
        SystemGroupStoreDelegate().selectCustomer(customerId)
        alarmApplication.setCustomerChanged(true)
        dashboardRequestWasMade = false
        showHome()
    }

    /**
     * Asks for the menu of a system group picked in the system menu; [extras] carry the group id
     * back with the response, as the side menu's presenter sends it.
     */
    fun launchSystemGroup(systemGroupId: Int, extras: Bundle) =
        dispatchEvent(SystemGroupMenuRequest(systemGroupId).apply { setListener(MwsRequest(this, alarmApplication, extras)) })

    /** Asks for the boolean toggles of a system group picked in the system menu. */
    fun showSystemGroupFragment(systemGroupId: Int, extras: Bundle) =
        dispatchEvent(SystemGroupBooleanTogglesRequest(systemGroupId).apply { setListener(MwsRequest(this, alarmApplication, extras)) })

    private fun closeDrawers() {
        binding.drawerLayout?.closeDrawers()
    }

    /** The toolbar's home button goes back from a screen opened over the dashboard, else opens the menu. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        if (supportFragmentManager.backStackEntryCount > 0) onBackPressedDispatcher.onBackPressed() else toggleMenu()
        return true
    }

    /**
     * Shows the what's new dialog when the login asked for it, otherwise the push prompt when asked
     * for. Both are shown once, from the intent that started this activity.
     */
    override fun showWhatsNew(showWhatsNew: Boolean, showTurnOnPushDialog: Boolean) {
        intent.putExtra("SHOW_WHATS_NEW", false).putExtra("SHOW_TURN_ON_PUSH_DIALOG", false)
        if (showWhatsNew) {
            showWhatsNewFragmentDialog()
        } else if (showTurnOnPushDialog) {
            showFragmentDialog(
                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, REQUEST_CODE_TURN_ON_PUSH)
                    .message(R.string.push_dialog_subscribe_turn_on)
                    .positiveButton(R.string.push_dialog_turn_on)
                    .negativeButton(R.string.push_dialog_cancel)
                    .build()
            )
        }
    }

    fun showWhatsNewFragmentDialog() {
        showFragmentDialog(WhatsNewDialogFragment.newInstance(listenerTag, REQUEST_CODE_WHATS_NEW))
    }

    // endregion

    // region Toolbar

    /**
     * Shows or hides the toolbar (null keeps it as it is) and sets its back arrow.
     */
    override fun updateToolbar(showToolbar: Boolean?, showBackArrow: Boolean) {
        when (showToolbar) {
            true -> supportActionBar?.show()
            false -> supportActionBar?.hide()
            null -> {}
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackArrow)
    }

    fun updateBackArrow(fragment: AlarmFragment) {
        updateToolbar(null, fragment.isBackArrowShown())
    }

    override fun updateTitle(title: String) {
        setToolbarTitle(title)
    }

    protected fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        addToolbarMenuItems(menu)
        return super.onCreateOptionsMenu(menu)
    }

    open fun addToolbarMenuItems(menu: Menu) {}

    open fun toolbarOffset(fragment: AlarmFragment): Int = binding.toolbarLayout.toolbar.height

    open fun onFragmentDisplayed(alarmFragment: AlarmFragment) {
        historyDrawerVisibility(false, isTabletLandscapeMode(), true, binding.drawerLayout != null).let { binding.fragmentHistory.visibility = it }
    }

    // endregion

    // region Layout properties that the panel tablet variant changes

    open fun hasIssues(): Boolean = false

    open fun isNavigationDrawerEnabled(): Boolean = true

    open fun navigationDrawerWidth(): Int = resources.displayMetrics.widthPixels

    open fun shouldShowHeaderLogo(hasHeaderLogo: Boolean): Boolean = hasHeaderLogo

    /**
     * The history drawer stays (the drawer layout opens and closes it); the history column is shown beside the
     * content only on a tablet in landscape. Neither shows in full screen or without the history permission.
     */
    open fun historyDrawerVisibility(
        isFullscreen: Boolean,
        isTabletLandscape: Boolean,
        hasHistoryPermission: Boolean,
        isHistoryDrawer: Boolean
    ): Int = if (!isFullscreen && (isHistoryDrawer || isTabletLandscape) && hasHistoryPermission) View.VISIBLE else View.GONE

    open fun screenController(): ScreenController? = null

    fun isTabletLandscapeMode(): Boolean =
        alarmApplication.isTablet() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // endregion

    // region Dialog results

    override fun onDialogFinished(identifier: Int, resultCode: Int, data: Intent?) {
        super.onDialogFinished(identifier, resultCode, data)
        onDialogResult(identifier, resultCode, data)
    }

    /**
     * The push prompt's positive answer (result 1) opens the push settings with push turned on.
     */
    open fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_TURN_ON_PUSH && resultCode == 1) {
            openFragment(PushSettingsFragment.newInstance(true))
        }
    }

    // endregion

    // region Session and requests

    /**
     * The session's state: cached responses, the selected customer.
     */
    fun sessionData(): AlarmApplication = alarmApplication

    fun alarmAppContract(): AlarmAppContract = application as AlarmAppContract

    override fun <T : BaseSessionRequest<*>> handleNoConnection(request: T) {
        alarmApplication.notifyNoConnection(request)
    }

    override fun onRefreshReason(refreshReason: Int) {
        // Reason 0: the dashboard has made its first request.
        if (refreshReason == 0) {
            dashboardRequestWasMade = true
        }
    }

    /**
     * A pull to refresh asks for the dashboard anew, from [requestSource]; the reply carries
     * [refreshReason] (1: the user refreshed) in its extras and renders through the dashboard.
     */
    override fun onRefreshRequested(refreshReason: Int, requestSource: Int) {
        val request = GetDashboardRequest(alarmApplication.customerId, requestSource, ApplicationAlarmStatus.isAlarmActive(), false)
        request.setListener(MwsRequest(request, alarmApplication, Bundle().apply { putInt("EXTRA_DASHBOARD_REFRESH_REASON", refreshReason) }))
        SessionManager2().submitRequest(request)
    }

    override fun refreshItems(force: Boolean) {
        dashboardHost?.doRefresh()
    }

    fun setHostListener(dashboard: DashboardFragment?) {
        dashboardHost = dashboard
    }

    // endregion

    // region Dashboard card host

    override val isCollapsible: Boolean = false

    override val cardTitle: String get() = supportActionBar?.title?.toString().orEmpty()

    /** Overlays show only while the dashboard is the screen shown. */
    override fun isCardOverlayEnabled(): Boolean = isDashboardShown()

    override fun bindCard(card: AlarmCardLayout<*>?) {
        activeOverlayCard = card
    }

    override fun getCard(): CardHost = dashboardHost ?: throw IllegalStateException("No dashboard attached")

    override val columnCount: Int get() = if (isTabletLandscapeMode()) 2 else 1

    override fun openDrawer() {
        binding.drawerLayout?.openDrawer(GravityCompat.START)
    }

    override fun closeDrawer() {
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    override fun toggleHistoryDrawer(animate: Boolean) {
        val drawerLayout = binding.drawerLayout ?: return
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END, animate)
        } else {
            showHistory(false)
        }
    }

    override fun <T : FrameLayout> isTabShown(type: Class<T>): Boolean = openTabs[type] ?: false

    override fun <T : FrameLayout> setTabOpen(type: Class<T>, isOpen: Boolean) {
        openTabs[type] = isOpen
    }

    override fun <T : FrameLayout> removeTab(type: Class<T>) {
        openTabs.remove(type)
        tabIndexes.remove(type)
    }

    override fun <T : FrameLayout> selectTab(type: Class<T>, selectedTabIndex: Int) {
        tabIndexes[type] = selectedTabIndex
    }

    override fun <T : FrameLayout> getTabIndex(type: Class<T>): Int = tabIndexes[type] ?: 0

    override fun <T> getTypeIndex(type: Class<T>): Int = typeIndexes[type] ?: 0

    override fun <T> setTypeIndex(type: Class<T>, index: Int) {
        typeIndexes[type] = index
    }

    /** A card opens [fragment] over the dashboard; [menuId] names its menu entry. */
    override fun <T> showMenu(fragment: T, menuId: Int) where T : Fragment, T : app.dialog.DialogListener {
        (fragment as? AlarmFragment)?.let { openFragment(it) }
    }

    override fun onMenuDismissed() {
        closeDrawers()
    }

    /** The depth of the screens opened over the dashboard. */
    override val position: Int get() = supportFragmentManager.backStackEntryCount

    override val historyController: TalsaRoView2?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_history) as? TalsaRoView2

    override fun showHistory() {
        showHistory(false)
    }

    // endregion

    // region What the side menu asks of this screen

    override fun onCustomerSelected2(customerId: Int, extraData: Bundle) = onCustomerSelected(customerId, extraData)

    override fun onSystemGroupSelected(systemGroupId: Int, extraData: Bundle) = launchSystemGroup(systemGroupId, extraData)

    private var toolbarLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun setGlobalLayoutListenerRegistered(registerGlobalLayoutListener: Boolean) {
        val observer = binding.toolbarLayout.toolbar.viewTreeObserver
        if (registerGlobalLayoutListener) observer.addOnGlobalLayoutListener(toolbarLayoutListener)
        else observer.removeOnGlobalLayoutListener(toolbarLayoutListener)
    }

    /** The system list's sheet collapses the menu before a linked system's page opens. */
    override fun onLayoutChanged() = closeDrawers()

    /** The system list's other locations: the linked systems' page. */
    override fun flush() = openFragment(EmberWebViewFragment.newInstance(ScreenId.MULTI_SYSTEM_ACCESS, R.string.linked_systems_manage_linked_systems))

    override fun hideError() {
        binding.fragmentLoadingBar.visibility = View.GONE
    }

    override fun showErrorMessage() {
        binding.fragmentLoadingBar.visibility = View.VISIBLE
        binding.fragmentLoadingRetryText.visibility = View.VISIBLE
    }

    /** The menu's help assistant entry opens the assistant's sheet, whose chatbot comes in the first time. */
    override fun showHint() {
        closeDrawers()
        binding.chatbotBottomSheet.root.visibility = View.VISIBLE
        backNavigation.onExpansionChanged(true)
        if (supportFragmentManager.findFragmentById(R.id.fragment_decagon_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_decagon_container, ChatbotFragment.create(), ChatbotFragment::class.java.canonicalName)
                .commitNow()
        }
        // Closing the sheet starts the conversation anew, as the sheet's behavior resets it.
        binding.chatbotBottomSheet.closeButton.setOnClickListener {
            hideChatbot()
            (supportFragmentManager.findFragmentById(R.id.fragment_decagon_container) as? ChatbotFragment)?.resetPanel()
        }
    }

    /** An answer's link closes the sheet and opens its page where this screen has one. */
    override fun openNavLinkPage(navLinkPageEnum: AppLinkPage) {
        hideChatbot()
        when (navLinkPageEnum) {
            AppLinkPage.EVENT_HISTORY, AppLinkPage.EMBER_EVENT_HISTORY -> showHistory(true)
            AppLinkPage.EMBER_SCENES -> openFragment(ActionSetsFragment.newInstance())
            AppLinkPage.LOGIN -> showHome()
            else -> {}
        }
    }

    override fun hideProgress() = hideProgressIndicator()

    override fun hideChatbot() {
        binding.chatbotBottomSheet.root.visibility = View.GONE
        backNavigation.onExpansionChanged(false)
    }

    override fun hideIcon() {
        binding.footerImage.visibility = View.GONE
    }

    override fun stopAnimation() {
        binding.fragmentProgressBar.visibility = View.GONE
    }

    override fun hideTooltipView() = clearSelection()

    override fun showShortcuts() {
        binding.bottomNavigationView.visibility = View.VISIBLE
    }

    override fun showAlerts() = showHistory(false)

    override fun showTitle() {
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    override fun hideMenuTitle() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun showFooter() = setFooterVisibility(View.VISIBLE)

    override fun hideFooter() = setFooterVisibility(View.GONE)

    override fun showMenuDivider() {
        binding.actionBarShadow.visibility = View.VISIBLE
    }

    override fun showDeviceOverview() = showHome()

    override fun showEmptyMessage() {
        binding.fragmentLoadingRetryText.visibility = View.VISIBLE
    }

    override fun hideEmptyMessage() {
        binding.fragmentLoadingRetryText.visibility = View.GONE
    }

    override fun showSelection() {
        binding.viewOverlay.visibility = View.VISIBLE
        backNavigation.setOverlayVisible(true)
    }

    override fun clearSelection() {
        binding.viewOverlay.visibility = View.GONE
        backNavigation.setOverlayVisible(false)
    }

    // endregion

    // region ScreenCallbacks: what its screens ask of the main screen (AlarmFragment.onAttach)

    /**
     * The top-level screens, each in its own frame, count as shown (AlarmFragment.isReady): the dashboard, the
     * history beside it and the side menu; the main screen has no profile frame.
     */
    override fun getHomeFragment(): Fragment = shownIn(R.id.fragment_container)

    override fun getHistoryFragment(): Fragment = shownIn(R.id.fragment_history)

    override fun getSettingsFragment(): Fragment = shownIn(R.id.fragment_menu)

    override fun getProfileFragment(): Fragment = noScreen

    private val noScreen = Fragment()

    private fun shownIn(frameId: Int): Fragment = supportFragmentManager.findFragmentById(frameId) ?: noScreen

    /** Screens lay out compactly where the menu has no drawer. */
    override fun isFeatureEnabled(): Boolean = isNavigationDrawerEnabled()

    /** A switch of systems ends on the linked systems' pages: managing them, or linking one. */
    override fun showPanel() = flush()

    override fun hidePanel() = openFragment(EmberWebViewFragment.newInstance(ScreenId.MULTI_SYSTEM_ACCESS_SETUP, R.string.linked_systems_link_a_system))

    /** The main screen does not answer a screen's scrolling or its dialog's cancel. */
    override fun onScrollEnd() {}

    override fun onScrollStart() {}

    override fun onTriggered() {}

    // endregion

    fun getIndicatorCount(pageCount: Int): Int = pageCount

    fun getIndicatorPadding(): Int = 8

    interface SecurityController {
        fun onSecurityUpdate(response: GetDashboardResponse)

        fun accept(response: ResponseBase)
    }

    companion object {
        private const val REQUEST_CODE_WHATS_NEW = 1301
        private const val REQUEST_CODE_TURN_ON_PUSH = 1302

        /**
         * The extras that both main activities read.
         */
        fun createExtras(showWhatsNew: Boolean, showTurnOnPushDialog: Boolean, dashboardRequestWasMade: Boolean): Bundle {
            val extras = Bundle()
            extras.putBoolean("SHOW_WHATS_NEW", showWhatsNew)
            extras.putBoolean("SHOW_TURN_ON_PUSH_DIALOG", showTurnOnPushDialog)
            extras.putBoolean("DASHBOARD_REQUEST_WAS_MADE", dashboardRequestWasMade)
            return extras
        }

        fun createIntent(context: Context, showWhatsNew: Boolean, showTurnOnPushDialog: Boolean, dashboardRequestWasMade: Boolean): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtras(createExtras(showWhatsNew, showTurnOnPushDialog, dashboardRequestWasMade))
        }
    }
}
