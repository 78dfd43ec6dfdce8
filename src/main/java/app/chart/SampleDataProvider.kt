/*
 * Builds fixed sample data in the shapes the BAA web service returns. createResponse makes twelve
 * hourly bar-chart buckets starting at 04:00 in the given zone and attaches the group from
 * createSampleCardGroup. Each call reads the current clock, so timestamps follow the day the code
 * runs while counts and card values stay fixed. The methods share no state and can be called in
 * any order.
 */
package app.chart

import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BarGraphCoupling
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BarGraphCouplings
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.OnlyFirstWeek
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDataResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SampleDataProvider {
    fun createResponse(
        timezone: TimeZone,
    ): BaaDataResponse {
        // Times are rendered in UTC with a literal Z suffix, so a 04:00 start in a zone five hours
        // behind UTC formats with hour 09.
        val dateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        dateTime.timeZone = DateTimeUtils.UTC

        // Only hour and minute are set, so the date stays today's and seconds and milliseconds
        // keep the current clock's values.
        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 4)
            set(Calendar.MINUTE, 0)
            // The zone is set after the fields, so 04:00 is read in the passed zone when the time
            // is next computed.
            timeZone = timezone
        }

        var currentDateTime = dateTime.format(cal.time)
        // One OnlyFirstWeek instance is shared by every bucket.
        val peopleCountingWeek = OnlyFirstWeek(false)
        val coupling = mutableListOf<BarGraphCoupling>()

        // Each pair is (current, historical) for one hour, so index 3 gives data 4 and
        // historicalData 7.
        val couplingItems = (0..11).map { index ->
            when (index) {
                0, 1 -> 0 to 0
                2 -> 2 to 1
                3 -> 4 to 7
                4 -> 8 to 5
                5 -> 19 to 16
                6 -> 15 to 13
                7 -> 13 to 17
                8 -> 18 to 24
                9 -> 22 to 27
                10 -> 23 to 23
                11 -> 21 to 13
                else -> 1 to 1
            }
        }

        // The loop formats each bucket's start before the calendar moves one hour ahead, giving
        // starts from 04:00 through 15:00.
        for (i in 0..11) {
            val item = couplingItems[i]
            coupling.add(
                element = BarGraphCoupling(
                    timeFrameStart = currentDateTime,
                    data = item.first,
                    historicalData = item.second,
                    onlyFirstWeek = peopleCountingWeek,
                ),
            )
            cal.add(Calendar.HOUR, 1)
            currentDateTime = dateTime.format(cal.time)
        }
        val sampleChartData = listOf(
            BarGraphCouplings(
                threshold = null,
                couplings = coupling,
            ),
        )
        // The circle graph part reuses the two-card sample group.
        val cardGroup = createSampleCardGroup()

        return BaaDataResponse(
            barGraphCouplingCollection = sampleChartData,
            circleGraphCoupling = cardGroup,
        )
    }

    /**
     * Builds one ungrouped card group with id 1 whose card list holds the same occupancy card
     * twice.
     */
    fun createSampleCardGroup(): BaaCardGroup {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        formatter.timeZone = DateTimeUtils.UTC

        val calendar = Calendar.getInstance()
        // updatedAt is one minute before now, in UTC with milliseconds.
        calendar.add(Calendar.MINUTE, -1)
        val updatedAt = formatter.format(calendar.time)
        // The comparison time reuses the shifted calendar, so at 00:00:30 the one-minute step
        // moves it to the previous day's 18:15.
        calendar.set(Calendar.HOUR_OF_DAY, 18)
        calendar.set(Calendar.MINUTE, 15)
        val formatterDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        formatterDateTime.timeZone = DateTimeUtils.UTC
        val datetime = formatterDateTime.format(calendar.time)

        val cardGroup1 = BaaRuleCard(
            chartType = 2,
            title = "Occupancy Rule",
            timestamp = updatedAt,
            comparisonTimestamp = datetime,
            deviationType = "2",
            currentValue = 150,
            maxValue = 225,
            averageValue = 135,
            thresholds = null,
            dataReporting = 0,
            cameraId = 2055,
        )

        val cardGroup = BaaCardGroup(
            cards = listOf(cardGroup1, cardGroup1),
            id = 1,
            isGroup = false,
        )
        return cardGroup
    }


    /**
     * Builds the same card as createSampleCardGroup, with a different title and deviationType "0".
     * The returned list holds one group instance five times.
     */
    fun createSampleCardGroups(): List<BaaCardGroup> {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        formatter.timeZone = DateTimeUtils.UTC

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, -1)
        val updatedAt = formatter.format(calendar.time)
        calendar.set(Calendar.HOUR_OF_DAY, 18)
        calendar.set(Calendar.MINUTE, 15)
        val formatterDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        formatterDateTime.timeZone = DateTimeUtils.UTC
        val datetime = formatterDateTime.format(calendar.time)

        val cardGroup1 = BaaRuleCard(
            chartType = 2,
            title = "Main Room Occupancy",
            timestamp = updatedAt,
            comparisonTimestamp = datetime,
            deviationType = "0",
            currentValue = 150,
            maxValue = 225,
            averageValue = 135,
            thresholds = null,
            dataReporting = 0,
            cameraId = 2055,
        )

        val cardGroup = BaaCardGroup(
            cards = listOf(cardGroup1, cardGroup1),
            id = 1,
            isGroup = false,
        )
        return listOf(
            cardGroup,
            cardGroup,
            cardGroup,
            cardGroup,
            cardGroup,
        )
    }

    /**
     * Returns one spinner item titled Occupancy Rule, with identifier id 0 and isGroup false.
     */
    fun createSampleItems(): Array<BaaRuleSpinnerItem> {
        return arrayOf(
            BaaRuleSpinnerItem(
                name = "Occupancy Rule",
                identifier = BaaCardGroupIdentifier(
                    id = 0,
                    isGroup = false,
                ),
            ),
        )
    }
}
