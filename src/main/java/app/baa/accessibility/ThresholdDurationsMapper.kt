/*
 * Turns a semicolon-separated list of second counts into spoken durations, one string per entry.
 * Each entry is split into whole minutes and leftover seconds.
 */
package app.baa.accessibility

import app.resources2.StringResources
import app.util3.StringProvider
import app.util3.Transformer

class ThresholdDurationsMapper(private val stringsProvider: StringProvider) : Transformer<String, List<String>?> {

    override fun invoke(inputModel: String): List<String>? {
        return try {
            // One non-integer entry makes the whole result null, not just that entry.
            val durations = inputModel.split(";").map { it.toInt() }.toList()
            durations.map { seconds ->
                if (seconds >= 60) {
                    val minutes = seconds / 60
                    val remainingSeconds = seconds % 60
                    if (remainingSeconds != 0) {
                        stringsProvider.getFormattedString(
                            StringResources.baa_threshold_minutes_and_seconds,
                            minutes,
                            remainingSeconds
                        )
                    } else {
                        stringsProvider.getFormattedString(
                            StringResources.baa_threshold_minutes,
                            minutes
                        )
                    }
                } else {
                    stringsProvider.getFormattedString(StringResources.baa_threshold_seconds, seconds)
                }
            }
        } catch (exception: NumberFormatException) {
            null
        }
    }

    companion object

}
