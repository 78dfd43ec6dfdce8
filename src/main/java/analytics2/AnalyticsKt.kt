package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import firebase.FirebaseExtensions
import firebase.app

/**
 * Lazily created [FirebaseAnalytics] instance.
 */
@Volatile
private var instance: FirebaseAnalytics? = null

/** Lock object for synchronization. */
private val lock = Any()

/**
 * Gets the analytics instance, creating it if it doesn't yet exist.
 * Thread-safe
 */
public val FirebaseExtensions.analytics: FirebaseAnalytics
    get() {
        // The first check skips the lock once created; the second stops two threads creating
        // separate instances.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(FirebaseExtensions.app.applicationContext)
                }
            }
        }

        // Only this getter assigns instance, so it is non-null here.
        return instance!!
    }
