package ambient2

import android.content.Context
import app.resources2.R2

/**
 * Maps a feeling status to its display strings.
 */
object FeelingStringProvider {

    /**
     * Returns the text for the given feeling status, or null for an unknown status.
     */
    fun getFeelingText(context: Context, feelingStatus: Int): String? {
        // Status codes 1, 2 and 3 mean bad, ok and good. Any other value, including 0, returns
        // null, so callers must handle a missing label.
        return when (feelingStatus) {
            1 -> {
                context.getString(R2.StringResources.ambient_bad)
            }
            2 -> {
                context.getString(R2.StringResources.ambient_ok)
            }
            3 -> {
                context.getString(R2.StringResources.ambient_good)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns the accessibility text for the given feeling status, or null for an unknown status.
     */
    fun getFeelingAccessibilityText(context: Context, feelingStatus: Int): String? {
        // Uses the same 1 to 3 codes as getFeelingText, so both must change together when a status
        // is added.
        return when (feelingStatus) {
            1 -> {
                context.getString(R2.StringResources.ambient_accessibility_feeling_bad)
            }
            2 -> {
                context.getString(R2.StringResources.ambient_accessibility_feeling_ok)
            }
            3 -> {
                context.getString(R2.StringResources.ambient_accessibility_feeling_good)
            }
            else -> {
                null
            }
        }
    }
}
