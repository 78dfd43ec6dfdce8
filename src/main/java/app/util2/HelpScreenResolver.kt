/*
 * Returns SUPPORT when the support permission check passes, otherwise EMBER_HELP. The check runs
 * again on every call.
 */
package app.util2

import app.ambient.data.SystemGroupStoreDelegate
import app.screen2.ScreenId as HelpScreen
import com.lorvirio.alarmmobile.android.menu.permission.SupportInAppPermissionChecker as SupportDataSource

fun getHelpScreen(): HelpScreen =
    if (SystemGroupStoreDelegate().checkPermission(SupportDataSource())) HelpScreen.SUPPORT else HelpScreen.EMBER_HELP
