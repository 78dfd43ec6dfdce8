package wellnessbehavior

import android.content.Context
import app.widget2.formatDateNoYear
import java.util.Calendar
import java.util.Date
import sleep.BedtimeMode
import sleep.SleepGoal

/**
 * One page of the wellness behavior screen: a behavior as the response gives it ([SleepGoal]:
 * its mode, name, unit, average, standard deviation and one value a day, oldest first, a negative
 * value marking a day without data) and the week of it that [bind] picks, counted back from the
 * most recent behavior date.
 */
class BehaviorItem(private val goal: SleepGoal) {
    val mode: BedtimeMode get() = goal.type
    val value: Double get() = goal.averageHours
    val mean: Double get() = goal.averageHours
    val standardDeviation: Double get() = goal.targetHours
    val unit: String? get() = goal.label
    val description: String? get() = goal.label
    val footer: String? get() = goal.title

    /** The bound week's seven daily values, or none when that week has no chart. */
    var scores: List<String> = emptyList()
        private set
    var startDate: Date = Date()
        private set
    var startLabel: String = ""
        private set
    var endLabel: String = ""
        private set
    var maxWeeksBack: Int = 0
        private set

    /** True when the bound week lies before the behavior's data begins. */
    var isNotYetAvailable: Boolean = false
        private set

    val hasData: Boolean get() = scores.size == 7

    /**
     * Picks the week [weekOffset] weeks before the one that ends on [referenceDate]. A week that
     * starts with days before the data begins is moved later past them (and is the oldest one);
     * the current week is then shown without a chart.
     */
    fun bind(context: Context, weekOffset: Int, referenceDate: Date) {
        val list = goal.valueList ?: arrayListOf()
        maxWeeksBack = Math.ceil(list.size / 7.0).toInt() - 1
        isNotYetAvailable = false
        var dayOffset = 0
        var values = ArrayList<String>()
        if (weekOffset in 0..maxWeeksBack) {
            val start = list.size - (weekOffset + 1) * 7
            val first = if (start < 0) 0 else start
            var lastInvalid = -1
            for (i in first until minOf(first + 7, list.size)) {
                if (list[i] < 0) lastInvalid = i
                values.add(list[i].toString())
            }
            val dataBegunBefore = lastInvalid >= 0 && (0 until lastInvalid).any { list[it] >= 0 }
            if (lastInvalid >= 0 && !dataBegunBefore) {
                values = ArrayList()
                var i = first
                while (i < start + 7 && list[i] < 0) i++
                val countInvalid = i - first
                isNotYetAvailable = true
                if (!(start < 0 && i == start + 7)) {
                    if (weekOffset != 0 && countInvalid != 7 && i + 7 <= list.size) {
                        for (j in i until i + 7) values.add(list[j].toString())
                        dayOffset = if (weekOffset == maxWeeksBack) start - countInvalid else -countInvalid
                        isNotYetAvailable = false
                    }
                    maxWeeksBack = weekOffset
                }
            } else if (start < 0) {
                dayOffset = start
            }
        }
        scores = values

        val calendar = Calendar.getInstance()
        calendar.time = referenceDate
        calendar.add(Calendar.DATE, 1 - (weekOffset + 1) * 7 - dayOffset)
        startDate = calendar.time
        startLabel = formatDateNoYear(context, startDate.time)
        calendar.add(Calendar.DATE, 6)
        endLabel = formatDateNoYear(context, calendar.time.time)
    }
}
