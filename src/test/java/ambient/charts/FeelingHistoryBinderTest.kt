/*
 * Binds one feeling history card twice through FeelingHistoryBinder and checks the date it then
 * shows. The first bind runs at 22:00 on 11 June 2024, the second at 00:01 on 12 June, with
 * Robolectric's clock moved between the binds. After the second bind the date must be the today
 * label for 12 June. The card is inflated in a real activity, so its strings and views resolve.
 */
package ambient.charts

import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.family.TalsaRenState
import app.models.FeelingEvent
import app.resources2.StringResources
import app.ui.binding2.FeelingHistoryCardBinding
import com.lorvirio.alarmmobile.android.Launch
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import viewholders.FeelingStatusViewHolder

/**
 * The feeling history card's date (FeelingHistoryBinder): "today" is the day of the bind, also when the app has kept
 * running past midnight. The binder reads Robolectric's clock, which the test sets.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2", "ambient.charts"])
class FeelingHistoryBinderTest {
    /**
     * Local-time epoch millis for a June 2024 day and hour; clear() zeroes every field that set
     * leaves, milliseconds among them, so equal arguments always give equal values.
     */
    private fun at(day: Int, hour: Int): Long =
        Calendar.getInstance().apply { clear(); set(2024, Calendar.JUNE, day, hour, 0, 0) }.timeInMillis

    /**
     * A state whose items hold one FeelingEvent at the given time.
     */
    private fun feelingsAt(time: Long) = TalsaRenState().apply { items.add(FeelingEvent(3, time)) }

    @Test
    fun aCardBoundAgainAfterMidnightLabelsTheNewDayToday() {
        SystemClock.setCurrentTimeMillis(at(11, 22))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val holder = FeelingStatusViewHolder(
            FeelingHistoryCardBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false),
        )
        // The month's display name in the default locale, read from a calendar on the 12th, so the
        // expected text uses the same locale the app resolves its strings in.
        val june = Calendar.getInstance().apply { timeInMillis = at(12, 0) }
            .getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        FeelingHistoryBinder.bindFeelingHistory(holder, feelingsAt(at(11, 21)))

        // One minute past midnight makes 12 June today for the second bind, on the same holder
        // already bound on the 11th.
        SystemClock.setCurrentTimeMillis(at(12, 1))
        FeelingHistoryBinder.bindFeelingHistory(holder, feelingsAt(at(12, 0)))

        assertEquals(
            activity.getString(StringResources.ambient_feeling_status_date_today, june, 12),
            holder.feelingStatusDate.text.toString(),
        )
    }
}
