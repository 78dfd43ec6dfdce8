/*
 * Runs a camera permission request flow. requestPermission either reports an existing grant, shows
 * a rationale dialog under DIALOG_REQUEST, or launches the system prompt. A denied prompt shows a
 * dialog under DIALOG_REQUEST_2 that offers the app settings. The host must pass each dialog's
 * button result to handleDialogResult, which relaunches the prompt, opens settings or calls
 * onCancelClicked. requestPermission must be called before any denial dialog can appear, because
 * it sets fragmentActivity.
 */
package com.lorvirio.alarmmobile.core.util.androidpermission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.ActivityResultCaller
import app.dialog.DialogDismissListener
import app.dialog.DialogListener
import app.ui.permission.CameraPermissionRequestStringResources
import app.ui.permission.SinglePermissionRequester
import app.ui.permission.isPermissionGranted
import app.ui.theme.AppAttrs

// Requests the camera permission, showing a rationale dialog or a dialog leading to the app settings when needed.
class AndroidPermissionController(
    activityResultCaller: ActivityResultCaller,
    private val dialogDisplayer: DialogDismissListener,
    private val dialogListener: DialogListener,
    private val stringResources: CameraPermissionRequestStringResources,
    private val onPermissionGranted: () -> Unit,
) {
    /**
     * Set by requestPermission and read by showPermissionDeniedDialog. The denial dialog needs it
     * to have been set earlier.
     */
    private lateinit var fragmentActivity: FragmentActivity
    /**
     * Blocks new requests while a system prompt is in flight. Only an answer on the settings
     * dialog or a grant clears it.
     */
    private var requestPending = false

    /**
     * On denial requestPending is left set, so further requestPermission calls are ignored until
     * the settings dialog is answered.
     */
    private val permissionLauncher =
        SinglePermissionRequester(activityResultCaller) { granted ->
            if (granted) {
                requestPending = false
                onPermissionGranted()
            } else {
                showPermissionDeniedDialog(dialogDisplayer, dialogListener)
            }
        }

    /**
     * Resolves colorAccent from the activity theme, following references, and uses that color for
     * both the action and the accent. The dialog is non-cancelable, so it closes only through a
     * button whose result reaches handleDialogResult.
     */
    private fun buildDialog(
        activity: FragmentActivity,
        dialogListener: DialogListener,
        requestCode: Int,
    ): AndroidPermissionDialogFragment.Builder {
        val typedValue = TypedValue()
        activity.theme.resolveAttribute(AppAttrs.colorAccent, typedValue, true)
        val color = typedValue.data

        return AndroidPermissionDialogFragment.Builder(
            listener = dialogListener,
            requestCode = requestCode,
            actionColor = color,
            accentColor = color,
        ).setMessageString(activity.resources.getString(stringResources.dialogMessageStringResId))
            .setCancelable(false)
    }

    fun handleDialogResult(
        fragmentActivity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        onCancelClicked: () -> Unit = {},
    ) {
        // A resultCode of 1 is handled as the positive button and 0 as the negative one. Other
        // pairs, such as DIALOG_REQUEST with 0, fall through with no effect.
        when {
            // An accepted rationale launches the system prompt directly, without checking the
            // grant again.
            requestCode == DIALOG_REQUEST && resultCode == 1 -> requestCameraPermission()

            requestCode == DIALOG_REQUEST_2 && resultCode == 1 -> {
                requestPending = false
                // Opens this app's details page in system settings, built from its own package
                // name.
                fragmentActivity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${fragmentActivity.packageName}"),
                    ),
                )
            }

            requestCode == DIALOG_REQUEST_2 && resultCode == 0 -> {
                requestPending = false
                onCancelClicked()
            }
        }
    }

    /**
     * While a prompt is pending the call is ignored, so a double tap launches only one prompt.
     */
    fun requestPermission(fragmentActivity: FragmentActivity) {
        if (!requestPending) {
            this.fragmentActivity = fragmentActivity
            when {
                fragmentActivity.isPermissionGranted(Manifest.permission.CAMERA) -> {
                    onPermissionGranted()
                }
                // The rationale path leaves requestPending unset, and the prompt starts only after
                // the positive answer comes back through handleDialogResult.
                ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, Manifest.permission.CAMERA) -> {
                    showRationaleDialog(fragmentActivity, dialogListener)
                }
                else -> {
                    requestPending = true
                    requestCameraPermission()
                }
            }
        }
    }

    private fun requestCameraPermission() {
        permissionLauncher.request(Manifest.permission.CAMERA)
    }

    /**
     * Skips showing a dialog once the fragment manager has saved its state or is destroyed.
     */
    private fun canShowDialog(fragmentActivity: FragmentActivity) =
        !fragmentActivity.supportFragmentManager.isStateSaved() &&
            !fragmentActivity.supportFragmentManager.isDestroyed()

    private fun showPermissionDeniedDialog(
        dialogDisplayer: DialogDismissListener,
        dialogListener: DialogListener,
    ) {
        val dialog =
            buildDialog(fragmentActivity, dialogListener, DIALOG_REQUEST_2)
                .setPositiveButtonResourceId(stringResources.dialogGoToSettingsStringResId)
                .setNegativeButtonResourceId(stringResources.dialogNegativeStringResId)
                .build()

        // The built dialog is handed to dialogDisplayer.onDialogDismissed, which is how both
        // dialogs get shown.
        dialogDisplayer.onDialogDismissed(dialog)
    }

    private fun showRationaleDialog(activity: FragmentActivity, dialogListener: DialogListener) {
        if (canShowDialog(activity) && !activity.isFinishing) {
            val dialog =
                buildDialog(activity, dialogListener, DIALOG_REQUEST)
                    .setPositiveButtonResourceId(stringResources.dialogPositiveStringResId)
                    .build()

            dialogDisplayer.onDialogDismissed(dialog)
        }
    }

    companion object {
        /**
         * These codes tell handleDialogResult which dialog answered: 10 is the rationale dialog
         * and 20 is the settings dialog.
         */
        const val DIALOG_REQUEST = 10
        const val DIALOG_REQUEST_2 = 20
    }
}
