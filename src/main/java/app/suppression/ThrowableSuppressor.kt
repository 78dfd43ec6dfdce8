package app.suppression

import app.errors.SuppressionHelper

/**
 * Attaches suppressed exceptions with [Throwable.addSuppressed] when the SDK level is unknown
 * or at least 19, and defers to [SuppressionHelper] otherwise.
 */
open class ThrowableSuppressor : SuppressionHelper() {

    /** True when the SDK level is unknown or at least [version]. */
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.instance.sdkInt
        // An unknown level counts as new enough, so runs off a device take the addSuppressed path.
        return sdkInt == null || sdkInt >= version
    }

    override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android only from API 19; older levels use the
        // superclass fallback.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedSafely(cause, exception)
        }
    }

    private class SdkVersion private constructor() {
        companion object {
            val instance = SdkVersion()
        }

        // Build.VERSION.SDK_INT read reflectively; null when unreadable or not positive.
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (ignored: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
