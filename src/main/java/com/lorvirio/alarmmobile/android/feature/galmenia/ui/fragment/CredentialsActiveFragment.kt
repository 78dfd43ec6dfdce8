/*
 * Shows a badge card with the name, position and initials taken from its arguments, and wires its
 * buttons to the presenter inherited from WalletFragment. A long press on the card replaces the
 * position text with the communication token from a lazily created ReaderCommunicationHandler, or
 * with "-" when there is none. The presenter's callbacks show or hide the login group and the
 * action button, or send the user to LoginActivity in a new cleared task. binding is held only
 * between onCreateView and onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import accountsetup.TroubleshootRepositoryProvider
import app.device.credential.ReaderCommunicationHandler
import app.resources2.R
import app.ui.binding2.GalmeNiaBadgeBinding
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity

class CredentialsActiveFragment : WalletFragment() {

  companion object {
    private const val USER_INFO_NAME = "USER_INFO_NAME"
    private const val USER_INFO_POSITION = "USER_INFO_POSITION"
    private const val USER_INFO_INITIALS = "USER_INFO_INITIALS"

    /**
     * A null initials value is stored as given and appears as empty text in the initials view.
     */
    fun newInstance(name: String, position: String, initials: String?): Fragment {
      val fragment: Fragment = CredentialsActiveFragment()
      val bundle = Bundle()
      bundle.putString(USER_INFO_NAME, name)
      bundle.putString(USER_INFO_POSITION, position)
      bundle.putString(USER_INFO_INITIALS, initials)
      fragment.setArguments(bundle)
      return fragment
    }
  }

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var binding: GalmeNiaBadgeBinding? = null

  /**
   * Created on the first long press and cached. If that getContext() call returns null, the null stays
   * cached for the fragment's lifetime and every long press then shows "-".
   */
  private val userInfoLazy: ReaderCommunicationHandler? by lazy {
    getContext()?.let { context ->
      TroubleshootRepositoryProvider(context).troubleshootRepository
    }
  }

  private fun getUserInfo(): ReaderCommunicationHandler? {
    return userInfoLazy
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    val binding = GalmeNiaBadgeBinding.inflate(inflater, container, false)
    binding.nameTextView.text = getArguments()?.getString(USER_INFO_NAME)
    binding.initialsTextView.text = getArguments()?.getString(USER_INFO_INITIALS)
    // The position is set only when present, so a missing value leaves the layout's default text.
    getArguments()?.getString(USER_INFO_POSITION)?.let {
      binding.positionTextView.text = it
    }

    // Returns true to consume the long press, so no click follows it. The replaced text stays
    // until the view is created again.
    binding.badgeCard.setOnLongClickListener {
      val info = getUserInfo()?.getCommunicationToken()
      binding.positionTextView.text = if (info != null) info else "-"
      true
    }

    binding.actionButton.setOnClickListener {
      presenter.refresh()
    }

    binding.needHelpTextView.setOnClickListener {
      presenter.onWalletClicked()
    }

    // The listeners use the local binding, and the field is assigned only after setup is done.
    this.binding = binding
    return this.binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  /**
   * Starts LoginActivity in a new task that clears the existing one, then finishes the host
   * activity.
   */
  override fun showWallet() {
    val intent = Intent(getContext(), LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra("EXTRA_LAUNCH_LOGIN_FROM_CREDENTIALS", true)
    startActivity(intent)
    activity?.finish()
  }

  /**
   * Hides the whole login group while loading, and showSuccess shows it again.
   */
  override fun showLoading() {
    binding?.loginGroup?.visibility = View.GONE
  }

  override fun showSuccess() {
    binding?.actionButton?.setText(R.string.login_button_login)
    binding?.loginGroup?.visibility = View.VISIBLE
  }

  /**
   * Hides the login info text and shows the action button, but leaves the login group's visibility
   * as it was.
   */
  override fun showEmptyState() {
    binding?.actionButton?.setText(R.string.next)
    binding?.actionButton?.visibility = View.VISIBLE
    binding?.loginInfoTextView?.visibility = View.GONE
  }
}
