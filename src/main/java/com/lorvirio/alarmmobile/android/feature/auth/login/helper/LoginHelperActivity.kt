/*
 * Hosts the login helper fragment in one container, taking its strategy code from an int intent
 * extra that defaults to 0. onCreate inflates the view binding, sets it as content, then styles
 * the toolbar, status bar and footer image, using black content on light themes and white on dark
 * ones. The shared binding also backs the loading overlay and snackbar container, while most
 * request and fragment callbacks do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.ImageViewCompat

import callbacks.RequestCallbacks

import com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.fragment.LoginHelperFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

import databinding.LoginHelperActivityBinding

import app.security.WebRequest

import res.R

import theme.ThemeUtils

import com.lorvirio.alarmmobile.android.util.DrawableUtils
import utils.SystemBarUtils

class LoginHelperActivity : BaseAlarmFragmentActivity(), RequestCallbacks {
    private var repeat: Boolean = false

    private lateinit var binding: LoginHelperActivityBinding

    private val containerId: Int = R.id.fragment_login_helper_container

    private fun showLoginHelperFragment(loginHelperStrategyCode: Int) {
        showFragment(
            LoginHelperFragment.Factory.newInstance(loginHelperStrategyCode),
            false,
            false
        )
    }

    private fun initBinding() {
        binding = LoginHelperActivityBinding.inflate(layoutInflater)
    }

    private fun applyBackgroundStyle() {
        binding.footerImage.setBackgroundColor(ContextCompat.getColor(this, R.color.login_background_color))

        // The footer tint is applied only in light mode; dark mode leaves the image untinted.
        if (!ThemeUtils.isDarkMode(resources)) {
            ImageViewCompat.setImageTintList(
                binding.footerImage,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black))
            )
        }

        setFooterImageVisible(true)
    }

    private fun getRootView(): View {
        return binding.root
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarContainer.toolbar)
        val toolbarColor: Int = getColor(R.color.login_background_color)
        val contentColor: Int = if (!ThemeUtils.isDarkMode(resources)) {
            getColor(R.color.black)
        } else {
            getColor(R.color.white)
        }

        supportActionBar?.apply {
            // The back arrow drawable is tinted with contentColor, so it follows the same
            // light/dark choice made above.
            A(DrawableUtils.getTintedDrawable(this@LoginHelperActivity, R.drawable.icn_toolbar_arrow_back, contentColor))
            v(true)
            B(true)
            x(false)
        }

        // toolbarColor is passed for all three color arguments, so a single color is used
        // throughout.
        SystemBarUtils.applySystemBarColors(
            this,
            window,
            supportActionBar,
            resources,
            toolbarColor,
            toolbarColor,
            toolbarColor,
        )
    }

    override fun getFragmentContainerId(): Int {
        return containerId
    }

    override val snackbarContainer: CoordinatorLayout
        get() = binding.snackbarContainer

    /**
     * onRequestSubmitted, setFooterVisibility, onRefresh and updateForFragmentProperties do
     * nothing, and isUpdateRelevant returns false for every request class.
     */
    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) = Unit

    override fun isUpdateRelevant(requestClass: String): Boolean {
        return false
    }

    override fun clearRepeat() {
        repeat = false
    }

    override fun updateRepeat(repeat: Boolean) {
        this.repeat = repeat
    }

    /**
     * Resets the overlay to its loading state: the indicator is shown and any earlier error
     * message and retry button are hidden.
     */
    override fun showLoadingOverlay() {
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.loadingErrorMessage.visibility = View.GONE
        binding.loadingRetryButton.visibility = View.GONE
    }

    /**
     * Hides only the overlay container; the indicator, error and retry views keep whatever
     * visibility was last set.
     */
    override fun hideLoadingOverlay() {
        binding.loadingOverlay.visibility = View.GONE
    }

    override fun setFooterVisibility(visibility: Int) = Unit

    override fun updateStatusBarAppearance() {
        // Only light mode changes the status bar appearance; in dark mode the window is left as
        // is.
        if (!ThemeUtils.isDarkMode(resources)) {
            WindowInsetsControllerCompat(window, window.decorView).d(true)
        }
    }

    override fun onRefresh() = Unit

    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) = Unit

    fun setFooterImageVisible(isVisible: Boolean) {
        setViewVisible(binding.footerImage, isVisible, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated first, because setContentView, setupToolbar and
        // applyBackgroundStyle all read the lateinit binding and would throw if it were unset.
        initBinding()
        setContentView(getRootView())
        setupToolbar()
        updateStatusBarAppearance()
        applyBackgroundStyle()

        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            showLoginHelperFragment(intent.getIntExtra("LOGIN_HELPER_STRATEGY", 0))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button branches on a count from the fragment manager: above zero it calls back
        // into the manager, otherwise the activity finishes.
        when (item.itemId) {
            android.R.id.home -> {
                if (supportFragmentManager.s0() > 0) {
                    supportFragmentManager.c1()
                } else {
                    finish()
                }
            }
        }
        // Every item, home or not, is reported as handled.
        return true
    }
}
