/*
 * Keeps sensors that support bypass and, when armed away, also support immediate bypassing; input
 * order is kept and the matches are returned in a new ArrayList.
 */
package com.lorvirio.alarmmobile.android.feature.security.util

import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem

object SensorsForBypassFragmentLogic {

    fun getSensorsForBypassSensorsFragment(sensors: List<SensorStatusItem>,
                                           isArmedAway: Boolean): ArrayList<SensorStatusItem> {
        return sensors
            .filter { it.supportsBypass() && !(isArmedAway && !it.sensorSupportsImmediateBypassing()) }
            .let { ArrayList(it) }
    }
}
