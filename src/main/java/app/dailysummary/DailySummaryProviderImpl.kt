/*
 * The getter builds a new DSManager on every read, never cached.
 */
package app.dailysummary

import com.lorvirio.alarmmobile.dailysummary.DSManager

class DailySummaryProviderImpl : DailySummaryProvider
{
    override val dailySummaryManager get() = DSManager()
}
