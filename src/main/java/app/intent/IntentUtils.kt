@file:JvmName("IntentUtils")

package app.intent

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri
import app.util4.DeviceInfo
import java.io.Serializable

// Functions used to generate intents and to read their extras.

/**
 * Creates an intent for navigating to the full-screen intent settings for the current app.
 *
 * @param context The context used to access the package name.
 * @return An [Intent] configured to open the full-screen intent settings for the current app.
 */
fun createFullScreenIntentSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).setData(
        Uri.parse("package:${context.packageName}")
    )

/**
 * Creates an intent for requesting to ignore battery optimizations for the current app.
 *
 * @param context The context used to access the package name.
 * @return An [Intent] configured to request ignore battery optimizations for the current app.
 */
@SuppressLint("BatteryLife")
fun createBatteryOptimizationIntent(context: Context): Intent =
    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
        // The package: URI points the system screen at this app rather than at a list of apps.
        data = Uri.parse("package:${context.packageName}")
    }

/**
 * Creates an intent to launch the main activity of an app by its package name.
 *
 * @param packageName The package name of the app to launch.
 * @param context The context used to access the PackageManager.
 * @return An [Intent] configured to launch the main activity of the specified app, or null if unavailable.
 */
fun createLaunchIntent(packageName: String, context: Context?): Intent? {
    // Returns null when context is null or when the package has no launchable activity.
    val manager = context?.packageManager
    return manager?.getLaunchIntentForPackage(packageName)
}


/**
 * Creates the intent that opens this app at its launcher, the login screen; a notification's
 * action and extras go on it.
 */
fun createLaunchIntent(context: Context): Intent = createLoginActivityIntent(context)

/**
 * Creates an intent to open the main login activity from the auth feature
 * @param context It's used to assign the activity component to the intent class.
 * @return Intent to start the main log in activity.
 */
fun createLoginActivityIntent(context: Context?): Intent {
    val intent = Intent()
    // With a null context no component is set, so the returned intent has no explicit target.
    context?.let {
        intent.component = ComponentName(
            it,
            "com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity"
        )
    }
    // If LoginActivity is already in the task, CLEAR_TOP removes the activities above it, and
    // SINGLE_TOP delivers the intent to that instance through onNewIntent instead of creating a
    // new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return intent
}


/**
 * Creates an intent to navigate to the main login activity and populates an action code in extras.
 * @param context It's used to create an [Intent] instance using an existing intent navigation helper function.
 * @return Intent to start the main login activity with an actionCode param in the Extras.
 */
fun createLoginActivityIntentWithActionCode(context: Context?, actionCode: Int): Intent {
    val intent = createLoginActivityIntent(context)
    // Stored under the literal key "ACTION_CODE"; readers must use the same key.
    intent.putExtra("ACTION_CODE", actionCode)
    return intent
}


/**
 * Creates an intent to navigate to the system settings page where the user can grant the
 * "MANAGE_APP_ALL_FILES_ACCESS_PERMISSION" permission to the application.
 *
 * @param context The [Context] of the application, used to retrieve the application's package name.
 * @return An [Intent] configured to open the system settings page for managing all files access for the specified app.
 */
fun createAllFilesAccessIntent(context: Context): Intent {
    // The package URI opens this app's own all-files-access page.
    // createAllFilesAccessSettingsIntent opens the list for every app instead.
    return Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        .addCategory(Intent.CATEGORY_DEFAULT)
        .setData(Uri.parse("package:${context.packageName}"))
}

/**
 * Creates an intent to open the device's location settings.
 */
@Suppress("UNUSED_PARAMETER")
fun getLocationSettingsIntent(context: Context?): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

/**
 * Creates an intent to open the application's details settings page.
 * @param context The application context used to get the application package.
 */
fun createAppDetailsSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${context.packageName}".toUri())

/**
 * Creates an intent to open the settings page where users can manage all files access permissions.
 *
 * @return An [Intent] object that can be used to start the settings activity.
 */
fun createAllFilesAccessSettingsIntent(): Intent {
    // No data URI is set, so the system shows the all-files-access list for all apps rather than
    // this app's page.
    return Intent().apply {
        action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
    }
}

/**
 * Creates an Android share sheet to share [textToShare] to other apps.
 *
 * @param textToShare the message to share.
 * @return The resulting Android share sheet.
 */
fun createShareTextIntent(textToShare: String?): Intent {
    // The plain-text MIME type limits matching targets to apps that accept text; a null
    // textToShare is stored as a null extra.
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, textToShare)
    return intent
}

/**
 * Extracts a serializable value from the given intent and then immediately removes it from the intent.
 * The provided `clazz` parameter is used to ensure type safety when retrieving the serializable value
 * on newer Android versions.
 *
 * @param intent The `Intent` containing the serializable value.
 * @param extraKey The key associated with the serializable value in the intent's extras.
 * @param clazz The class of the expected serializable type, used for type-safe retrieval.
 * @return The retrieved serializable value.
 */
fun <T : Serializable> getSerializableExtraAndRemove(
    intent: Intent?,
    extraKey: String,
    clazz: Class<T>
): Serializable? {
    // The typed getSerializableExtra(key, class) exists only from Android 13. Older versions use
    // the deprecated untyped call, which does no class check.
    val serializable =
        if (DeviceInfo.isAtLeastAndroid13()) {
            intent?.getSerializableExtra(extraKey, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(extraKey)
        }
    // Removing the extra after reading consumes it, so a later read of the same key on this intent
    // returns null.
    intent?.removeExtra(extraKey)
    return serializable
}

/**
 * Extracts a String value from the given intent and then immediately removes it from the intent.
 *
 * @param intent The `Intent` containing the String value.
 * @param extraKey The key associated with the String value in the intent's extras.
 * @return The retrieved String value.
 */
fun getStringExtraAndRemove(intent: Intent?, extraKey: String): String? {
    // The value is read before removal; removing first would always return null.
    val stringExtra = intent?.getStringExtra(extraKey)
    intent?.removeExtra(extraKey)
    return stringExtra
}
