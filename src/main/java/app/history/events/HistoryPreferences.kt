/*
 * Removes the two stored event history filter settings from the default shared preferences,
 * writing them synchronously with commit.
 */
package app.history.events

import android.content.Context
import androidx.preference.PreferenceManager

fun clearEventHistoryPrefs(context: Context) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()?.run {
        remove("event_history_time_frame")
        remove("event_history_event_types")
        commit()
    }
}
