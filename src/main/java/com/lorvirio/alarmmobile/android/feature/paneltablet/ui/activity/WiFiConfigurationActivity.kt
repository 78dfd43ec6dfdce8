/*
 * Hosts the Wi-Fi configuration flow. It starts with WiFiConfigurationFragment, then on the back
 * stack swaps in a details fragment when a network is added or a connect fragment when one is
 * removed. Each time a fragment's properties are applied, the toolbar switches between up-arrow
 * mode and logo mode. The back-press callback is then enabled only if that fragment is a
 * WiFiConfigurationFragment, and it hands the press to the fragment.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.image.BitmapUtils
import app.insets.PanelTabletDelegate
import app.insets.WindowInsetsHelper
import app.resources2.DrawableResources
import app.resources2.ViewIds
import app.ui.binding2.ActivityWifiConfigurationBinding
import app.util4.DeviceInfo
import app.util4.Logger2
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConfigurationBaseView
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConfigurationFragment
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConnectFragment
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiNetworkDetailsFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import math.support.MathUtils

class WiFiConfigurationActivity : BaseAlarmFragmentActivity(), WiFiConfigurationBaseView {

    private lateinit var viewBinding: ActivityWifiConfigurationBinding

    /**
     * Created disabled and toggled by onBackCallbackStateChanged. While disabled, back presses go
     * to the dispatcher's other handlers.
     */
    private var backCallback: OnBackPressedCallback? = null

    private val panelTabletDelegate: Lazy<PanelTabletDelegate?> = lazy { null }

    override fun getFragmentContainerId() = ViewIds.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityWifiConfigurationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

            // The first fragment is added only on a fresh start; after recreation the restored
            // back stack is kept.
            if (savedInstanceState == null) {
                replaceFragment(WiFiConfigurationFragment.newInstance(), addToBackStack = true, allowLoss = true)
            }
           // This ensures later state changes are handled
          setUpBackCallback()
        }

    override fun onStart() {
        super.onStart()
        // Status bar icons are recolored to the brand text color only on Android 15 and later.
        if (DeviceInfo.isAtLeastAndroid15()) {
            val textColor = BrandingDelegate().getTextColor(this)
            WindowInsetsHelper.updateStatusBarIcons(this, textColor)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true, consuming the event, only when the current fragment shows a back arrow
            // and reports home enabled. Otherwise it returns false without calling the base
            // implementation.
            android.R.id.home -> {
                val fragment = getCurrentFragment()
                // Only handle up navigation when the fragment shows the back arrow
                fragment?.isBackArrowShown() == true && fragment.isHomeEnabled()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setUpBackCallback() {
        // The false argument makes the callback start disabled, so system back keeps its default
        // handling until a configuration fragment is shown.
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                Logger2.logVerbose("===>WiFiConfigurationActivity: Back pressed, delegating to fragment")
                // The result of consumesBackPress is ignored. With no current fragment the press
                // is swallowed while the callback is enabled.
                getCurrentFragment()?.consumesBackPress()
            }
        }

        // Registered with this activity as lifecycle owner, so the dispatcher only uses it while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backCallback!!)
    }

    fun onBackCallbackStateChanged(currentFragment: AlarmFragment) {
        // Every other fragment type disables the callback.
        backCallback?.isEnabled = currentFragment is WiFiConfigurationFragment
        Logger2.logVerbose("===>WiFiConfigurationActivity: onBackCallbackStateChanged from fragment ${currentFragment::class.simpleName} to ${backCallback?.isEnabled}")
    }

    /**
     * Runs for each fragment shown: the toolbar mode follows that fragment's back-arrow flag, then
     * the back callback is re-evaluated for it.
     */
    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        updateToolbarNavigation(alarmFragment.isBackArrowShown())
        Logger2.logVerbose("===>Fragment is :" + alarmFragment::class.java.simpleName)
        onBackCallbackStateChanged(alarmFragment)
    }

    override fun onWifiNetworkAdded(wiFiNetworkProperties: WiFiNetworkProperties) {
        // Both network events stack the next fragment on the back stack, so back returns to the
        // fragment that raised the event.
        replaceFragment(
            WiFiNetworkDetailsFragment.newInstance(wiFiNetworkProperties),
            addToBackStack = true,
            allowLoss = true
        )
    }

    override fun onWifiNetworkRemoved(wiFiNetworkProperties: WiFiNetworkProperties) {
        replaceFragment(
            WiFiConnectFragment.newInstance(wiFiNetworkProperties),
            addToBackStack = true,
            allowLoss = true
        )
    }

    override fun onTitleSelected(title: String) {
        viewBinding.toolbarLayout.toolbar.title = title
    }

    override fun createInsetsDelegate(): PanelTabletDelegate? = panelTabletDelegate.value

    override fun onBackStackChanged() {
        // N/A
    }

    override fun isUpdateRelevant(requestClass: String) = false

    override fun setFooterVisibility(visibility: Int) {
        // N/A
    }

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
        // N/A
    }

    /**
     * Update the toolbar display and navigation based on the type of fragment being displayed.
     * This is called when the fragment changes to ensure the correct navigation is shown.
     * @param isUpEnabled true if any back navigation should be enabled
     */
    private fun updateToolbarNavigation(isUpEnabled: Boolean) {
        val toolbar = viewBinding.toolbarLayout.toolbar
        // The toolbar is set as support action bar again on every call, before its home and title
        // flags change.
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(isUpEnabled)
            setDisplayHomeAsUpEnabled(isUpEnabled)
            setDisplayShowTitleEnabled(isUpEnabled)
        }

        val headerLogo = viewBinding.toolbarLayout.brandingLayout.brandingImageView
        // Logo mode clears the navigation icon and sizes the logo to 60% of the toolbar height. A
        // 56 px toolbar gives about 34 px, and the logo bitmap is rescaled to at least that
        // height. If scaling returns null, the previous image stays.
        if (!isUpEnabled) {
            toolbar.navigationIcon = null
            headerLogo.layoutParams.height = MathUtils.roundFloatToInt(toolbar.layoutParams.height * .6f)
            val scaledBitmap = BitmapUtils.scaleToMinHeight(BitmapFactory.decodeResource(resources, DrawableResources.toolbar_header_logo), headerLogo.layoutParams.height)
            scaledBitmap?.let { headerLogo.setImageBitmap(it) }
        }
        // The logo shows only in logo mode; in up-arrow mode it is gone and the title shows
        // instead.
        headerLogo.visibility = if (!isUpEnabled) View.VISIBLE else View.GONE
    }
}
