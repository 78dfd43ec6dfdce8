/*
 * Builds a fixed list of sample card groups for an overlay: one hard-coded rule card, timestamped
 * from the current clock, fills a group twice, and that group is repeated five times.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.ui

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BaaCardGroupPresentableRepository {

    fun getModelsForOverlay(): List<BaaCardGroup> {
        val zonedStringFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US
        )

        val zonedStringFormat2 = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US
        )

        val calendar = Calendar.getInstance()
        // The current timestamp is one minute before now, written with milliseconds; the quoted
        // 'Z' is a literal, so the time stays in the default time zone.
        calendar.add(Calendar.MINUTE, -1)
        val current = zonedStringFormat.format(calendar.time)
        // The comparison time keeps the date of the shifted time but is set to 18:15 with seconds
        // unchanged, and is formatted without milliseconds.
        calendar.set(Calendar.HOUR_OF_DAY, 18)
        calendar.set(Calendar.MINUTE, 15)

        val updated = zonedStringFormat2.format(calendar.time)

        val baaRuleCard = BaaRuleCard(
            chartType = 2,
            title = "Main Room Occupancy",
            timestamp = current,
            comparisonTimestamp = updated,
            deviationType = "0",
            currentValue = 150,
            maxValue = 225,
            averageValue = 135,
            thresholds = null,
            dataReporting = 1,
            cameraId = 0
        )

        // The same card instance fills both slots, and the same group fills all five list entries.
        val baaCardGroup = BaaCardGroup(listOf(baaRuleCard, baaRuleCard), id = 0, isGroup = true)

        return listOf(baaCardGroup, baaCardGroup, baaCardGroup, baaCardGroup, baaCardGroup)
    }
}
