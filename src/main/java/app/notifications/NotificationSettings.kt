/*
 * Gathers helpers for the notification permission: the permission to request, an intent for the
 * app's notification settings screen, a dialog for when notifications are off, and the handling of
 * permission results. Results that arrive as a boolean map are turned into arrays of grant codes.
 * Those arrays go to dispatchGrantResults, which looks only at POST_NOTIFICATIONS and calls the
 * presenter's granted or denied callback. isEnabled asks the system whether the app's
 * notifications are on.
 */
package app.notifications

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import app.dialog.DialogListener
import app.permissions.PermissionPresenter
import app.res.StringRes
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

object NotificationSettings: NotificationsEnabledCheck {
    @JvmStatic
    fun permissions(): Array<String> {
        return arrayOf(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    @JvmStatic
    fun settingsIntent(context: Context?) = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
        Settings.EXTRA_APP_PACKAGE,
        context?.packageName
    )

    @JvmStatic
    fun buildDisabledDialog(listener: DialogListener): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 2)
            .setTitle(StringResources.system_notifications_disabled_dialog_title)
            .setMessage(StringResources.system_notifications_disabled_dialog_body)
            .setPositiveButton(StringRes.permission_go_to_settings)
            .setNegativeButton(StringResources.push_dialog_cancel)
            .build() as AlarmDialogFragmentNew
    }

    @JvmStatic
    fun handlePermissionResults(
        permissionsGrantedMap: Map<String, Boolean>,
        presenter: PermissionPresenter
    ) {
        // Keys and values are paired by position, so {POST_NOTIFICATIONS: true} becomes the
        // permissions [POST_NOTIFICATIONS] and the codes [PERMISSION_GRANTED].
        val permissions = permissionsGrantedMap.keys.toTypedArray()
        val grantResults = permissionsGrantedMap.values.map {
            if (it) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }.toIntArray()
        dispatchGrantResults(
            permissions = permissions,
            grantResults = grantResults,
            presenter = presenter
        )
    }
    @JvmStatic
    fun dispatchGrantResults(
        permissions: Array<out String>,
        grantResults: IntArray,
        presenter: PermissionPresenter
    ) {
        // zip stops at the end of the shorter array, and a repeated permission keeps its last
        // code.
        val permissionResults = permissions.zip(grantResults.toList()).toMap()
        val postNotificationsPermissionResult = permissionResults[Manifest.permission.POST_NOTIFICATIONS]

        // A missing entry gives null, which is not PERMISSION_GRANTED, so it counts as denied.
        val isGranted = postNotificationsPermissionResult == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            presenter.onPermissionGranted()
        } else {
            presenter.onPermissionDenied()
        }
    }

    @JvmStatic
    fun shouldShowRationale(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(alarmActivity, Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun isEnabled(context: Context): Boolean {
        // Asks the system whether notifications are enabled for this app.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
