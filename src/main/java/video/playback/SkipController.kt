/*
 * Turns repeated skip taps into a skip amount and picks the matching 15–90 second icon. skipIndex
 * counts taps in the current direction and skipCount counts taps the other way. The shown amount
 * is skipSteps[skipIndex] minus skipSteps[skipCount], or skipSteps[skipCount] while the opposite
 * side is shown. onDebounce clears both counters.
 */
package video.playback

import app.playback.PlaybackView
import app.resources2.DrawableResources
import app.util3.ControlVisibilityTimer

class SkipController(private var listener: PlaybackView) : ControlVisibilityTimer.DebounceListener<Boolean> {

    private var skipCount: Int = 0
    /**
     * Both counters are indexes into skipSteps [0,15,30,45,60,75,90], and getStepAt clamps them,
     * so any index past 6 reads as 90.
     */
    private var skipIndex: Int = 0
    private var skipSeconds: Int = 0
    private val skipSteps: List<Int> = buildSkipSteps()
    var direction: SkipDirection = SkipDirection.FAST_FORWARD
        private set

    fun buildSkipSteps(): List<Int> = (0..90 step 15).toList()

    fun onSkip(newSkipDirection: SkipDirection) {
        if (isSkipIdle()) {
            direction = newSkipDirection
        }

        // Cap the skip amount: once the skip is beyond 90 seconds, further taps leave the counters unchanged.
        if (skipSeconds > 90) {

        } else if (newSkipDirection != direction) {

            // Example: after two forward taps (skipIndex 2), rewind taps raise skipCount to 1 and
            // 2 and show rewind 15 and 30; the third makes skipCount 3, flips direction to REWIND
            // and sets skipIndex to 1, a net one step back.
            skipCount++
            if (skipIndex < skipCount) {
                direction = direction.getOppositeDirection()
                skipIndex = skipCount - skipIndex
                skipCount = 0
            }
        } else if (skipIndex < skipSteps.size - 1) {
            skipIndex++
        } else if (skipCount > 0) {
            skipCount--
        }
        listener.hideDatePicker()
        applyDirectionChange(newSkipDirection, SkipDirection.FAST_FORWARD, listener::setImageResource, this::getForwardDrawable)
        applyDirectionChange(newSkipDirection, SkipDirection.REWIND, listener::setPlaceholderImage, this::getRewindDrawable)
    }

    override fun onScheduled(scheduledValue: Boolean) {
    }

    /**
     * Only the counters are cleared; because both are then 0, the next onSkip takes its tap's
     * direction.
     */
    override fun onDebounce(value: Boolean) {
        skipCount = 0
        skipIndex = 0
        listener.enableSpeedSelect()
    }

    fun getForwardDrawable(skipTime: Int): Int {
        return when (skipTime) {
            30 -> DrawableResources.icn_step_forward_30_sec
            45 -> DrawableResources.icn_step_forward_45_sec
            60 -> DrawableResources.icn_step_forward_60_sec
            75 -> DrawableResources.icn_step_forward_75_sec
            90 -> DrawableResources.icn_step_forward_90_sec
            else -> DrawableResources.icn_step_forward_15_sec
        }
    }

    fun getRewindDrawable(skipTime: Int): Int {
        return when (skipTime) {
            30 -> DrawableResources.icn_step_back_30_sec
            45 -> DrawableResources.icn_step_back_45_sec
            60 -> DrawableResources.icn_step_back_60_sec
            75 -> DrawableResources.icn_step_back_75_sec
            90 -> DrawableResources.icn_step_back_90_sec
            else -> DrawableResources.icn_step_back_15_sec
        }
    }

    fun computeSkipDelta(): Int {
        val targetSkipSeconds = getStepAt(skipIndex, skipSteps)
        val currentSkipSeconds = getStepAt(skipCount, skipSteps)
        return (targetSkipSeconds - currentSkipSeconds)
    }

    private fun isSkipIdle(): Boolean = (skipCount == 0 && skipIndex == 0)

    private fun applyDirectionChange(newSkipDirection: SkipDirection, direction: SkipDirection, setImageListener: (Int) -> Unit, getIcon: (Int) -> Int) {
        when (newSkipDirection == direction) {
            true -> {
                skipSeconds = if (newSkipDirection != this.direction) {
                    getStepAt(skipCount, skipSteps)
                } else {
                    computeSkipDelta()
                }
                setImageListener(getIcon(skipSeconds))
            }
            false -> Unit
        }
    }

    fun getStepAt(index: Int, list: List<Int>): Int = list[index.coerceIn(0, list.size - 1)]
}
