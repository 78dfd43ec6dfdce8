package ambient.caregiver.loginbutton

import app.models.FeelingEvent
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DayGroupBuilderTest {
    private fun at(day: Int, hour: Int): Long =
        Calendar.getInstance().apply { clear(); set(2024, Calendar.JUNE, day, hour, 0, 0) }.timeInMillis

    /** Feelings logged at the same clock time on two days each stay in their own day's group. */
    @Test
    fun sameClockTimeOnTwoDaysKeepsBothFeelings() {
        val older = FeelingEvent(1, at(11, 10))
        val newer = FeelingEvent(2, at(12, 10))

        val groups = DayGroupBuilder().buildDayGroups(listOf(older, newer), at(12, 12), 0L)

        assertEquals(listOf(newer), groups[0].items)
        assertEquals(listOf(older), groups[1].items)
    }
}
