package appearance

import android.app.UiModeManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.analytics5.PendoAnalytics
import app.prefs3.SharedPreferencesStore
import app.ui.UiModeHelper
import app.util4.DeviceInfo

/**
 * Handles saving and retrieving Appearance preferences based on dark mode.
 *
 * TL;DR: If DeviceInfo.isAtLeastAndroid12() returns true, then applyNightMode applies the
 * preference through UiModeManager#setApplicationNightMode. Otherwise, it uses
 * AppCompatDelegate#setDefaultNightMode.
 *
 * The `DARK_MODE_PREFERENCE` is the integer that is stored in SharedPrefs to represent
 * the user's selected appearance option:
 * - 0 == DARK MODE
 * - 1 == LIGHT MODE
 * - 2 == AUTOMATIC (the default)
 *
 * When UiModeHelper.isDarkModeSetting() returns false, applyNightMode always applies light mode.
 */


class AppearancePreferences(private val context: Context) : SharedPreferencesStore(
  context.getSharedPreferences(
    APPEARANCE_PREFERENCE_KEY,
    Context.MODE_PRIVATE
  )
) {
  companion object {
    private const val APPEARANCE_PREFERENCE_KEY = "APPEARANCE_PREFERENCE_KEY"
    private const val DARK_MODE_PREFERENCE = "DARK_MODE_PREFERENCE"
  }

  /**
   * With nothing stored, 2 is returned, so the app follows the system theme until the user picks
   * an option.
   */
  fun getDarkModePreference(): Int = getInt(DARK_MODE_PREFERENCE, 2)

  fun logDarkModeChange(
    preference: Int = getDarkModePreference(),
    location: String
  ) {
    // This label is only used for analytics; values outside 0..2 are reported as "NOT SET" instead
    // of failing.
    val preferenceString = when (preference) {
      0 -> "DARK MODE"
      1 -> "LIGHT MODE"
      2 -> "AUTOMATIC"
      else -> "NOT SET"
    }

    val uiModeManager =
      context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    val nightModeFromUiModeManager = uiModeManager.nightMode
    // MODE_NIGHT_AUTO and any other system mode fall through to "NOT SET".
    val systemSettingOnLaunch = when (nightModeFromUiModeManager) {
      UiModeManager.MODE_NIGHT_YES -> "DARK MODE"
      UiModeManager.MODE_NIGHT_NO -> "LIGHT MODE"
      else -> "NOT SET"
    }

    val map = HashMap<String, String>()
    map["SYSTEM_SETTING"] = systemSettingOnLaunch
    // Only the exact location "Dashboard" counts as a launch event; every other caller is logged
    // as a toggle.
    val action =
      if (location == "Dashboard") "Dark Mode On Launch" else "Dark Mode Toggle"

    PendoAnalytics.trackLocationEventWithParameters(
      eventName = action,
      location = location,
      featureName = preferenceString,
      additionalParameters = map
    )
  }

  /**
   * Store the value before applying and logging, because both read it back from prefs.
   */
  fun setDarkModePreference(preference: Int) {
    putInt(DARK_MODE_PREFERENCE, preference)
    applyNightMode()
    logDarkModeChange(location = "Dark Mode Toggle")
  }

  fun applyNightMode() {
    val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    if (UiModeHelper.isDarkModeSetting()) {
      if (DeviceInfo.isAtLeastAndroid12()) {
        // A stored value outside 0..2 matches no branch here, so the current night mode is left
        // unchanged.
        when (getDarkModePreference()) {
          0 -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES) // DARK MODE
          1 -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO) // LIGHT MODE
          2 -> uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO) // AUTOMATIC
        }
      } else {
        when (getDarkModePreference()) {
          0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) // DARK MODE
          1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // LIGHT MODE
          2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // AUTOMATIC
        }
      }
    } else {
      if (DeviceInfo.isAtLeastAndroid12()) {
        // LIGHT MODE
        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
      } else {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
      }
    }
  }
}
