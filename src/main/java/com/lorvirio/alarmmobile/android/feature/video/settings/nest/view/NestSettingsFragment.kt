/*
 * Shows the Nest and Google account settings screen and hands every tap on its rows and buttons to
 * the presenter, which drives the screen back through the NestSettingsView methods. onCreateView
 * inflates the binding, wires the click listeners and stores the binding in viewBinding, so any
 * callback that touches viewBinding has to run after onCreateView. Most callbacks that change
 * views are wrapped in runOnUiThreadSafe, so the presenter can call them off the main thread.
 * Activity results and dialog results both go straight to the presenter, and each request method
 * opens a Nest dialog tagged with its own PermissionRequestCode.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.nest.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding2.NestSettingsBinding

import app.controller.LoginCommandHandler

import app.permission5.PermissionRequestCode

import dialogs.DialogFactory

import app.screen2.ScreenId

import app.resources2.StringResources

import app.googlesignin.GoogleSignInManager

import app.util4.Logger2

import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.android.feature.video.settings.nest.presenter.NestSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.nest.presenter.NestSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.common.SignInButton

class NestSettingsFragment :
    AlarmMvpFragment<LoginCommandHandler, NestSettingsView, NestSettingsPresenter>(),
    NestSettingsView {
    /**
     * Assigned only at the end of onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: NestSettingsBinding

    override fun isTransitionEnabled(): Boolean = true

    override fun getTitleId(): Int = StringResources.video_settings

    override fun isBackArrowShown(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    override fun getTitleResId(): Int = StringResources.menu_video

    /**
     * The presenter gets the application object, not the fragment. The fragment reaches it through
     * the base class's presenter property.
     */
    override fun createPresenter(): NestSettingsPresenter = NestSettingsPresenterImpl(alarmApplication)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the framework attaches the returned root to the
        // container itself.
        val binding = NestSettingsBinding.inflate(inflater, container, false)

        binding.run {
            nestAccountSignOut.setOnClickListener {
                presenter.showStructureList()
            }
            // The row's title takes the account's action color, resolved against the current
            // context.
            nestAccountSignOut.setTitleColor(alarmApplication.accountInfo.getActionColor(requireContext()))

            nestAccountSignInButton.run {
                // SIZE_WIDE selects the wide Google sign-in button style, which shows text next to
                // the logo.
                setSize(SignInButton.SIZE_WIDE)
                setOnClickListener { presenter.showAccountEmail() }
            }

            googleCytaFen.setOnClickListener {
                presenter.showLinkDialog()
            }

            otherLoginAccess.setOnClickListener {
                presenter.showAccountPicker()
            }

            addGoogleDevice.setOnClickListener {
                presenter.showNestHelp()
            }

            unlinkGoogleAccount.setOnClickListener {
                presenter.openNestSetup()
            }

            googleCameraPermissions.setOnClickListener {
                presenter.showProgress()
            }

            googleDeviceSettings.setOnClickListener {
                presenter.showSettingsMenu()
            }
        }

        // Stored only after all listeners are wired, so the later view callbacks see a fully set
        // up binding.
        this.viewBinding = binding
        return binding.root
    }

    /**
     * This and showAccountEmail toggle the same two views in opposite directions, so only one of
     * the sign-out row and the sign-in button is visible at a time.
     */
    override fun showSignInState() = runOnUiThreadSafe {
        viewBinding.run {
            nestAccountSignOut.visibility = View.GONE
            nestAccountSignInButton.visibility = View.VISIBLE
            nestAccountInfo.text = getString(StringResources.nest_google_account_sign_in_info)
        }
    }

    /**
     * Nothing here sets isEnabled back to true, not even showSignInState.
     */
    override fun disableSignIn() = runOnUiThreadSafe {
        viewBinding.nestAccountSignInButton.isEnabled = false
    }

    /**
     * Unlike the other view callbacks, this one is not wrapped in runOnUiThreadSafe. With no
     * argument, the interface's default message is shown.
     */
    override fun showRequestFailedToast(errorMessage: Int) {
        showResource(errorMessage)
    }

    /**
     * The returned Intent is dropped. Only the request and result codes reach the presenter.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) = presenter.onLinkResult(requestCode, resultCode)

    override fun showLoading() = runOnUiThreadSafe {
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() = runOnUiThreadSafe {
        viewBinding.progressBar.visibility = View.GONE
    }

    /**
     * GONE removes the whole group from layout rather than just hiding it.
     */
    override fun setNestSettingsShown(showNestSettings: Boolean) = runOnUiThreadSafe {
        viewBinding.nestSettingsGroup.visibility = if (showNestSettings) View.VISIBLE else View.GONE
    }

    /**
     * Sign-in starts from the hosting activity, not from this fragment.
     */
    override fun beginGoogleSignIn(clientId: String) = runOnUiThreadSafe {
        GoogleSignInManager.startSignIn(alarmActivity, clientId)
    }

    override fun showAccountEmail(email: String) = runOnUiThreadSafe {
        viewBinding.run {
            nestAccountSignOut.visibility = View.VISIBLE
            nestAccountSignInButton.visibility = View.GONE
            nestAccountInfo.text = email
        }
    }

    /**
     * Opens a web view screen for the already-linked case, passes the id through, and adds it to
     * the back stack.
     */
    override fun showAlreadyLinked(specificIdToPass: String) {
        val link = EmberWebViewFragment.newInstanceWithSpecificId(
            ScreenId.ACCOUNT_ALREADY_LINKED,
            specificIdToPass,
            StringResources.nest_already_linked
        )
        openFragment(link, true)
    }

    /**
     * The expression body returns whatever runOnUiThreadSafe returns. The progress bar is hidden
     * first so it is not left spinning once the user leaves for the external page.
     */
    override fun launchNestSettings(url: String) = run {
        runOnUiThreadSafe {
            viewBinding.progressBar.visibility = View.GONE

            Uri.parse(url).let { uri ->
                Logger2.logInfoPii("Launching external Nest settings: $uri")

                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = uri
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer for the URL in its own task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
        }
    }

    /**
     * Fragment.onActivityResult is deprecated in AndroidX, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is forwarded. The result code and data are not used.
        presenter.onActivityResult(requestCode)
    }

    override fun requestSignOut() {
        // Each request method passes this fragment and a distinct request code, which is the only
        // thing that tells the dialogs apart.
        showDialog(DialogFactory.createNestDialog(this, PermissionRequestCode.SIGN_OUT))
    }

    override fun requestAddGoogleDevice() {
        showDialog(DialogFactory.createNestDialog(this, PermissionRequestCode.ADD_GOOGLE_DEVICE))
    }

    override fun requestOtherLoginAccess() {
        showDialog(DialogFactory.createNestDialog(this, PermissionRequestCode.OTHER_LOGIN_ACCESS))
    }

    override fun requestCameraPermission() {
        showDialog(DialogFactory.createNestDialog(this, PermissionRequestCode.CAMERA_PERMISSIONS))
    }

    override fun requestDeviceSettingsAccess() {
        showDialog(DialogFactory.createNestDialog(this, PermissionRequestCode.DEVICE_SETTINGS))
    }

    override fun showCytaFen() {
        // Opens the notification settings screen and adds it to the back stack.
        openFragment(CytaFenFragment.newInstance(true), true)
    }
}
