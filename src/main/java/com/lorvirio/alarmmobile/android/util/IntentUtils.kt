package com.lorvirio.alarmmobile.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.createAllFilesAccessIntent
import app.intent.createAllFilesAccessSettingsIntent
import app.intent.createAppDetailsSettingsIntent
import app.intent.createLaunchIntent
import app.intent.createLoginActivityIntent
import app.intent.createLoginActivityIntentWithActionCode

/**
 * The intents that screens start, on app.intent's builders.
 */
object IntentUtils {
    @JvmStatic
    fun createLoginIntent(context: Context?): Intent = createLoginActivityIntent(context)

    @JvmStatic
    fun createLoginIntentWithAction(context: Context?, actionCode: Int): Intent =
        createLoginActivityIntentWithActionCode(context, actionCode)

    /** This app's page for all files access. */
    @JvmStatic
    fun createOpenAppStorageSettingsIntent(context: Context): Intent = createAllFilesAccessIntent(context)

    /** The all files access list of every app. */
    @JvmStatic
    fun createOpenStorageSettingsIntent(): Intent = createAllFilesAccessSettingsIntent()

    /** This app's details page in the system settings. */
    @JvmStatic
    fun createOpenSettingsIntent(context: Context): Intent = createAppDetailsSettingsIntent(context)

    /** The launch intent of another installed app, or null when it is not installed. */
    @JvmStatic
    fun getIntentForExternalApp(packageName: String, context: Context?): Intent? = createLaunchIntent(packageName, context)

    /** Opens the store page of the given app. */
    @JvmStatic
    fun goToPlayStore(packageName: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
