/*
 * Builds the app's non-cancelable AlarmDialogFragmentNew dialogs for permission rationales and a
 * keep-device confirmation, each wired to the caller's DialogListener and request code. Every
 * builder sets a message and a positive and a negative button, and casts the built dialog to
 * AlarmDialogFragmentNew. The location variant picks its message from which permissions are
 * missing.
 */
package com.lorvirio.alarmmobile.android.util

import android.content.Context

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.dialog.DialogListener
import com.lorvirio.alarmmobile.core.util.BaseLogger

/**
 * Builds a permission rationale dialog with the given arguments. ONLY works for permissions that require user
 * interaction in settings.
 */
fun buildPermissionsRationaleDialog(context: Context, dialogListener: DialogListener, requestCode: Int, permission: String): AlarmDialogFragmentNew {
    // Only RECORD_AUDIO is mapped; the message is the manual microphone text with the app name
    // substituted in. Any other permission string throws IllegalArgumentException before a dialog
    // is built.
    val message = when (permission) {
        android.Manifest.permission.RECORD_AUDIO -> context.getString(
                R.string.request_manual_microphone_permission,
                context.getString(R.string.app_name))
        else -> throw IllegalArgumentException("Unknown permission: $permission. Update this method with the new permission, or verify that the permission is correct.")
    }

    // The dialog cannot be dismissed by back or outside touch, so the user must press the
    // open-settings or close button, and the listener receives that choice under requestCode.
    return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
        .message(message)
        .positiveButton(R.string.open_settings)
        .negativeButton(R.string.close)
        .cancelable(false)
        .build() as AlarmDialogFragmentNew
}

/**
 * Builds a precise location rationale dialog showing the given message.
 */
fun buildPreciseLocationRationaleDialog(
    dialogListener: DialogListener,
    requestCode: Int,
    messageRes: Int
) = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
    .title(R.string.select_precise_location_dialog_title)
    .message(messageRes)
    .positiveButton(R.string.okay)
    .negativeButton(R.string.close)
    .cancelable(false)
    .build() as AlarmDialogFragmentNew

/**
 * Builds a permission rationale dialog with the given arguments. ONLY works for permissions that require user
 * interaction in settings.
 */
fun buildPreciseLocationRationaleGoToSettingsDialog(
    dialogListener: DialogListener,
    requestCode: Int,
    hasLocationPermission: Boolean,
    hasFinePermission: Boolean,
    hasActivityPermission: Boolean,
) = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
    .title(R.string.location_dialog_location_access_required_title)
    .message(
        when {
            // Branches are tested top to bottom, so the first match wins. For example, location
            // granted, fine missing and activity missing skips the first two branches and shows
            // the precise-location text, without mentioning activity. The activity-only text
            // appears only when both location and fine permission are granted.
            !hasLocationPermission && !hasFinePermission && !hasActivityPermission -> R.string.location_and_activity_dialog_required_permissions_explanation_12_and_higher
            !hasLocationPermission && !hasFinePermission -> R.string.location_dialog_required_permissions_explanation_12_and_higher
            !hasFinePermission -> R.string.precise_location_dialog_required_permissions_explanation_12_and_higher
            !hasActivityPermission -> R.string.location_dialog_required_activity_permission_explanation_in_settings

            else -> {
                // Reached when all three permissions are granted; a warning is logged and the
                // dialog is still built, with the empty_string resource as its message.
                BaseLogger.w("Wrong-permission dialog being shown when required permissions are granted")
                R.string.empty_string
            }
        }
    )
    .positiveButton(R.string.permission_go_to_settings)
    .negativeButton(R.string.close)
    .cancelable(false)
    .build() as AlarmDialogFragmentNew

/**
 * Non-cancelable confirmation with fixed title and body resources and okay or cancel buttons,
 * reported to the listener under requestCode.
 */
fun buildSureKeepDeviceDialog(
    dialogListener: DialogListener,
    requestCode: Int
) = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
    .title(R.string.app_setting_migration_keep_device_dialog_title)
    .message(R.string.app_setting_migration_keep_device_dialog_body)
    .positiveButton(R.string.okay)
    .negativeButton(R.string.cancel)
    .cancelable(false)
    .build() as AlarmDialogFragmentNew
