/*
 * Formats a fixed instant with Tokyo passed as the display zone while the JVM default zone is UTC.
 * The test then reads the hour from the single TtsSpan on the result. Since the two zones are nine
 * hours apart, an hour taken from the default zone would read 1 instead of 10.
 */
package app.formatting

import android.text.style.TtsSpan
import com.lorvirio.alarmmobile.android.Launch
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * A trip time shown in the car's zone is also spoken in that zone, not in the device's.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class SpannableTimeFormatterTest {
    @Test
    fun theSpokenHourIsInTheGivenZone() {
        val deviceZone = TimeZone.getDefault()
        // Fixing the default at UTC keeps the test meaningful on a machine whose own zone is
        // Tokyo.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // 01:30 UTC is 10:30 in Tokyo.
            val text = SpannableTimeFormatter.formatSpannableTime(
                RuntimeEnvironment.getApplication(), Date(90 * 60_000L), TimeZone.getTimeZone("Asia/Tokyo"))

            // single() requires exactly one TtsSpan over the whole text. Its hours argument must
            // be 10.
            assertEquals(10, text.getSpans(0, text.length, TtsSpan::class.java).single().args.getInt(TtsSpan.ARG_HOURS))
        } finally {
            // Restores the JVM-wide default so later tests in the same process see the zone they
            // started with.
            TimeZone.setDefault(deviceZone)
        }
    }
}
