/*
 * Maps a raw signal strength to one of three health bands. Each band carries an icon and a label,
 * and only the poor band adds a message. Bands are checked from the highest minimum down.
 */
package signal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources2.DrawableResources
import app.resources2.StringResources

private const val MIN_STRENGTH_EXCELLENT = 79
private const val MIN_STRENGTH_GOOD = 66
/**
 * Using Int.MIN_VALUE as the poor floor lets every integer match POOR, so fromSignalStrength's
 * first call never runs out of entries.
 */
private const val MIN_STRENGTH_POOR = Int.MIN_VALUE

enum class SignalHealth(
    val minStrength: Int,
    @param:DrawableRes val icon: Int,
    @param:StringRes val label: Int,
    @param:StringRes val description: Int? = null
) {
    EXCELLENT(
        MIN_STRENGTH_EXCELLENT,
        icon = DrawableResources.icn_signal_strength_excellent,
        label = StringResources.video_settings_signal_strength_excellent
    ),

    GOOD(
        MIN_STRENGTH_GOOD,
        icon = DrawableResources.icn_signal_strength_good,
        label = StringResources.video_settings_signal_strength_good
    ),

    POOR(
        MIN_STRENGTH_POOR,
        icon = DrawableResources.icn_signal_strength_poor,
        label = StringResources.video_settings_signal_strength_poor,
        description = StringResources.video_settings_signal_strength_poor_message
    );

    /**
     * For example, 79 matches EXCELLENT, 70 misses 79 but reaches 66 and gives GOOD, and 65 falls
     * through to POOR.
     */
    companion object {
        // Entries run from the highest threshold down, so the first match is the best fitting health.
        fun fromSignalStrength(signalStrength: Int): SignalHealth =
            entries.first { signalStrength.compareTo(it.minStrength) >= 0 }
    }
}
