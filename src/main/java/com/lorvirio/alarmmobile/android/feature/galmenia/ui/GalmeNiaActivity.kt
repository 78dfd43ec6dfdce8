/*
 * Hosts the credentials screen: it inflates the layout, sets up a branded toolbar and, on first
 * creation only, adds a CredentialsFragment built from two intent extras. The lazily built
 * PanelTabletDelegate gives bottom margin and side padding to the root, and top padding and height
 * to the toolbar container. It is handed to the base class through createInsetsDelegate, and
 * because it reads binding it must not be touched before onCreate assigns binding. The base-class
 * hooks for the back stack, footer, submitted requests and fragment properties do nothing, and
 * isUpdateRelevant returns false for every request class.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import accountsetup.AccountSetupRepositoryProvider
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.insets.WindowInsetsHelper
import app.resources2.R
import app.security.WebRequest
import app.ui.DisplayUnits
import app.ui.binding2.GalmeNiaScreenBinding
import app.util4.DeviceInfo
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment.CredentialsFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import java.util.EnumSet

class GalmeNiaActivity : BaseAlarmFragmentActivity() {

  /**
   * The initializer reads binding, so the first access must come after onCreate has inflated the
   * layout. Otherwise the lateinit access throws.
   */
  private val insetsConfig: PanelTabletDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    PanelTabletDelegate(
      listOf(
        InsetConfig(
          EnumSet.of(
            InsetType.BOTTOM_MARGIN,
            InsetType.START_END_PADDING
          ),
          binding.root
        ),
        InsetConfig(
          EnumSet.of(
            InsetType.TOP_PADDING,
            InsetType.TOP_HEIGHT
          ),
          binding.toolbarContainer.root
        )
      )
    )
  }

  /**
   * Assigned once in onCreate; any read before that throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: GalmeNiaScreenBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = GalmeNiaScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()

    // Only add the CredentialsFragment on the first creation; after a recreation the
    // fragment manager restores it, and adding it again would stack two copies.
    if (savedInstanceState == null) {
      // A missing extra falls back to LAUNCHER. An extra of another type fails this cast with
      // ClassCastException. The value is then passed on through fromString of its name.
      val openedFrom = (intent.getSerializableExtra("CREDENTIALS_OPENED_FROM_KEY")
          ?: CredentialsFragment.OpenedFrom.LAUNCHER) as CredentialsFragment.OpenedFrom
      // Null when the extra is absent; it is passed on unchanged to newInstance.
      val requestToken = intent.getStringExtra("CREDENTIALS_REQUEST_TOKEN_KEY")

      supportFragmentManager.beginTransaction()
          .add(R.id.credentials_fragment, CredentialsFragment.newInstance(requestToken,
              CredentialsFragment.OpenedFrom.fromString(openedFrom.name)))
          .commit()
    }
  }

  /**
   * The title is drawn as a custom text view instead of the action bar title. The up arrow appears
   * only when the user is logged in and no account setup data is stored. In every other case the
   * home icon is hidden and the text is shifted right by 16dp.
   */
  private fun setupToolbar() {
    binding.toolbarContainer.brandingText.toolbarTextLayout.apply {
      text = getString(R.string.wallet_title)
      visibility = View.VISIBLE
    }
    setSupportActionBar(binding.toolbarContainer.toolbar)
    supportActionBar?.apply {
      setDisplayShowTitleEnabled(false)

      val context = applicationContext
      // A new provider is built on every call, so the check reflects the data stored when the
      // toolbar is set up.
      val repository = AccountSetupRepositoryProvider(context).repository
      val accountSetupData = repository.getAccountSetupData()

      if (getAppContract().isLoggedIn() && accountSetupData == null) {
        setDisplayHomeAsUpEnabled(true)
        setHomeButtonEnabled(true)
      } else {
        setDisplayShowHomeEnabled(false)
        // Sets the left padding to 16dp converted to pixels and resets the other three sides to 0,
        // replacing any padding from the layout.
        binding.toolbarContainer.brandingText.toolbarTextLayout.setPadding(DisplayUnits.dpToPixels(16).toInt(), 0, 0, 0)
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The up arrow closes this activity instead of navigating to a parent.
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
  /**
   * Must match the container id used in the add transaction in onCreate.
   */
  override fun getFragmentContainerId(): Int = R.id.credentials_fragment

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the status bar icon colour is applied again when returning to the
    // screen, on Android 15 and later only.
    if (DeviceInfo.isAtLeastAndroid15()) WindowInsetsHelper.updateStatusBarIcons(this, BrandingDelegate().getTextColor(this))
  }

  override fun onBackStackChanged() {}

  override fun setFooterVisibility(visibility: Int) {}

  /**
   * Returns the same cached delegate on every call.
   */
  override fun createInsetsDelegate(): PanelTabletDelegate? = insetsConfig

  override fun isUpdateRelevant(requestClassName: String): Boolean = false

  override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {}

  override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {}
}
