/*
 * Groups the notification permission logic into stateless static functions. These cover the
 * POST_NOTIFICATIONS permission name, routing a permission request result to a
 * NotificationPermissionPresenter, the rationale check, and whether notifications are enabled.
 * They also build the dialog used when system notifications are off and an Intent for the app's
 * notification settings. The result handler turns the callback arrays into a map and then calls
 * exactly one presenter method. The settings Intent is built by one of two branches chosen by
 * platform version, and the branches use different extra keys.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.NotificationPermissionPresenter
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.dialog.DialogListener
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

object NotificationPermissionHelper {
    @JvmStatic
    fun getRequiredPermissions(): Array<String> {
        return arrayOf("android.permission.POST_NOTIFICATIONS")
    }

    @JvmStatic
    fun onRequestNotificationPermissionResult(permissions: Array<out String>, grantResults: IntArray,
                                              presenter: NotificationPermissionPresenter) {
        // zip pairs each permission with its result by position and stops at the shorter array; if
        // a permission appears twice, toMap keeps its last result.
        val permissionResults = permissions.zip(grantResults.toTypedArray()).toMap()

        val notificationPermissionResult =
            permissionResults["android.permission.POST_NOTIFICATIONS"]

        // A missing entry gives null, which never equals PERMISSION_GRANTED, so an absent or empty
        // result counts as a denial; for example, permissions [POST_NOTIFICATIONS] with results
        // [-1] calls the deny method.
        if (notificationPermissionResult == PackageManager.PERMISSION_GRANTED) {
            presenter.notificationPermissionDialogAllowClicked()
        } else {
            presenter.notificationPermissionDialogDenyClicked()
        }
    }

    @JvmStatic
    fun shouldShowRequestNotificationPermissionRationale(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            alarmActivity,
            "android.permission.POST_NOTIFICATIONS"
        )
    }

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @JvmStatic
    fun getSystemNotificationsDisabledDialog(listener: DialogListener): AlarmDialogFragmentNew {
        // The listener receives the button clicks; the cast assumes build() returns an
        // AlarmDialogFragmentNew and would throw ClassCastException otherwise.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 2)
            .title(R.string.system_notifications_disabled_dialog_title)
            .message(R.string.system_notifications_disabled_dialog_body)
            .positiveButton(R.string.permission_go_to_settings)
            .negativeButton(R.string.push_dialog_cancel)
            .build() as AlarmDialogFragmentNew
    }

    @JvmStatic
    fun getSystemNotificationSettingsIntent(context: Context?): Intent {
        // A null context still produces an Intent, but its package extra is null, and before Oreo
        // its uid extra is null too.
        return if (BaseVersionUtils.isVersionAtLeastOreo()) getSystemNotificationSettingsIntentAtLeastOreo(context)
        else getSystemNotificationSettingsIntentPreOreo(context)
    }

    private fun getSystemNotificationSettingsIntentAtLeastOreo(context: Context?): Intent {
        return Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            .putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
    }

    private fun getSystemNotificationSettingsIntentPreOreo(context: Context?): Intent {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // The pre-Oreo branch uses the same action but sends the package and uid under the plain
        // app_package and app_uid keys.
        intent.putExtra("app_package", context?.packageName)
        intent.putExtra("app_uid", context?.applicationInfo?.uid)
        return intent
    }
}
