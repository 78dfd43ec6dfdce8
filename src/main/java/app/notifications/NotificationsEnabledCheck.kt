/*
 * Abstracts the check of whether notifications are enabled for a given Android context.
 */
package app.notifications

import android.content.Context

interface NotificationsEnabledCheck {
    fun isEnabled(context: Context): Boolean
}
