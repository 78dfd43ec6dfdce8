/*
 * Gives haptic ticks while a video scrubber is dragged. Each scroll update walks every second
 * between the previous and the current scroll time, firing a strong pulse on seconds that hold a
 * history event and a light pulse on multiples of the guide value. On devices without amplitude
 * control nothing vibrates and lastScrollTime stays unchanged.
 */
package scrubber

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.video.scrubber.containsItemAt
import app.video.scrubber.isWholeMultipleOf
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.activityhistory.ScrubberEventHistoryItem
import kotlin.math.max
import kotlin.math.min

class ScrubberHaptics(
    context: Context,
    private val vibrator: Vibrator =
        when {
            /**
             * API level S and later reach the vibrator through VibratorManager; earlier levels use
             * the legacy vibrator service.
             */
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            }
            else -> context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
) {

    // -1 marks that no scroll update has been recorded yet.
    private var lastScrollTime = -1L

    // The first update yields a single second; later ones span both positions in either direction,
    // so last 120 and current 117 give 117..120, four seconds.
    fun getScrubbedRange(
        lastScrollTime: Long,
        currentScrollTime: Long,
    ) = if (lastScrollTime == -1L) {
        currentScrollTime..currentScrollTime
    } else {
        min(lastScrollTime, currentScrollTime)..
            max(lastScrollTime, currentScrollTime)
    }

    // Both pulses last 10 ms; an amplitude of 230 against 40, on the 1 to 255 scale, sets their
    // relative strength.
    fun vibrateStrong() = vibrate(10, 230)

    fun vibrateLight() = vibrate(10, 40)

    fun vibrate(
        milliseconds: Long,
        amplitude: Int,
    ) {
        if (hasAmplitudeControl()) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(milliseconds, amplitude)
            )
        }
    }

    fun hasAmplitudeControl() = vibrator.hasAmplitudeControl()

    fun onScrollUpdate(
        currentScrollTime: Long,
        currentHistoryEvents: ArrayList<ScrubberEventHistoryItem>,
        smallestGuideValue: Int,
        startTimeSeconds: Long
    ) {
        if (hasAmplitudeControl()) {
            val scrubbedRange = getScrubbedRange(lastScrollTime, currentScrollTime)
            for (second in scrubbedRange) {
                if (currentHistoryEvents.containsItemAt(
                        second,
                        startTimeSeconds = startTimeSeconds
                    )
                ) {
                    vibrateStrong()
                } else if (second.isWholeMultipleOf(smallestGuideValue)) {
                    vibrateLight()
                }
            }
            lastScrollTime = currentScrollTime
        }
    }
}
