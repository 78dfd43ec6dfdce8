package com.lorvirio.alarmmobile.android.feature.login.helper

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.ImageViewCompat
import compat.ContextColors
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.ViewIds
import app.mibelia.TellaDorView
import app.security.WebRequest
import app.ui.UiModeHelper
import app.ui.ViewUtils
import app.ui.binding2.LoginHelperBinding2
import app.util2.BackgroundDrawables
import app.util2.WhatsNewHelper
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.fragment.LoginHelperFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import java.util.EnumSet

/**
 * An activity that hosts the login helper fragments.
 */
class LoginHelperActivity : BaseAlarmFragmentActivity() {

    // The View Binding for the Login Helper Activity.
    private lateinit var loginHelperActivityBinding: LoginHelperBinding2

    // The container where the individual screens are loaded.
    override fun getFragmentContainerId(): Int = ViewIds.fragment_login_helper_container


    /**
     * setBlockingOverlay sets this flag and stopRefreshing clears it. This screen has no progress
     * UI, so setProgressVisibility and onRequestStarted do nothing.
     */
    private var repeatEnabled = false
    override fun setFooterVisibility(visibility: Int) = Unit
    override fun setBlockingOverlay(repeat: Boolean) {
        repeatEnabled = repeat
    }

    override fun stopRefreshing() {
        repeatEnabled = false
    }

    override fun <T : WebRequest<*>> onRequestSubmitted(
        request: T
    ) = Unit

    /**
     * A helper used for changing between fragments in the login flow.
     */
    private fun showStrategyFragment(strategyName: Int) {

        // Navigate to the appropriate form based on the strategy code
        showFragment(LoginHelperFragment.newInstance(strategyName), false, false)
    }

    /**
     * Inflates the binding for this activity.
     */
    private fun inflateBinding() {
        // Must run before anything reads loginHelperActivityBinding, including the lazy
        // toolbarConfig, or the lateinit property throws.
        loginHelperActivityBinding = LoginHelperBinding2.inflate(layoutInflater)
    }

    /**
     * Returns the root view of this [LoginHelperActivity].
     */
    private fun getBindingRoot(): View {
        return loginHelperActivityBinding.root
    }

    /** A single config provider for the insets that we want to apply to this screen. */
    private val toolbarConfig: PanelTabletDelegate by lazy {

        // The insets to apply to this screen
        val topAndEndPaddingConfig =
            EnumSet.of(
                InsetType.TOP_PADDING,
                InsetType.BOTTOM_MARGIN,
                InsetType.START_END_PADDING
            )

        // The view that the above config is applied to
        val windowInset = loginHelperActivityBinding.root

        // The final config for this screen.
        val insetConfig = InsetConfig(topAndEndPaddingConfig, windowInset)

        // Return the ready to use panel delegate.
        PanelTabletDelegate(listOf(insetConfig))
    }

    /**
     * Sets up the toolbar and colors the back arrow and the window depending on whether
     * the light or the dark theme is in use.
     */
    private fun setupToolbar() {
        // The toolbar must be set as the support action bar before supportActionBar is read below;
        // otherwise the let block is skipped.
        val toolbar = loginHelperActivityBinding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)

        val toolbarBackgroundColor = getColor(ColorResources.login_background_color)
        // Light mode gets black toolbar icons and dark mode gets white ones, to match the footer
        // tint.
        val useLightNavigationBar = !UiModeHelper.isResourcesInDarkMode(resources)

        val iconColor =
            if (useLightNavigationBar) {
                getColor(ColorResources.black)
            } else {
                getColor(ColorResources.white)
            }

        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(
                BackgroundDrawables.tintedDrawable(
                    this,
                    DrawableRes.icn_toolbar_arrow_back,
                    iconColor
                )
            )
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }

        // The login background colour is passed in all three colour slots.
        WhatsNewHelper.applyWindowColors(
            this,
            window,
            supportActionBar,
            resources,
            toolbarBackgroundColor,
            toolbarBackgroundColor,
            toolbarBackgroundColor
        )
    }

    /**
     * Has the footer use light or dark coloring depending on the current theme to match the
     * [setupToolbar] method.
     */
    private fun setupFooter() {
        val footerImage = loginHelperActivityBinding.footerImage
        footerImage.setBackgroundColor(ContextColors.getColor(this, ColorResources.login_background_color))

        val useLightNavigationBar = !UiModeHelper.isResourcesInDarkMode(resources)
        // The footer is only tinted in light mode; in dark mode the image keeps its own colours.
        if (useLightNavigationBar) {
            ImageViewCompat.setImageTintList(
                loginHelperActivityBinding.footerImage,
                ColorStateList.valueOf(ContextColors.getColor(this, ColorResources.black))
            )
        }
        setFooterVisible(true)
    }

    /**
     * Reading this builds toolbarConfig from the binding root, so it is only valid after
     * inflateBinding has run in onCreate.
     */
    protected override fun createInsetsDelegate(): PanelTabletDelegate = toolbarConfig

    /**
     * Order matters: binding, content view, toolbar, system bars, then footer. Each later step
     * reads the binding or the action bar set up earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the binding and required views.
        inflateBinding()

        // set the root layout.
        setContentView(getBindingRoot())

        // set the action bar
        setupToolbar()

        // apply the system bar appearance
        applySystemBarAppearance()

        //set up the footer
        setupFooter()

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate. A missing extra falls back to
        // strategy 0.
        if (savedInstanceState == null) {
            // Determine which login helper strategy to use
            val loginStrategyCode = intent.getIntExtra(
                "LOGIN_HELPER_STRATEGY",
                0
            )

            // Display our login fields.
            showStrategyFragment(loginStrategyCode)
        }

    }

    /**
     * If the back button is pressed in the toolbar, we pop the back stack, or finish when it is empty.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Always returns true, for home and for every other item, so selection never reaches the
        // superclass.
        if (item.itemId == android.R.id.home) {
            // Toolbar back pops one fragment while any are stacked, otherwise it closes the
            // activity.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
        return true
    }

    /**
     * No request is ever reported as pending.
     */
    override fun isUpdateRelevant(requestClass: String) = false

    override fun onBackStackChanged() = Unit
    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) = Unit

    override val snackbarContainer: CoordinatorLayout
        get() = loginHelperActivityBinding.coordinatorRoot

    /**
     * Clears the loading area: bar, spinner, retry text and button are all hidden.
     */
    override fun dismissDialogs() {
        loginHelperActivityBinding.apply {
            fragmentLoadingBar.visibility = View.GONE
            fragmentLoadingSpinner.visibility = View.GONE
            fragmentLoadingRetryText.visibility = View.GONE
            fragmentLoadingRetryButton.visibility = View.GONE
        }
    }

    /**
     * Only light mode changes the system bar appearance; in dark mode it is left unchanged.
     */
    fun applySystemBarAppearance() {
        if (!UiModeHelper.isResourcesInDarkMode(resources)) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        }
    }

    override fun updateDrawerState() {
        loginHelperActivityBinding.fragmentLoadingBar.visibility = View.GONE
    }

    /**
     *  Show or hide the footer image
     *
     *  @param show   If true, show the footer if false hide the footer
     */
    fun setFooterVisible(show: Boolean) {
        ViewUtils.setViewVisible(loginHelperActivityBinding.footerImage, show)
    }
}
