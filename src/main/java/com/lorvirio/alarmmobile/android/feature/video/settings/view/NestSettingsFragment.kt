/*
 * Fragment for the Nest part of video settings: it wires each tap on its layout to the matching
 * presenter call, and the presenter answers through the NestSettingsView methods below to swap the
 * sign-in and sign-out views, show or hide the settings group and loading bar, open dialogs, or
 * move to another screen. The presenter is built from alarmApplication in createPresenter. Methods
 * that touch viewBinding run their work through runOnUiThread, so the presenter may call them from
 * a background thread. Dialog and activity results are passed back to the presenter, which decides
 * the next view call.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.databinding.NestSettingsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.android.feature.video.settings.NestSettingsDialogEnum
import com.lorvirio.alarmmobile.android.feature.video.settings.nest.presenter.NestSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.presenter.NestSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import dialogs.DialogFactory
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.google.android.gms.common.SignInButton

class NestSettingsFragment : AlarmMvpFragment<AlarmNoClient, NestSettingsView, NestSettingsPresenter>(),
    NestSettingsView {

    /**
     * Set only in onCreateView, so any view method that reads it before the layout exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: NestSettingsLayoutBinding

    override fun createPresenter(): NestSettingsPresenter
    {
        return NestSettingsPresenterImpl(alarmApplication)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The view returned by super is ignored; the fragment's root comes from the binding below.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = NestSettingsLayoutBinding.inflate(inflater, container, false).apply {
            nestAccountSignOut.setOnClickListener { presenter.signOutButtonClicked() }
            // The sign-out control takes the branding action color, so its text follows the app's
            // branding rather than a fixed layout color.
            nestAccountSignOut.setTitleColor(alarmApplication.brandingManager.actionColor)
            // SIZE_WIDE makes the Google sign-in button show its wide form with the sign-in label.
            nestAccountSignInButton.setSize(SignInButton.SIZE_WIDE)
            nestAccountSignInButton.setOnClickListener { presenter.signInButtonClicked() }

            googleCytaFen.setOnClickListener { presenter.cytaFenLayoutClicked() }
            otherLoginAccess.setOnClickListener { presenter.otherLoginAccessLayoutClicked() }
            addGoogleDevice.setOnClickListener { presenter.addGoogleDeviceLayoutClicked() }
            unlinkGoogleAccount.setOnClickListener { presenter.unlinkGoogleAccountLayoutClicked() }
            googleCameraPermissions.setOnClickListener { presenter.googleCameraPermissionsLayoutClicked() }
            googleDeviceSettings.setOnClickListener { presenter.googleDeviceSettingsLayoutClicked() }
        }
        return viewBinding.root
    }

    /**
     * Dialogs from DialogFactory are built with this fragment as their target and report back
     * here; only the request and result codes go to the presenter, and data is dropped.
     */
    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?)
    {
        presenter.onDialogFinished(requestCode, resultCode)
    }

    /**
     * Only the request code is forwarded, so the presenter cannot see the result code or the
     * returned intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode)
    }

    /**
     * Sign-in and sign-out controls are kept exclusive: one is visible and the other gone, while
     * the shared info line switches between a prompt and the account email.
     */
    override fun showSignInViews() {
        runOnUiThread {
            viewBinding.apply {
                nestAccountSignOut.setVisibilityVisibleOrGone(false)
                nestAccountSignInButton.setVisibilityVisibleOrGone(true)
                nestAccountInfo.text = getString(R.string.nest_google_account_sign_in_info)
            }
        }
    }

    override fun showSignOutViews(email: String) {
        runOnUiThread {
            viewBinding.apply {
                nestAccountSignOut.setVisibilityVisibleOrGone(true)
                nestAccountSignInButton.setVisibilityVisibleOrGone(false)
                nestAccountInfo.text = email
            }
        }
    }

    override fun updateNestSettingsVisibility(visible: Boolean) {
        runOnUiThread {
            viewBinding.nestSettingsGroup.setVisibilityVisibleOrGone(visible)
        }
    }

    /**
     * The sign-in flow is started from alarmActivity with the client id that the presenter
     * supplies.
     */
    override fun startGoogleSignIn(clientId: String) {
        runOnUiThread {
            alarmApplication.googleSignInManager.startGoogleSignIn(alarmActivity, clientId)
        }
    }

    override fun launchNotificationSettings() {
        // First argument keeps its default value
        startNewFragment(CytaFenFragment.newInstance(true),true)
    }

    override fun showOtherLoginAccessDialog() {
        showFragmentDialog(DialogFactory.buildNestSettingsDialog(this, NestSettingsDialogEnum.OTHER_LOGIN_ACCESS))
    }

    override fun showAddGoogleDeviceDialog() {
        showFragmentDialog(DialogFactory.buildNestSettingsDialog(this, NestSettingsDialogEnum.ADD_GOOGLE_DEVICE))
    }

    /**
     * The id is handed to the web view along with the already-linked item and its title string.
     */
    override fun showUnlinkGoogleAccountWebview(specificIdToPass: String) {
        this.startNewFragment(EmberWebViewFragment.newInstance(
            WebViewItemEnum.ACCOUNT_ALREADY_LINKED, specificIdToPass,
            R.string.nest_already_linked), true)
    }

    override fun showCameraPermissionsDialog() {
        showFragmentDialog(DialogFactory.buildNestSettingsDialog(this, NestSettingsDialogEnum.CAMERA_PERMISSIONS))
    }
    override fun showDeviceSettingsDialog() {
        showFragmentDialog(DialogFactory.buildNestSettingsDialog(this, NestSettingsDialogEnum.DEVICE_SETTINGS))
    }

    override fun showSignOutDialog() {
        showFragmentDialog(DialogFactory.buildNestSettingsDialog(this, NestSettingsDialogEnum.SIGN_OUT))
    }

    /**
     * The loading bar is hidden before leaving the app, so it is not left spinning on return.
     * FLAG_ACTIVITY_NEW_TASK opens the URL in its own task, and if no app can handle the URI,
     * startActivity throws ActivityNotFoundException.
     */
    override fun startExternalActivity(url: String) {
        runOnUiThread {
            viewBinding.progressBar.setVisibilityVisibleOrGone(false)

            val nestUri = Uri.parse(url)
            BaseLogger.i("Launching external Nest settings: $nestUri")
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = nestUri; flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }

    override fun showNestLoadingBar() {
        runOnUiThread {
            viewBinding.progressBar.setVisibilityVisibleOrGone(true)
        }
    }

    override fun hideNestLoadingBar() {
        runOnUiThread {
            viewBinding.progressBar.setVisibilityVisibleOrGone(false)
        }
    }

    /**
     * Unlike the methods above, this goes through showToastFromBackground rather than
     * runOnUiThread.
     */
    override fun showRequestFailedToast(messageResource: Int) {
        showToastFromBackground(messageResource)
    }

    /**
     * The sign-in button stays visible but no longer responds to taps.
     */
    override fun disableGoogleSignIn() {
        runOnUiThread {
            viewBinding.nestAccountSignInButton.setEnabled(false)
        }
    }


    /**
     * The screen shows the video_settings title with a back arrow and no history.
     */
    override fun getMenuTitleResource(): Int = R.string.menu_video

    override fun getTitleId(): Int = R.string.video_settings

    override fun hasTitle(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun showHistory(): Boolean = false

}
