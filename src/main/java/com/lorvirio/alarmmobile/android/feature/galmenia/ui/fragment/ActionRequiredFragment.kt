/*
 * Shows one card that asks the user to resolve the PermissionRequirement passed in its arguments:
 * turning on NFC, Bluetooth or location, or granting the matching permission. newInstance stores
 * the requirement, and onCreateView reads it back. showRequiredAction then picks the texts, the
 * icon and the enable button's action, and for the request cases it also starts a system
 * permission prompt. The action button on each card calls presenter.refresh. The presenter answers
 * through the view callbacks, which toggle that button or open LoginActivity or a system settings
 * screen. binding lives from onCreateView to onDestroyView, and each use of it goes through a
 * null-safe call.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.ambient.utils.PermissionHelper
import app.controller.LoginCommandHandler
import app.permission4.PermissionRequirement
import app.resources2.R
import app.ui.binding2.CredentialsActionRequiredBinding
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.ActionRequiredPresenter
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.ActionRequiredPresenterImpl
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.ActionRequiredView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import java.io.Serializable

class ActionRequiredFragment : AlarmMvpFragment<LoginCommandHandler, ActionRequiredView, ActionRequiredPresenter>(), ActionRequiredView {

  companion object {
    private const val ACTION_REQUIRED_KEY = "ACTION_REQUIRED_KEY"

    /**
     * The requirement is stored as a Serializable and read back with BundleCompat in onCreateView.
     */
    fun newInstance(actionRequiredType: PermissionRequirement): Fragment {
      val fragment: Fragment = ActionRequiredFragment()
      val bundle = Bundle()
      bundle.putSerializable(ACTION_REQUIRED_KEY, actionRequiredType)
      fragment.setArguments(bundle)
      return fragment
    }
  }

  // The permission result is not used here.
  private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

  /**
   * Non-null only between onCreateView and onDestroyView, so callbacks outside that window change
   * nothing.
   */
  private var binding: CredentialsActionRequiredBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    super.onCreateView(inflater, container, savedInstanceState)
    binding = CredentialsActionRequiredBinding.inflate(inflater, container, false)

    // Missing arguments, or a stored value that is not a PermissionRequirement, leave the card
    // with the layout's default content and no listeners.
    val actionRequiredType = getArguments()?.let { BundleCompat.getSerializable(it, ACTION_REQUIRED_KEY, Serializable::class.java) }

    if (actionRequiredType is PermissionRequirement) {
      showRequiredAction(actionRequiredType)
    }

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  private fun requestLocationPermission() {
    // Uses the older requestPermissions path, so its result goes to onRequestPermissionsResult and
    // not to permissionLauncher.
    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 64560)
  }

  private fun requestBluetoothPermissions() {
    permissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
  }

  /**
   * The request cases start the permission prompt each time the view is created, including after
   * recreation. The cases that open app settings capture the root view's context and show nothing
   * if binding is null.
   */
  private fun showRequiredAction(requiredAction: PermissionRequirement) {
    when (requiredAction) {
      PermissionRequirement.ENABLE_NFC -> {
        bindActionCard(
            R.string.credentials_enable_nfc,
            R.string.credentials_nfc_access,
            R.string.credentials_allow_access_nfc,
            R.drawable.icn_nfc
        ) { presenter.onHelp() }
      }

      PermissionRequirement.ENABLE_BLUETOOTH -> {
        showBluetoothAction { presenter.onCancel() }
      }

      PermissionRequirement.REQUEST_BLUETOOTH_PERMISSION -> {
        binding?.root?.context?.let {
          // The enable button opens this app's system settings page, while the Bluetooth prompt is
          // launched at the same time.
          showBluetoothAction { _ -> startActivity(PermissionHelper.createAppSettingsIntent(it)) }
          requestBluetoothPermissions()
        }
      }

      PermissionRequirement.BLUETOOTH_PERMISSION_NOT_GRANTED -> {
        binding?.root?.context?.let {
          showBluetoothAction { _ -> startActivity(PermissionHelper.createAppSettingsIntent(it)) }
        }
      }

      PermissionRequirement.ENABLE_LOCATION -> {
        showLocationAction { presenter.onContinue() }
      }

      PermissionRequirement.REQUEST_LOCATION_PERMISSION -> {
        // With a null listener the enable button does nothing. INVISIBLE then hides it but keeps
        // its space in the layout.
        showLocationAction(null)
        binding?.enableButton?.visibility = View.INVISIBLE
        requestLocationPermission()
      }

      PermissionRequirement.LOCATION_PERMISSION_NOT_GRANTED -> {
        binding?.root?.context?.let {
          showLocationAction { _ -> startActivity(PermissionHelper.createAppSettingsIntent(it)) }
        }
      }
    }
  }

  /**
   * Hides the action button while work is pending. showSuccess and showEmptyState make it visible
   * again with different text.
   */
  override fun showLoading() {
    binding?.actionButton?.visibility = View.GONE
  }

  /**
   * Starts LoginActivity in a new task that clears the existing one and flags it as launched for
   * account setup. It then finishes the host activity.
   */
  override fun hideLoading() {
    val intent = Intent(getContext(), LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("EXTRA_LAUNCH_LOGIN_FROM_CREDENTIALS", true)
    intent.putExtra("EXTRA_ACCOUNT_SETUP", true)
    startActivity(intent)
    activity?.finish()
  }

  private fun showBluetoothAction(listener: View.OnClickListener) {
    bindActionCard(
        R.string.credentials_enable_bluetooth,
        R.string.credentials_bt_access,
        R.string.credentials_allow_access_bt,
        R.drawable.ic_bluetooth_white,
        listener
    )
  }

  private fun showLocationAction(listener: View.OnClickListener?) {
    bindActionCard(
        R.string.credentials_enable_location,
        R.string.credentials_location_access,
        R.string.credentials_allow_access_location,
        R.drawable.icn_location,
        listener
    )
  }

  /**
   * Fills every part of the card on each call. A null listener clears any earlier click listener
   * on the enable button, and the action button is bound to presenter.refresh again each time.
   */
  private fun bindActionCard(
      @StringRes enableButtonResId: Int,
      @StringRes titleResId: Int,
      @StringRes subtitleResId: Int,
      @DrawableRes actionIconResId: Int,
      enableClickListener: View.OnClickListener?
  ) {
    binding?.apply {
      enableButton.text = getString(enableButtonResId)
      enableButton.setOnClickListener(enableClickListener)
      title.setText(titleResId)
      subtitle.text = getString(subtitleResId)
      iconActionRequired.setImageResource(actionIconResId)
      this.actionButton.setOnClickListener {
        presenter.refresh()
      }
    }
  }

  /**
   * Opens the system NFC settings screen.
   */
  override fun navigateBack() {
    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
  }

  /**
   * Works like hideLoading, but without the EXTRA_ACCOUNT_SETUP extra.
   */
  override fun showRetry() {
    val intent = Intent(getContext(), LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("EXTRA_LAUNCH_LOGIN_FROM_CREDENTIALS", true)
    startActivity(intent)
    activity?.finish()
  }

  /**
   * Opens the system location settings screen.
   */
  override fun showError() {
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
  }

  /**
   * Opens the system Bluetooth settings screen.
   */
  override fun showDetails() {
    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
  }

  override fun showSuccess() {
    binding?.actionButton?.setText(R.string.login_button_login)
    binding?.actionButton?.visibility = View.VISIBLE
  }

  override fun showEmptyState() {
    binding?.actionButton?.visibility = View.VISIBLE
    binding?.actionButton?.setText(R.string.next)
  }

  override fun getTitleId(): Int = R.string.wallet_title

  override fun getTitleResId(): Int = R.string.menu_wallet

  /**
   * A new presenter is built from the application object each time the base class asks for one.
   */
  override fun createPresenter(): ActionRequiredPresenter {
    return ActionRequiredPresenterImpl(alarmApplication)
  }
}
