package analytics2

import android.os.Bundle
import androidx.annotation.VisibleForTesting as AnalyticsApi

/**
 * Abstraction on bundle params for adding analytics data.
 */
@AnalyticsApi
public class AnalyticsEventBundle {

    /** Underlying bundle dressed up in Analytics specific API. */
    public val bundle: Bundle = Bundle()

    /**
     * Adds a long integer parameter to the bundle for analytics.
     */
    @AnalyticsApi
    public fun addLongParam(key: String, value: Long) {
        // Putting an existing key replaces its earlier value, whatever its type.
        bundle.putLong(key, value)
    }

    /**
     * Adds a string parameter to the bundle for analytics.
     */
    @AnalyticsApi
    public fun addStringParam(key: String, value: String) {
        // Same replacement rule as addLongParam applies to string keys.
        bundle.putString(key, value)
    }
}
