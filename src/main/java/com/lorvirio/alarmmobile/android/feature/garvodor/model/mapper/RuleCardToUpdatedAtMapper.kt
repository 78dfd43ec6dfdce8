/*
 * Produces the "updated at" text for a reporting card by parsing its UTC timestamp and formatting
 * the time of day in AlarmDateUtils' zone. It returns null when the card is not reporting, has no
 * timestamp, or its timestamp fails to parse.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RuleCardToUpdatedAtMapper(private val injector: BaaInjector) {
    operator fun invoke(inputModel: BaaRuleCard): String? {
        return if (inputModel.isReporting && inputModel.timestamp != null) {
            try {
                // Unlike the legend mapper's pattern, this one requires milliseconds, so a
                // timestamp without them fails to parse and the mapper returns null.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                dateFormat.timeZone = AlarmDateUtils.TIME_ZONE_UTC

                val timestamp = inputModel.timestamp
                val date: Date? = if (timestamp != null) dateFormat.parse(timestamp) else null
                if (date != null) {
                    // Gives, for example, "3:05 PM" with a space, unlike the legend's time format.
                    val displayFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                    displayFormat.timeZone = AlarmDateUtils.getTimeZone()
                    injector.stringsProvider.getString(R.string.baa_updated_at, displayFormat.format(date))
                } else {
                    null
                }
            } catch (e: ParseException) {
                null
            }

        } else {
            null
        }
    }
}
