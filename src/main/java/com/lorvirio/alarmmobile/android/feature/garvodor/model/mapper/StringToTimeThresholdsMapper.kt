/*
 * Turns a semicolon-separated list of second counts into sorted, localized threshold labels,
 * formatting each through the injector's strings provider as seconds, whole minutes, or minutes
 * and seconds.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector

class StringToTimeThresholdsMapper(
    private val injector: BaaInjector
) {
    operator fun invoke(inputModel: String): List<String>? {
        // Any entry that is not a plain integer, such as an empty input or a trailing semicolon,
        // throws NumberFormatException and the whole result becomes null.
        return try {
            inputModel
                .split(";")
                .map { it.toInt() }
                .sorted()
                .map { timeInSeconds ->
                    injector.stringsProvider.run {
                        // For example, 90 gives 1 minute and 30 seconds, 120 gives 2 minutes, and
                        // 45 stays as seconds.
                        if (timeInSeconds >= OneMinuteInSeconds) {
                            val minutes = timeInSeconds / OneMinuteInSeconds
                            val seconds = timeInSeconds % OneMinuteInSeconds

                            if (seconds != 0) {
                                getString(R.string.baa_threshold_minutes_and_seconds, minutes, seconds)
                            } else {
                                getString(R.string.baa_threshold_minutes, minutes)
                            }
                        } else {
                            getString(R.string.baa_threshold_seconds, timeInSeconds)
                        }
                    }
                }
        } catch (nfe: NumberFormatException) {
            null
        }
    }

    companion object {
        private const val OneMinuteInSeconds = 60
    }
}
