/*
 * Lists the timeframe choices for activity history, each with a number of days back and a string
 * or plural resource, and finds entries or builds their display labels.
 */
package activityhistory2

import android.content.Context
import androidx.annotation.StringRes
import app.resources2.R2

enum class ActivityTimeframe(
  val daysBack: Int,
  @StringRes val resource: Int
) {

  RECENT_ACTIVITY(
    daysBack = 60,
    resource = R2.StringResources.activity_history_recent_activity_filter
  ),
  LAST_1_DAY(
    daysBack = 1,
    resource = R2.PluralIds.activity_history_timeframe_last_days
  ),
  LAST_2_DAY(
    daysBack = 2,
    resource = R2.PluralIds.activity_history_timeframe_last_days
  ),
  LAST_7_DAY(
    daysBack = 7,
    resource = R2.PluralIds.activity_history_timeframe_last_days
  ),
  LAST_14_DAY(
    daysBack = 14,
    resource = R2.PluralIds.activity_history_timeframe_last_days
  ),
  LAST_30_DAY(
    daysBack = 30,
    resource = R2.PluralIds.activity_history_timeframe_last_days
  );

  companion object {
    /**
     * Falls back to RECENT_ACTIVITY when no entry matches, so findByDaysBack(3) gives
     * RECENT_ACTIVITY.
     */
    fun findByDaysBack(daysBack: Int): ActivityTimeframe {
      return entries.find {
        it.daysBack == daysBack
      } ?: RECENT_ACTIVITY
    }

    /**
     * Also falls back to RECENT_ACTIVITY, so an out-of-range ordinal such as 9 gives
     * RECENT_ACTIVITY.
     */
    fun findByOrdinal(ordinal: Int): ActivityTimeframe {
      return entries.find {
        it.ordinal == ordinal
      } ?: RECENT_ACTIVITY
    }

    /**
     * Labels follow declaration order. The entry with 60 days back, RECENT_ACTIVITY, uses a plain
     * string. Every other entry uses the plural resource with daysBack as both the quantity and
     * the format argument, e.g. 7 for LAST_7_DAY.
     */
    fun getLabels(context: Context): List<String> {
      val resources = context.resources
      return entries.map {
        if (it.daysBack == RECENT_ACTIVITY.daysBack) {
          resources.getString(it.resource)
        } else {
          resources.getQuantityString(it.resource, it.daysBack, it.daysBack)
        }
      }
    }
  }
}
