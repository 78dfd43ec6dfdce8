package launcher.shortcuts

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.os.Build
import app.ambient.data.SystemGroupStoreDelegate
import app.res.StringRes
import app.shortcuts.ShortcutManager2
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

object ShortcutUtils {
  /**
   * Needs API 25 (N_MR1) or higher, the first level with ShortcutInfo, so callers must check the
   * version first.
   */
  @TargetApi(Build.VERSION_CODES.N_MR1)
  @JvmStatic
  fun createShortcutInfo(shortcutDetails: LauncherShortcut, context: Context?, rank: Int): ShortcutInfo {
    //This is the intent that the shortcut action will start
    val intent = shortcutDetails.createIntent(context)
    //The security option extras are not handed on to the launcher shortcut
    intent.removeExtra("SHORTCUT_SECURITY_VALID_OPTIONS")
    intent.removeExtra("SHORTCUT_SECURITY_INVALID_OPTIONS")

    // The shortcut id is shortcutDetails.id, and the same id is the one later passed to
    // removeShortcut.
    return ShortcutInfo.Builder(context, shortcutDetails.id)
      .setRank(rank)
      .setShortLabel(shortcutDetails.name)
      .setIcon(Icon.createWithResource(context, shortcutDetails.getIconResource(true)))
      .setIntent(intent)
      .build()
  }

  // Removes the stored shortcut and tells the user that it is no longer valid
  @JvmStatic
  fun BaseAlarmFragmentActivity.markShortcutInvalid(shortcutDetails: LauncherShortcut?,
                                                    shortcutPreferencesAdapter: ShortcutManager2) {
    // A null shortcutDetails does nothing: nothing is removed and no message is shown.
    shortcutDetails?.let {
      // Removal is scoped to the customer ids of a new SystemGroupStoreDelegate.
      shortcutPreferencesAdapter.removeShortcut(SystemGroupStoreDelegate().getCustomerIds(), it.id)
      showResource(StringRes.shortcuts_invalid_message)
    }
  }
}
