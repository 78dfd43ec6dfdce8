/*
 * Hosts the navigation menu screen as the view half of an MVP pair: the presenter built in
 * createPresenter drives the fragment through its MenuView callbacks. Most display callbacks go to
 * a SystemMenuPresenter built in onCreate. Navigation callbacks open feature screens through
 * launchFragment. Several others are relayed to the hosting MainActivity through references set in
 * onAttach and cleared in onDetach. onCreate must run before any callback that touches the
 * lateinit fields, and onCreateView depends on it because it calls showAnchorView. Dialogs opened
 * here answer through onDialogResult, keyed by the request code each was built with.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.analytics5.PendoAnalytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import audio.AudioFragmentSelector
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.AccessControlFragmentV2
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.ui.AlarmModeAccountSettingsFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareRecipientsFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareRecipientsFragmentV2
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.fragment.GarvoDorFragment
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsFragment
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.VelreTiaMainFragment
import com.lorvirio.alarmmobile.android.feature.discover.ui.fragment.DiscoverFragment
import com.lorvirio.alarmmobile.android.feature.energy.ui.fragment.EnergyUsageFragment
import com.lorvirio.alarmmobile.android.feature.garage.ui.fragment.JalnoLioFragment
import com.lorvirio.alarmmobile.android.feature.gates.ui.fragment.GatesFragment
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioFragmentMvp
import com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment.BMXIntercomFragment
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightsFragment
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragmentV2
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment.CredentialsFragment
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardFragment
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list.TalsaRoListFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.android.feature.places.ui.PlacesFragment
import com.lorvirio.alarmmobile.android.feature.security.view.SecurityFragment
import com.lorvirio.alarmmobile.android.feature.shades.ui.fragment.ShadesFragment
import com.lorvirio.alarmmobile.android.fragment.SolarFragment
import com.lorvirio.alarmmobile.android.feature.switches.ui.fragment.SwitchesFragment
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatsFragment
import com.lorvirio.alarmmobile.android.feature.tour.TourActivity
import com.lorvirio.alarmmobile.android.feature.water.ui.fragment.WaterV2Fragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment.WellnessFragment
import com.lorvirio.alarmmobile.android.fragment.ActionSetsFragment
import com.lorvirio.alarmmobile.android.fragment.AppSettingsFragment
import com.lorvirio.alarmmobile.android.fragment.BillingSummaryFragment
import com.lorvirio.alarmmobile.android.fragment.DealerPageWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.DigitalLockerFragment
import com.lorvirio.alarmmobile.android.fragment.DoorbellTabsFragment
import com.lorvirio.alarmmobile.android.fragment.EditDashboardFragment
import com.lorvirio.alarmmobile.android.fragment.FileUploadWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.IrrigationFragment
import com.lorvirio.alarmmobile.android.fragment.LocalUrlWebViewBasicFragment
import com.lorvirio.alarmmobile.android.fragment.ReferAFriendFragment
import com.lorvirio.alarmmobile.android.fragment.SendFeedbackFragment
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp
import com.lorvirio.alarmmobile.android.fragment.WebViewAboutFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewTwitterFragment
import com.lorvirio.alarmmobile.android.menu.presenter.MenuPresenter
import com.lorvirio.alarmmobile.android.menu.presenter.MenuPresenterImpl
import com.lorvirio.alarmmobile.model.shared.AlarmException
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.ui.binding2.CustomerMenuBinding
import menu.MenuDestination
import app.util2.BundleUtils
import dialogs.DialogFactory
import app.util2.FeatureFlags
import host.MainActivityHost
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.insets.WindowInsetsHelper
import interactor.MenuInteractor
import app.intent.createLaunchIntent
import com.lorvirio.alarmmobile.android.util.IntentUtils
import app.menu2.DefaultMenuDesign
import app.menu2.FeatureMenuAdapterDelegate
import app.menu2.FeatureMenuItem
import app.menu2.FeatureMenuListener
import app.menu2.MenuDesignWithDivider
import app.menu2.SelectorClickListener
import app.menu2.SystemMenuAdapterConfig
import app.menu2.SystemMenuFilterDelegate
import app.menu2.SystemMenuPresenter
import metrics.MetricIdProvider
import metrics.MetricIdProvider.Companion.buildMetricName
import metrics.Metrics
import app.ambient.data.MenuType
import app.ambient.data.SystemGroupStoreDelegate
import navigation.MainActivityListener
import com.lorvirio.alarmmobile.android.permission.SendFeedbackPermissionsChecker
import app.util4.DeviceInfo
import app.util4.Logger2
import obmeto.EndEventReporter
import obmeto.ObmeToTracker
import preferences.LanguageBundle
import com.lorvirio.alarmmobile.android.AlarmMobileSettings
import res.R
import app.screen2.ScreenId
import app.ambient.data2.SessionManager2
import app.customer2.MultiSystemUnitsHolder
import ui.systemselection.SystemSelectionMenuViewModel
import app.systemswitch.SystemSwitchResultHandler
import app.ui.DarkThemeState
import app.alarm.model.TooltipModel
import java.util.EnumSet
import java.util.Locale

/**
 * Also a MetricIdProvider whose metricId is the menu destination's feature name. The OnCreateView
 * and FirstFrame timing metrics built below use buildMetricName.
 */
class MenuFragment : 
    AlarmMvpFragment<MenuInteractor, MenuView, MenuPresenter>(), 
    MenuView, 
    MetricIdProvider {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView and is null outside
     * that window, so every access goes through a safe call and does nothing when there is no
     * view.
     */
    private var menuBinding: CustomerMenuBinding? = null
    /**
     * Built at the end of onCreate, after the arguments are read. Most view callbacks delegate to
     * it, so any of them reached before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var systemMenuViewDelegate: SystemMenuPresenter
    /**
     * Read from the fragment arguments in onCreate, defaulting to false, and handed to the
     * SystemMenuPresenter constructor together with showSystemGroupMenu.
     */
    private var showGlyphMenuItemType: Boolean = false
    private var showSystemGroupMenu: Boolean = false
    /**
     * Set in onCreate. It is a divider design when dark theme is active and a context is
     * available, and the default design otherwise. Its viewType also picks the root background
     * color in onViewCreated.
     */
    private lateinit var menuDesign: SystemMenuAdapterConfig
    /**
     * Source of offline mode, connection state, group and customer data used by the header layout
     * id, createItemList, getTitleString and showSystemGroupPage. It is a separate object from the
     * SystemGroupStoreDelegate given to the presenter.
     */
    private lateinit var multiSystemAccessManager: SystemGroupStoreDelegate
    /**
     * Wraps multiSystemAccessManager. Its unit list is indexed by position in onItemSelected and
     * counted in isNotTouchExploring.
     */
    private lateinit var multiSystemManagerWrapper: MultiSystemUnitsHolder
    /**
     * Both references point to the same MainActivity when the fragment is attached to one, and are
     * null otherwise. Every call relayed through them becomes a no-op under any other host and
     * after onDetach.
     */
    private var mainActivityHost: MainActivityHost? = null
    private var mainActivityListener: MainActivityListener? = null

    override val metricId: String = MenuDestination.featureName

    /**
     * Metric name for the first frame, reported by the EndEventReporter attached to the root view
     * in onViewCreated.
     */
    private fun getFirstFrameTag(): String = 
        buildMetricName("Fragment", "FirstFrame")

    override fun showLoadingSpinner() {
        systemMenuViewDelegate.showSpinner()
    }

    /**
     * Closes the drawer first, then asks the host to show home. The second step is skipped when
     * the host is not a MainActivity; the drawer still closes if pageCallback exists.
     */
    override fun showHome() {
        pageCallback?.closeDrawer()
        (activity as? MainActivity)?.showHome()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is type-checked once, and the result decides both roles, so the two
        // references are always set or cleared together.
        val isMainActivity = context is MainActivity
        mainActivityHost = if (isMainActivity) context as MainActivity else null
        mainActivityListener = if (isMainActivity) context as MainActivity else null
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityHost = null
        mainActivityListener = null
    }

    /**
     * Builds the presenter from the application, a new SystemGroupStoreDelegate and a new
     * SessionManager2, the menu icon and text color resources, and the view locale.
     */
    public override fun createPresenter(): MenuPresenterImpl = 
        MenuPresenterImpl(
            alarmApplication, 
            SystemGroupStoreDelegate(), 
            SessionManager2(), 
            R.color.menu_icon_color, 
            R.color.menu_item_text_color, 
            viewLocale
        )

    override fun usesMenuProvider(): Boolean = false

    /**
     * In dark theme the title is the "more" navigation string; otherwise the base class default
     * title id is used.
     */
    override fun getTitleId(): Int {
        if (DarkThemeState.isDarkThemeActive()) return R.string.nav_more
        return super.getDefaultTitleId()
    }

    // Request codes: 0 logout confirmation, 1 app review, 2 language picker, 17 system menu sheet
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent) {
        when (requestCode) {
            0 -> {
                // The session ends only when the confirmation returns result 1. Any other result,
                // including a cancel, leaves the user logged in.
                if (resultCode == 1) alarmActivity?.logout()
            }
            1 -> {
                // Review dialog outcomes: 0 records a dismiss analytics event, 1 runs
                // openAccountSettings (presenter.refreshState), and 2 runs openSettings
                // (presenter.onMenuLoaded). Other results are ignored.
                when (resultCode) {
                    0 -> PendoAnalytics.trackLocationEvent("Review This App", "Menu", "Dismiss Review This App")
                    1 -> openAccountSettings()
                    2 -> openSettings()
                }
            }
            2 -> {
                if (resultCode == 1) {
                    // A missing extra falls back to index 0, which is the first tag below. The
                    // index must fall within the 18 entries, or the array lookup throws.
                    val selectedIndex = data.getIntExtra("selected_single_choice_item", 0)
                    val languageTags = arrayOf("en-US", "es-US", "es-ES", "fr-CA", "fr-FR", "pt-BR", "pt-PT", "tr-TR", "nl-NL", "nb-NO", "sv-SE", "is-IS", "iw-IL", "ja-JP", "th-TH", "it-IT", "fi-FI", "da-DK")
                    // Splits at "-" and keeps parts up to the last non-empty one, dropping
                    // trailing empties. For example, "pt-BR" gives ["pt", "BR"]. Every tag here
                    // has two non-empty parts, so nothing is dropped and both indexes used below
                    // exist.
                    val parts = languageTags[selectedIndex].split("-")
                    val lastNotEmptyIndex = parts.indexOfLast { it.isNotEmpty() }
                    val cleanParts = if (parts.isEmpty() || lastNotEmptyIndex < 0) emptyList() else parts.take(lastNotEmptyIndex + 1)
                    val tags = cleanParts.toTypedArray()
                    val languageBundle = LanguageBundle(alarmActivity)
                    // The first part is stored as the language and the second as the region; for
                    // example, index 3 yields "fr" and "CA". The chosen index is saved next, under
                    // SELECTED_LANGUAGE_POSITION.
                    languageBundle.setLanguageTags(tags[0], tags[1])
                    languageBundle.putInt("SELECTED_LANGUAGE_POSITION", selectedIndex)
                    // The restart comes only after both values are written, so the recreated
                    // activity reads the new tags.
                    alarmActivity?.restart()
                }
            }
            17 -> {
                // Code 17 comes from the bottom sheet opened in showSystemMenuBottomSheet. The
                // handler gets this fragment in two roles and the host activity in several, each
                // of which is null when the host is not a MainActivity.
                val systemSwitchResultHandler = SystemSwitchResultHandler(resultCode, data, this, this, resources)
                systemSwitchResultHandler.handleResult((activity as? MainActivity), (activity as? MainActivity), (activity as? MainActivity), this, (activity as? MainActivity))
            }
        }
    }

    /**
     * Offline mode yields 0. Otherwise the current system group id is used as the header layout
     * id.
     */
    override fun getHeaderLayoutId(): Int = 
        if (multiSystemAccessManager.isOfflineMode()) 0 else multiSystemAccessManager.getSystemGroupId()

    override fun showError() = systemMenuViewDelegate.showError()

    /**
     * The "?: Unit" pattern keeps these expression-bodied overrides returning Unit when the
     * callback or listener is null, so the call silently does nothing.
     */
    override fun openDrawer() = pageCallback?.openDrawer() ?: Unit

    override fun closeDrawer() = pageCallback?.closeDrawer() ?: Unit

    /**
     * Titles are routed through the presenter rather than set on the view directly.
     */
    fun setTitle(titleResourceId: Int) = presenter.setTitle(titleResourceId)

    override fun showProgress() = systemMenuViewDelegate.showProgress()

    override fun hideError() = mainActivityListener?.hideError() ?: Unit

    override fun showErrorMessage() = mainActivityListener?.showErrorMessage() ?: Unit

    override fun resetItems() = systemMenuViewDelegate.resetItems()

    override fun showAlert() = launchFragment(DalleLioFragmentMvp())

    override fun hideAlert() = launchFragment(EnergyUsageFragment())

    override fun showHint() = mainActivityListener?.showHint() ?: Unit

    /**
     * The secure access feature flag chooses between the V2 recipients screen and the original one
     * each time this is called.
     */
    override fun hideHint() = launchFragment(if (FeatureFlags.isSecureAccessEnabled()) AmbientCareRecipientsFragmentV2() else AmbientCareRecipientsFragment())

    override fun showIcon() = launchFragment(DoorbellTabsFragment())

    override fun hideIcon() = mainActivityListener?.hideIcon() ?: Unit

    override fun openSettingsScreen() = launchFragment(WellnessFragment())

    override fun stopAnimation() = mainActivityListener?.stopAnimation() ?: Unit

    /**
     * The billing summary is created with an empty argument bundle.
     */
    override fun startAnimation() = launchFragment(BillingSummaryFragment.newInstance(Bundle()))

    /**
     * Shows the linked-systems-suspended dialog with the given unit description, then runs
     * dismissMenu, which returns to the dashboard and opens the drawer.
     */
    override fun selectUnit(unitDescription: String) {
        showDialogSafely(DialogFactory.createLinkedSystemsSuspendedDialog(this, resources, unitDescription))
        dismissMenu()
    }

    override fun showSearchBar() = launchFragment(SolarFragment())

    override fun hideSearchBar() = launchFragment(DiscoverFragment())

    override fun hideTooltipView() = mainActivityListener?.hideTooltipView() ?: Unit

    override fun showShortcuts() = mainActivityListener?.showShortcuts() ?: Unit

    override fun showAlerts() = mainActivityListener?.showAlerts() ?: Unit

    override fun setOnSystemSelectorClickListener(onSystemSelectorClickListener: SelectorClickListener?) = 
        systemMenuViewDelegate.setSystemSelectorClickListener(onSystemSelectorClickListener)

    override fun onItemSelected(position: Int, logAnalytics: Boolean, bySwipe: Boolean) {
        // The swipe analytics event is logged only when both flags are true; a tap with logging on
        // records nothing here.
        if (logAnalytics && bySwipe) {
            PendoAnalytics.trackLocationEvent("Multi_System_Access", "Menu", "Switch_Systems_Swipe")
        }
        if (activity is MainActivity) {
            // The position indexes the current unit list directly, so it must be within that list.
            // The host is told which customer to switch to, with the origin marked as the action
            // bar menu. Hosts other than MainActivity ignore the selection.
            val customerId = multiSystemManagerWrapper.getSystemUnits()[position].customerId
            val extras = BundleUtils.newBundle("KEY_SWITCHING_SYSTEM_FROM", MenuType.ACTION_BAR_MENU)
            (activity as MainActivity).onCustomerSelected(customerId, extras)
        }
    }

    override fun dismissMenu() {
        // First the dashboard return is handled, with true, and then the drawer opens. Each step
        // is skipped when its target is null.
        alarmActivity?.handleDashboardReturn(true)
        pageCallback?.openDrawer()
    }

    override fun setSearchVisible(isVisible: Boolean) = systemMenuViewDelegate.setSearchVisible(isVisible)

    override fun notifyDataChanged() = systemMenuViewDelegate.notifyDataChanged()

    override fun hideEmptyState() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.USERS_MANAGEMENT, R.string.menu_users_management_web))

    override fun showEmptyState() = launchFragment(AlarmModeAccountSettingsFragment())

    override fun showLoginInformation() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.LOGIN_INFORMATION, R.string.menu_login_information_web))

    override fun onCreate(savedInstanceState: Bundle?) {
        // The context is captured once. When it is null, the default design is used even in dark
        // theme.
        val fragmentContext = context
        menuDesign = if (DarkThemeState.isDarkThemeActive() && fragmentContext != null) MenuDesignWithDivider(fragmentContext) else DefaultMenuDesign()
        // The design and both multi-system objects are assigned before super.onCreate, so they
        // already exist while the base class runs its own creation. The view delegate is built
        // after it, once the arguments can be read.
        multiSystemAccessManager = SystemGroupStoreDelegate()
        multiSystemManagerWrapper = MultiSystemUnitsHolder(multiSystemAccessManager)
        super.onCreate(savedInstanceState)
        // Comparing with true turns a null arguments bundle into false.
        showGlyphMenuItemType = arguments?.getBoolean("EXTRA_SHOW_GLYPH_MENU_ITEM_TYPE", false) == true
        showSystemGroupMenu = arguments?.getBoolean("EXTRA_SHOW_SYSTEM_GROUP_MENU", false) == true
        // The delegate also takes the palette from the application's account info.
        systemMenuViewDelegate = SystemMenuPresenter(showGlyphMenuItemType, showSystemGroupMenu, menuDesign, alarmApplication.accountInfo.palette)
    }

    /**
     * This and the following feature toggles depend on the dark theme state alone.
     */
    override fun isTransitionEnabled(): Boolean = DarkThemeState.isDarkThemeActive()

    fun isActionBarVisible(): Boolean = !DarkThemeState.isDarkThemeActive()

    fun isNewNavigationEnabled(): Boolean = DarkThemeState.isDarkThemeActive()

    fun isEdgeToEdgeEnabled(): Boolean = DarkThemeState.isDarkThemeActive()

    fun isSystemHeaderEnabled(): Boolean = DarkThemeState.isDarkThemeActive()

    /**
     * Requires that hasMultipleSystems reports true and that dark theme is active; either alone
     * gives false.
     */
    fun isSystemSelectorEnabled(): Boolean = 
        multiSystemManagerWrapper.hasMultipleSystems() && DarkThemeState.isDarkThemeActive()

    override fun hideMenuItems() = launchFragment(SwitchesFragment())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header colors are resolved from account info against the fragment's context, which
        // requireContext guarantees at this point. The root background then comes from the menu
        // design's viewType.
        alarmApplication.accountInfo.let { info ->
            setHeaderColors(info.getBackgroundColor(requireContext()), info.getTextColor(requireContext()))
        }
        view.setBackgroundColor(getColorFromContext(view.context, menuDesign.viewType))
        // Attaches the first-frame reporter to the view, so the FirstFrame metric is reported
        // through Metrics for this view.
        ObmeToTracker.attach(view, EndEventReporter(getFirstFrameTag(), Metrics))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewTag = getOnCreateViewTag()
        // The OnCreateView metric brackets the whole creation, including the inset setup, and ends
        // just before the root is returned.
        Metrics.recordStartAt(viewTag)
        // The base view is created, but its return value is discarded; the menu binding's root is
        // what this method returns.
        super.onCreateView(inflater, container, savedInstanceState)
        // The double-bang on container throws a NullPointerException if the fragment is inflated
        // without a parent container.
        val binding = CustomerMenuBinding.inflate(inflater, container!!, false)
        showAnchorView(binding.root)
        menuBinding = binding
        // On Android 15 and later, top padding and top height insets are applied to the customer
        // menu button, and status bar icons are tinted with the branding text color. When the
        // button is absent, neither step runs.
        if (DeviceInfo.isAtLeastAndroid15()) {
            menuBinding?.customerMenuButton?.let { button ->
                WindowInsetsHelper.configureWindow(
                    inflater.context,
                    PanelTabletDelegate(listOf(InsetConfig(EnumSet.of(InsetType.TOP_PADDING, InsetType.TOP_HEIGHT), button)))
                )
                WindowInsetsHelper.updateStatusBarIcons(
                    inflater.context,
                    BrandingDelegate().getTextColor(inflater.context)
                )
            }
        }

        Metrics.recordEndAt(viewTag)
        return menuBinding?.root
    }

    private fun getOnCreateViewTag(): String = 
        buildMetricName("Fragment", "OnCreateView")

    override fun onMenuAction() = systemMenuViewDelegate.onMenuAction()

    fun switchSystemGroup(systemGroupId: Int) {
        // The presenter receives this fragment along with the group id that was clicked.
        presenter.onGroupClicked(this, systemGroupId)
    }

    override fun isBackArrowShown(): Boolean = false
    /**
     * The selection is forwarded to uiCallback, and nothing happens when it is null.
     */
    override fun onCustomerSelected(targetCustomerId: Int, extraData: Bundle) = uiCallback?.onCustomerSelected2(targetCustomerId, extraData) ?: Unit
    override fun onMenuDismissed() = routeCallback?.onMenuDismissed() ?: Unit
    override fun onRefresh() = presenter.onRefresh5()
    /**
     * A null extras bundle becomes an empty one before it reaches the presenter.
     */
    override fun handleExtras(extraData: Bundle?) = presenter.onSystemChanged(extraData ?: Bundle())

    fun onDrawerClosed() = presenter.onDrawerClosed()

    override fun showSystemItems(viewModel: SystemSelectionMenuViewModel) = 
        systemMenuViewDelegate.showSystemItems(viewModel)

    override fun updateSystemItems(viewModel: SystemSelectionMenuViewModel) = 
        systemMenuViewDelegate.showViewModel(viewModel)

    /**
     * Opens feedback through openFragment directly, so the activity's prepareForNavigation step
     * that launchFragment adds is not run.
     */
    override fun showImage() = openFragment(SendFeedbackFragment(), true)

    override fun hideImage() = launchFragment(CredentialsFragment.newInstance(screenOpenedFrom = CredentialsFragment.OpenedFrom.WALLET_MENU))

    override fun showTitle() = mainActivityListener?.showTitle() ?: Unit

    override fun hideTitle() = launchFragment(DealerPageWebViewFragment.newInstance(ScreenId.ROUTER_LIMITS, R.string.internet))

    override fun showDivider() = launchFragment(DealerPageWebViewFragment.newInstance(ScreenId.MOVE_DEALER_PORTAL, R.string.move))

    override fun hideDivider() = launchFragment(CarsFragment())

    override fun hidePanel() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.MULTI_SYSTEM_ACCESS_SETUP, R.string.linked_systems_link_a_system))

    override fun showManageLinkedSystems() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.MULTI_SYSTEM_ACCESS, R.string.linked_systems_manage_linked_systems))

    override fun showSnackbar() = launchFragment(DealerPageWebViewFragment.newInstance(ScreenId.SHOP_DEALER_PORTAL, R.string.shop))

    override fun dismissSnackbar() = launchFragment(DigitalLockerFragment())

    override fun showFooter() = mainActivityListener?.showFooter() ?: Unit

    override fun hideFooter() = mainActivityListener?.hideFooter() ?: Unit

    override fun enableRefresh() = launchFragment(DealerPageWebViewFragment.newInstance(ScreenId.MY_DEALER_PORTAL, R.string.my_dealer_title))

    override fun disableRefresh() = launchFragment(SecurityFragment())

    override fun showBadge() = launchFragment(ActionSetsFragment.newInstance())

    override fun showHeader() {
        if ("".isNotEmpty()) openLink("", "") else launchFragment(FileUploadWebViewFragment.newInstance(ScreenId.MY_DEALER_PORTAL, R.string.my_dealer_title))
    }
    override fun hideHeader() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.ZWAVE_SCENE, R.string.menu_remotes))

    /**
     * Unlike most web view launches here, this one passes four extra arguments, the first of which
     * is the current dark theme state. The same pattern is used for the manage devices and add
     * device screens.
     */
    override fun showGrid() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.EMBER_AUTOMATION_RULES, R.string.menu_automation, DarkThemeState.isDarkThemeActive(), false, true, false))

    override fun hideGrid() = launchFragment(IrrigationFragment())

    override fun showToolbar() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.MANAGE_DEVICES, R.string.menu_manage_devices_web, DarkThemeState.isDarkThemeActive(), false, true, false))

    override fun showAddDevice() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.ADD_DEVICE, R.string.menu_add_device_web, DarkThemeState.isDarkThemeActive(), false, true, false))

    override fun hideToolbar() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.REPORT, R.string.menu_commercial_reports))

    override fun showNavigation() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.RESTRICTED_ACCESS, R.string.menu_restricted_access))

    override fun hideNavigation() = launchFragment(WebViewAboutFragment())

    override fun showMenuTitle() = launchFragment(WebViewBasicFragment.newInstance(ScreenId.CC_REFER_A_FRIEND, R.string.menu_cc_refer_a_friend))

    override fun hideMenuTitle() = mainActivityListener?.hideMenuTitle() ?: Unit

    override fun showMenuHeader() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.ACCOUNT_MANAGEMENT, R.string.menu_account_management))

    /**
     * Asks the host to show the what's-new content with true and false. It is a no-op without a
     * MainActivity host.
     */
    override fun hideMenuHeader() = mainActivityHost?.showWhatsNew(true, false) ?: Unit

    override fun showMenuFooter() = launchFragment(WebViewTwitterFragment())

    override fun hideMenuFooter() = launchFragment(AccessControlFragmentV2())

    override fun showCheckmark() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.ACCESS_CONTROL_PLANS, R.string.menu_access_control_web))

    override fun hideCheckmark() = openLink("", "")

    override fun openLinkedApp() = openLink("", "")

    /**
     * The logout confirmation uses request code 0, and its result is handled in onDialogResult.
     */
    override fun showSpinner() = showDialogSafely(createLogoutDialog())

    /**
     * The review dialog uses request code 1, and its three outcomes are handled in onDialogResult.
     */
    override fun showRateAppDialog() = showDialogSafely(createRatingDialog())

    /**
     * The bottom sheet uses request code 17, and its result goes to SystemSwitchResultHandler.
     */
    override fun showSystemMenuBottomSheet() = showDialogSafely(DynamicSystemMenuBottomSheet.newInstance(this, 17))

    override fun hideSpinner() = launchFragment(DealerPageWebViewFragment.newInstance(ScreenId.ADD_EQUIPMENT_DEALER_PORTAL, R.string.add_equipment))

    override fun showMenuDivider() = mainActivityListener?.showMenuDivider() ?: Unit

    override fun hideMenuDivider() = launchFragment(ThermostatsFragment())

    override fun showProgressBar() = launchFragment(WebViewBasicFragment.newInstance(ScreenId.UPSELL_OFFERS_DASHBOARD, R.string.menu_upsell))

    override fun hideProgressBar() = launchFragment(LightsFragment())

    /**
     * Shows the powered-by area, then sets accessibility importance to match whether that area
     * ended up visible.
     */
    override fun refreshPoweredBy() = systemMenuViewDelegate.showPoweredBy().also { setAccessibilityImportant(systemMenuViewDelegate.isPoweredByVisible()) }

    override fun refreshPoweredByIfNeeded() {
        // Refreshes only when customer switching is enabled and the powered-by area is already
        // visible; otherwise nothing changes.
        if (isCustomerSwitchEnabled) {
            if (systemMenuViewDelegate.isPoweredByVisible()) {
                refreshPoweredBy()
            }
        }
    }

    fun setBottomOverlayEnabled(enabled: Boolean) {
        menuBinding?.menuDisabledView?.let {
            // When disabled, the overlay is shown and made clickable so it takes touches over the
            // menu. When enabled, it is hidden and not clickable. Without a binding, nothing
            // happens.
            it.visibility = if (!enabled) View.VISIBLE else View.GONE
            it.isClickable = !enabled
        }
    }

    override fun createItemList(): List<String> = 
        if (multiSystemAccessManager.isOfflineMode()) {
            listOf(if (multiSystemAccessManager.isConnected()) multiSystemAccessManager.getGroupName(multiSystemAccessManager.getCustomerIndex()).orEmpty() else multiSystemAccessManager.getBaseUrl())
        } else multiSystemAccessManager.getCustomerNames()

    override fun showTooltip(tooltipModel: TooltipModel) = systemMenuViewDelegate.showTooltip(tooltipModel)
    override fun showKeyboard() {
        // Same order as showHome: the drawer closes first, and the host call is skipped for
        // non-MainActivity hosts.
        pageCallback?.closeDrawer()
        (getActivity() as? MainActivity)?.showKeyboard()
    }
    /**
     * Both of these open the same notifications screen through showCytaFen.
     */
    override fun hideKeyboard() = showCytaFen()
    override fun showNotifications() = showCytaFen()
    /**
     * Private target for review dialog result 2; result 1 goes to openAccountSettings.
     */
    private fun openSettings() = presenter.onMenuLoaded()
    override fun scrollToPosition(position: Int) = systemMenuViewDelegate.scrollToPosition(position)
    override fun setAdapter(systemMenuAdapterDelegate: SystemMenuFilterDelegate, locale: Locale) = systemMenuViewDelegate.setAdapter(systemMenuAdapterDelegate, locale)
    private fun openAccountSettings() = presenter.refreshState()
    override fun showSubtitle() {
        // The tour is launched with SHOW_LAST_PAGE set to false.
        val bundle = Bundle().apply { putBoolean("SHOW_LAST_PAGE", false) }
        alarmActivity?.launchActivity(TourActivity::class.java, bundle)
    }
    override fun hideSubtitle() {
        (activity as? MainActivity)?.showHistory(false)
    }

    override fun showSpinnerView() = systemMenuViewDelegate.showLoading()

    override fun refreshSystems() = systemMenuViewDelegate.notifyDataChanged()

    override fun updateHeader() = systemMenuViewDelegate.refreshItems()

    override fun clearMenu() = systemMenuViewDelegate.resetItems()

    override fun setUnitDescription(unitDescription: String) = systemMenuViewDelegate.setUnitDescription(unitDescription)

    /**
     * Most menu-driven screens open through here. The activity prepares for navigation first,
     * which is skipped when alarmActivity is null, and then the fragment opens with true as
     * openFragment's second argument.
     */
    private fun launchFragment(fragment: AlarmFragment) {
        alarmActivity?.prepareForNavigation()
        openFragment(fragment, true)
    }

    fun openLocalHtmlPage(htmlPage: String, titleId: Int) = launchFragment(LocalUrlWebViewBasicFragment.newInstance(htmlPage, titleId))

    private fun openLink(linkUrl: String, packageId: String) {
        // A non-empty URL takes priority and is opened with a VIEW intent. Otherwise a non-empty
        // package id is launched directly, falling back to its store page when no launch intent
        // exists. When both are empty, nothing happens.
        if (linkUrl.isNotEmpty()) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(linkUrl)
            startActivity(intent)
        } else if (packageId.isNotEmpty()) {
            val launchIntent = createLaunchIntent(packageId, context)
            if (launchIntent == null) {
                IntentUtils.goToPlayStore(packageId, requireContext())
            } else {
                startActivity(launchIntent)
            }
        }
    }

    override fun openStoreListing() {
        try {
            // Tries the store app's market URI first. If no activity can handle it, the exception
            // is logged and the store URL from AlarmMobileSettings is opened instead.
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.lorvirio.alarmmobile.android")))
        } catch (e: ActivityNotFoundException) {
            Logger2.logDebug(e.message)
            Logger2.logWarning("Google Play Store app not installed. Launching in the browser.")
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(AlarmMobileSettings.getAppStoreURL())))
        }
    }

    fun showCytaFen() = launchFragment(CytaFenFragment.newInstance())

    val isCustomerSwitchEnabled: Boolean
        get() = navigationCallback?.isFeatureEnabled() == true

    /**
     * All three conditions must hold: the base check passes, there are at most 8 system units, and
     * dark theme is active. For example, 9 units gives false whatever the other conditions are.
     */
    override fun isNotTouchExploring(): Boolean =
        super.isNotTouchExploring() && 
                multiSystemManagerWrapper.getSystemUnits().size <= 8 && 
                DarkThemeState.isDarkThemeActive()

    fun setAccessibilityImportant(importantForAccessibility: Boolean) = 
        systemMenuViewDelegate.setAccessibilityImportant(importantForAccessibility)

    fun showSystemMenu(animate: Boolean) {
        // Shows the delegate's panel and then always marks it important for accessibility.
        systemMenuViewDelegate.showPanel()
        setAccessibilityImportant(true)
    }

    override fun showDeviceOverview() = mainActivityListener?.showDeviceOverview() ?: Unit

    override fun hideBanner() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.EMBER_HELP, R.string.menu_support))

    override fun showSupport() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.SUPPORT, R.string.menu_support))

    override fun showManageLogins() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.MANAGE_LOGINS, R.string.menu_manage_logins))

    override fun showPeople() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.EMBER_PEOPLE, R.string.menu_people))

    override fun showWifiDevices() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.EMBER_IQR_WIFI_DEVICES, R.string.menu_wifi))

    override fun showMovingPortal() = openLocalHtmlPage("", R.string.moving_portal)

    override fun showAudio() {
        // The audio screen is chosen by AudioFragmentSelector from the application each time, then
        // opened through launchFragment.
        val fragment = AudioFragmentSelector.getAudioFragmentToLaunch(alarmApplication)
        launchFragment(fragment)
    }

    /**
     * Like showImage, this bypasses launchFragment, so prepareForNavigation is not called for the
     * noise monitor list.
     */
    override fun showNoiseMonitors() = openFragment(TalsaRoListFragment.newInstance(), true)

    override fun showReferAFriend() = launchFragment(ReferAFriendFragment())

    override fun showVelreTia() = launchFragment(VelreTiaMainFragment())

    override fun showIntercom() = launchFragment(BMXIntercomFragment())

    override fun showPlaces() = launchFragment(PlacesFragment())

    override fun showShades() = launchFragment(ShadesFragment())

    override fun showWater() = launchFragment(WaterV2Fragment())

    override fun showJalnoLio() = launchFragment(JalnoLioFragment())

    override fun showGates() = launchFragment(GatesFragment())

    override fun showBusinessAnalytics() = launchFragment(GarvoDorFragment())

    override fun showLocks() = launchFragment(LocksFragmentV2())

    override fun showBackButton() = launchFragment(AppSettingsFragment())

    override fun hideBackButton() = launchFragment(VideoFragmentMvp())

    override fun showDialog() = launchFragment(EmberWebViewFragment.newInstance(ScreenId.MOVE_PORTAL_SURVEY, R.string.menu_mover_program))

    /**
     * In dark theme the newer dashboard editor opens; otherwise the older one does.
     */
    override fun dismissDialog() = launchFragment(if (DarkThemeState.isDarkThemeActive()) NewEditDashboardFragment() else EditDashboardFragment())

    /**
     * Called from onViewCreated with account colors, and it needs the delegate that onCreate
     * builds.
     */
    fun setHeaderColors(backgroundColor: Int, textColorInt: Int) = systemMenuViewDelegate.setColors(backgroundColor, textColorInt)

    override fun buildMenuItems(isSystemGroup: Boolean, iconColorRes: Int, textColorRes: Int, listener: FeatureMenuListener): List<FeatureMenuItem> = 
        systemMenuViewDelegate.buildMenuItems(isSystemGroup, iconColorRes, textColorRes, listener)

    override fun showAnchorView(view: View) {
        systemMenuViewDelegate.showAnchorView(view)
        // newInstance stores the negation of shouldShowMultiSystemAccessView. When this flag is
        // true, the delegate's menu is reset and the recycler container's padding is cleared, but
        // only if a binding exists at that moment.
        val isDisabled = arguments?.getBoolean("EXTRA_MULTI_SYSTEM_ACCESS_DISABLED", false) == true
        if (isDisabled) {
            systemMenuViewDelegate.resetMenu()
            menuBinding?.featureMenuRecyclerContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun hideMenu() = systemMenuViewDelegate.hideMenu()

    override fun show() {
        // Makes only the customer menu button visible; hide works differently and goes through the
        // delegate's system label instead.
        menuBinding?.customerMenuButton?.visibility = View.VISIBLE
    }

    override fun hide() = systemMenuViewDelegate.hideSystemLabel()

    /** The current system was picked again: the menu closes. */
    override fun dismiss() = closeDrawer()

    override fun refreshItems() = systemMenuViewDelegate.refreshItems()

    override fun setAdapterDelegate(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate) = systemMenuViewDelegate.setAdapterDelegate(featureMenuAdapterDelegate)

    override fun showViewModel(viewModel: SystemSelectionMenuViewModel) = systemMenuViewDelegate.showViewModel(viewModel)

    override fun onCustomerSelected2(customerId: Int, extraData: Bundle) = onCustomerSelected(customerId, extraData)

    /** The system list's linked systems entry. */
    override fun showPanel() = showManageLinkedSystems()

    override fun onSystemChanged(extraData: Bundle) = presenter.onSystemChanged(extraData)

    override fun onRefresh5() = presenter.onRefresh5()

    override fun showSystemGroupPage(screenId: ScreenId, titleRes: Int) =
        launchFragment(EmberWebViewFragment.newInstance(screenId, multiSystemAccessManager.getSystemGroupId().toString(), titleRes, true))

    override fun setMenuItems(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate) = systemMenuViewDelegate.setAdapterDelegate(featureMenuAdapterDelegate)

    override fun getTitleString(): String {
        // In dark theme the title is the current system's unit description, or empty when there is
        // no system info; otherwise the base title string is used.
        if (DarkThemeState.isDarkThemeActive()) {
            return multiSystemAccessManager.getSystemInfo()?.unitDescription.orEmpty()
        }
        return super.getTitleString()
    }

    override fun onDestroyView() {
        // The binding is released after the base teardown, and the delegate is put back into its
        // loading state for the next view that is created.
        super.onDestroyView()
        menuBinding = null
        systemMenuViewDelegate.showLoading()
    }

    private fun createRatingDialog(): AlarmDialogFragmentNew {
        // The permission check result is passed into the review dialog; request code 1 routes the
        // outcome to onDialogResult.
        val activityTips = checkPermission(SendFeedbackPermissionsChecker())
        return DialogFactory.createSettingsReviewDialog(this, 1, activityTips)
    }

    override fun showEmptyMessage() = mainActivityListener?.showEmptyMessage() ?: Unit
    override fun hideEmptyMessage() = mainActivityListener?.hideEmptyMessage() ?: Unit
    override fun showSelection() = mainActivityListener?.showSelection() ?: Unit
    override fun clearSelection() = mainActivityListener?.clearSelection() ?: Unit

    private fun createLogoutDialog(): AlarmDialogFragmentNew {
        // Uses the passcode message when the router's group id is non-empty. If reading the router
        // throws AlarmException, the error is logged and the plain message is used.
        val logoutMessageResId = try {
            if (alarmApplication.router.groupId.isNotEmpty()) R.string.logout_confirmation_passcode_message else R.string.logout_confirmation_message
        } catch (e: AlarmException) {
            Logger2.logDebug(e.message)
            R.string.logout_confirmation_message
        }
        return DialogFactory.createConfirmationDialog(this, 0, logoutMessageResId, R.string.logout_confirmation_button_positive, R.string.logout_confirmation_button_negative)
    }

    companion object {
        /**
         * Arguments are written before the fragment is returned, so onCreate and showAnchorView
         * can read them. markMenuRefresh is called on the new instance before it is attached
         * anywhere.
         */
        fun newInstance(shouldShowMultiSystemAccessView: Boolean, showGlyphMenuItemType: Boolean, shouldShowSystemGroupMenu: Boolean): MenuFragment {
            val fragment = MenuFragment()
            val args = Bundle().apply {
                putBoolean("EXTRA_MULTI_SYSTEM_ACCESS_DISABLED", !shouldShowMultiSystemAccessView)
                putBoolean("EXTRA_SHOW_GLYPH_MENU_ITEM_TYPE", showGlyphMenuItemType)
                putBoolean("EXTRA_SHOW_SYSTEM_GROUP_MENU", shouldShowSystemGroupMenu)
            }
            fragment.arguments = args
            fragment.markMenuRefresh()
            return fragment
        }
    }
}
