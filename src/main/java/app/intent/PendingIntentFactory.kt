package app.intent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util4.DeviceInfo

/**
 * Factory for generating [PendingIntent]s for common use cases.
 *
 * A mutability flag is always applied: when the caller sets none, [PendingIntent.FLAG_IMMUTABLE] is added.
 */
object PendingIntentFactory {
    /**
     * Returns a [PendingIntent] that starts an activity, using the default flags.
     *
     * @param context The context to use to create the Pending Intent.
     * @param requestCode Request code to uniquely identify the pending intent.
     * @param intent The [Intent] to wrap.
     *
     */
    @JvmStatic
    fun getActivity(context: Context?, requestCode: Int, intent: Intent?) = getActivityWithFlags(
        context,
        requestCode,
        intent
    )

    /**
     * Returns a [PendingIntent] that starts an activity.
     *
     * @param context The context to use to create the Pending Intent.
     * @param requestCode Request code to uniquely identify the pending intent.
     * @param intent The [Intent] to wrap.
     * @param flags Flag values to configure the pending intent.
     *
     */
    @JvmStatic
    fun getActivityWithFlags(
        context: Context?,
        requestCode: Int,
        intent: Intent?,
        flags: Int = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    ): PendingIntent? {
        // The default flags cancel any existing matching PendingIntent and replace it with an
        // immutable one; a null context is passed through unchanged.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            applyMutabilityFlag(flags)
        )
    }

    /**
     * Generate a [PendingIntent] that will perform a broadcast when launched.
     *
     * @param context The context to use to create the Pending Intent.
     * @param requestCode Request code to uniquely identify the corresponding broadcast pending intent.
     * @param intent The [Intent] for the broadcast.
     * @param flags Flag values to configure the pending intent.
     */
    @JvmStatic
    fun getBroadcast(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent? = PendingIntent.getBroadcast(
        context,
        requestCode,
        intent,
        applyMutabilityFlag(flags)
    )

    /**
     * A broadcast to the given receiver class that Play services fills in (geofence transitions,
     * activity recognition results), so it is mutable; one per receiver class (request code 0).
     */
    @JvmStatic
    fun createBroadcastIntent(context: Context, receiver: Class<*>): PendingIntent =
        PendingIntent.getBroadcast(context, 0, Intent(context, receiver), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

    /**
     * Adds a mutability flag to the given [flags] when none is set, based on android version.
     *
     * @param flags the [PendingIntent] flags
     *
     * @return An updated value of the currently set flags
     */
    private fun applyMutabilityFlag(flags: Int): Int {
        // on newer versions either mutability flag counts as already set
        val mutabilityFlags = if (DeviceInfo.isAtLeastAndroid12()) {
            // FLAG_MUTABLE exists only from Android 12, which requires every PendingIntent to
            // state its mutability explicitly.
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }

        // default to immutable when no mutability flag was given
        if (flags and mutabilityFlags == 0) {
            // Example: FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE. On
            // Android 12 or later, FLAG_MUTABLE passes through unchanged. Below 12, FLAG_MUTABLE
            // alone still gets FLAG_IMMUTABLE added.
            return flags or PendingIntent.FLAG_IMMUTABLE
        }

        // Flags that already carry a counted mutability bit are returned unchanged; this method
        // only adds bits and never clears them.
        return flags
    }

    /**
     * Returns a [PendingIntent] that starts a service, using the default flags.
     *
     * @param context The context to use to create the Pending Intent.
     * @param requestCode Request code to uniquely identify the pending intent.
     * @param intent The [Intent] to wrap.
     *
     */
    @JvmStatic
    fun getService(context: Context?, requestCode: Int, intent: Intent): PendingIntent? =
        getServiceWithFlags(
            context,
            requestCode,
            intent
        )

    /**
     * Returns a [PendingIntent] that starts a service.
     *
     * @param context The context to use to create the Pending Intent.
     * @param requestCode Request code to uniquely identify the pending intent.
     * @param intent The [Intent] to wrap.
     * @param flags Flag values to configure the pending intent.
     *
     */
    @JvmStatic
    fun getServiceWithFlags(
        context: Context?,
        requestCode: Int,
        intent: Intent,
        flags: Int = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    ): PendingIntent? = PendingIntent.getService(
        context,
        requestCode,
        intent,
        applyMutabilityFlag(flags)
    )
}
