package app.prefs2

import android.content.SharedPreferences

/**
 * Preferences whose keys are in [keySet] (all of them when it is null),
 * with set values copied into lists.
 */
class FilteredPreferences(private val prefs: SharedPreferences, private val keySet: Set<String>?) {
    val filteredPreferences: Map<String, Any?>
        get() {
            val prefs = this.prefs
                .all
                .filterKeys { key ->
                    keySet?.contains(key) ?: true
                }
            return prefs.mapValues { (_, value) ->
                if (value is Set<*>) {
                    value.toList()
                } else {
                    value
                }
            }
        }
}
