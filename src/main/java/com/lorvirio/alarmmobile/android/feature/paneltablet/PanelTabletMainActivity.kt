/*
 * Adapts the shared main activity to a panel tablet: it disables the navigation drawer, hides the
 * header logo, sets the toolbar offset to zero and adds a toolbar action showing how many trouble
 * items are cached. Tapping that action opens the trouble conditions dialog with request code
 * 1025, and onDialogResult turns that dialog's result into a fragment to display. Wi-Fi network
 * add and remove callbacks open a details screen or a connect screen. The binding set in
 * inflateContentView backs the root view and the toolbar, so it must run before either is used.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import appresources.R as AppR
import app.image.BitmapUtils
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.TroubleConditionsDialogFragment
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConnectFragment
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiNetworkDetailsFragment
import com.lorvirio.alarmmobile.android.feature.paneltablet.webservice.GetEntryExitDelayResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.core.content.ContextCompat
import app.ui.binding2.MainActivityBinding
import app.ui.binding2.MainActivityPanelTabletBinding
import app.ui.binding2.TroubleConditionsItemBinding
import designsystem.R as DesignR
import com.lorvirio.alarmmobile.android.util.BrandedDrawables
import camera.CameraStatus as DashboardIssue
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.util3.FragmentFactory as LaunchableFragment
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.feature.paneltablet.webservice.GetEntryExitDelayRequest
import screen.ScreenController
import app.wifi.WiFiNetworkListener

class PanelTabletMainActivity : MainActivity(), WiFiNetworkListener {
    /**
     * Assigned in inflateContentView; rootContentView and updateNavigationIcon read it, and
     * reading it before that throws because it is lateinit.
     */
    private lateinit var viewBinding: MainActivityPanelTabletBinding

    // Logo shown as navigation icon, scaled once to the button glyph size.
    private var cachedLogoDrawable: Drawable? = null

    /**
     * The lazy initializer yields null, and screenController returns this same value.
     */
    private val lazyScreenController: ScreenController? by lazy<ScreenController?> { null }

    /**
     * Requests the entry/exit delays unless a response is already cached.
     */
    private fun requestEntryExitDelayIfNeeded() {
        // Once session data holds a cached GetEntryExitDelayResponse, no request is submitted, so
        // repeated calls such as on each onCreate send at most what the cache allows.
        if (sessionData().getCachedResponse(GetEntryExitDelayResponse::class.java) == null) {
            val request = GetEntryExitDelayRequest(sessionData().customerId)
            request.setListener(BaseModelRequestListener(request, sessionData()))
            sessionData().getProcessor().submitRequest(request)
        }
    }

    private fun backArrowDrawable(): Drawable {
        // Tinted with the account's text color and built anew on each call, unlike the logo, which
        // is cached.
        return BrandedDrawables.tintDrawable(
            this,
            DesignR.drawable.icn_toolbar_arrow_back,
            sessionData().accountInfo.getTextColor(this)
        )
    }

    /**
     * Builds the toolbar action view showing the number of trouble conditions.
     */
    private fun createIssueCountView(issueCount: Int): View {
        val binding = TroubleConditionsItemBinding.inflate(LayoutInflater.from(this))
        val countText = binding.numberText
        countText.text = issueCount.toString()
        // A count of zero hides only the number text; the action view itself stays in the toolbar.
        countText.visibility = if (issueCount != 0) View.VISIBLE else View.GONE
        return binding.root
    }

    private fun logoDrawable(): Drawable {
        // Built only on the first call; later calls return the same scaled instance.
        if (cachedLogoDrawable == null) {
            val drawable = ContextCompat.getDrawable(this, AppR.drawable.icn_logo_panel_tablet)
            // The same size is passed as both width and height, so the logo is drawn into a square
            // of the button glyph size.
            val size = resources.getDimension(DesignR.dimen.glyph_size_button).toInt()
            // If the resource cannot be loaded, bitmap is null and a BitmapDrawable is still built
            // from it and cached.
            val bitmap = drawable?.let { BitmapUtils.drawableToBitmapSized(it, size, size) }
            cachedLogoDrawable = BitmapDrawable(resources, bitmap)
        }
        return cachedLogoDrawable as Drawable
    }

    private fun issues(): List<DashboardIssue> {
        // Returns an empty list when no BrivoFenResponse is cached or its troubleItems is null, so
        // hasIssues and the toolbar count both treat that as zero.
        return sessionData().getCachedResponse(BrivoFenResponse::class.java)?.troubleItems ?: emptyList()
    }

    private fun updateNavigationIcon(showBackArrow: Boolean) {
        // Back arrow when the fragment asks for one, otherwise the scaled logo.
        viewBinding.toolbarLayout.toolbar.setNavigationIcon(
            if (showBackArrow) backArrowDrawable() else logoDrawable()
        )
    }

    /**
     * Builds and displays a trouble conditions dialog to the user.
     */
    private fun showTroubleConditionsDialog() {
        val title = getString(AppR.string.card_issues_title)
        // Request code 1025 must match the check in onDialogResult for the dialog's result to be
        // handled there.
        showDialogFragment(TroubleConditionsDialogFragment.newInstance(listenerTag, 1025, title))
    }

    override fun hasIssues(): Boolean {
        return issues().isNotEmpty()
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onDialogResult(requestCode, resultCode, intent)
        // The trouble conditions dialog asks for a fragment to be opened.
        if (requestCode == 1025 && resultCode == 4) {
            // A null intent or a missing extra_args bundle ends handling without showing anything.
            val args = intent?.getBundleExtra("extra_args")
            if (args != null) {
                val launchableFragment =
                    BundleCompat.getSerializable(args, "ARG_FRAGMENT_TO_LAUNCH", LaunchableFragment::class.java)
                val bundle = args.getBundle("ARG_FRAGMENT_BUNDLE")
                val fragment = launchableFragment?.createFragment(bundle)
                // A created fragment that is not an AlarmFragment is passed on as null.
                showFragment(fragment as? AlarmFragment, true, true)
            }
        }
    }

    override fun isNavigationDrawerEnabled(): Boolean {
        return false
    }

    override fun navigationDrawerWidth(): Int {
        return resources.getDimension(AppR.dimen.navigation_drawer_tablet_glyph_width).toInt()
    }

    override fun onWifiNetworkAdded(wiFiNetworkProperties: WiFiNetworkProperties) {
        // Adding a network opens its details screen, while removing one opens the connect screen
        // for that same network.
        showFragment(WiFiNetworkDetailsFragment.newInstance(wiFiNetworkProperties), true, true)
    }

    override fun shouldShowHeaderLogo(hasHeaderLogo: Boolean): Boolean {
        return false
    }

    override fun historyDrawerVisibility(
        isFullscreen: Boolean,
        isTabletLandscape: Boolean,
        hasHistoryPermission: Boolean,
        isHistoryDrawer: Boolean
    ): Int {
        // Only isHistoryDrawer decides the result: the fullscreen, orientation and permission
        // flags are ignored, so a history drawer is always gone and anything else is visible.
        if (isHistoryDrawer) {
            return View.GONE
        }
        return View.VISIBLE
    }

    override fun screenController(): ScreenController? {
        return lazyScreenController
    }

    override fun onWifiNetworkRemoved(wiFiNetworkProperties: WiFiNetworkProperties) {
        showFragment(WiFiConnectFragment.newInstance(wiFiNetworkProperties), true, true)
    }

    override fun inflateContentView() {
        viewBinding = MainActivityPanelTabletBinding.inflate(layoutInflater)
        // The tablet layout's root is bound as the shared MainActivityBinding, so that layout must
        // contain the views the base binding requires or bind fails.
        setMainBinding(MainActivityBinding.bind(viewBinding.root))
    }

    override fun addToolbarMenuItems(menu: Menu) {
        // Group 0, item id 52, order 1; the count is read from the cache when the menu is built,
        // so it changes only when the menu is rebuilt.
        val item = menu.add(0, 52, 1, AppR.string.cars_trouble_conditions)
        val view = createIssueCountView(issues().size)
        item.actionView = view
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The click handler sits on the custom action view, since that view is what the user taps
        // for this always-shown item.
        view.setOnClickListener { showTroubleConditionsDialog() }
    }

    override fun onTitleSelected(title: String) {
        setToolbarTitle(title)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, but the cache check in the helper skips
        // the request while a response is cached.
        requestEntryExitDelayIfNeeded()
    }

    override fun toolbarOffset(fragment: AlarmFragment): Int {
        return 0
    }

    override fun onFragmentDisplayed(alarmFragment: AlarmFragment) {
        super.onFragmentDisplayed(alarmFragment)
        // Fragments that do not use the default toolbar keep their own icon; only default-toolbar
        // fragments switch between back arrow and logo.
        if (alarmFragment.usesDefaultToolbar()) {
            updateNavigationIcon(alarmFragment.isBackArrowShown())
        }
    }

    override fun rootContentView(): View {
        return viewBinding.root
    }

    companion object {
        fun createIntent(
            context: Context,
            showWhatsNew: Boolean,
            showTurnOnPushDialog: Boolean,
            dashboardRequestWasMade: Boolean
        ): Intent {
            val intent = Intent(context, PanelTabletMainActivity::class.java)
            // The three flags are packed by MainActivity.createExtras, so this intent carries the
            // same extras format as the base activity's.
            intent.putExtras(MainActivity.createExtras(showWhatsNew, showTurnOnPushDialog, dashboardRequestWasMade))
            return intent
        }
    }
}
