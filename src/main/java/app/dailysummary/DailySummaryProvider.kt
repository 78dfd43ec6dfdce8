/*
 * Exposes a daily summary manager to whoever holds the provider.
 */
package app.dailysummary

import com.lorvirio.alarmmobile.dailysummary.DSManager

interface DailySummaryProvider {

    val dailySummaryManager: DSManager
}
