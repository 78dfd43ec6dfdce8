/*
 * Holds a motion interval list and its zone connection info, and joins them into one
 * NamiZoneMotionNowData when build is called.
 */
package app.nami.repository

import ai.nami.sdk.data.model.NamiMotionIntervalData
import ai.nami.sdk.data.model.NamiZoneConnectionInfo
import ai.nami.sdk.data.model.NamiZoneMotionNowData

/**
 * Combines the zone motion list with its connection info.
 */
internal class ZoneMotionNowBuilder(
    private val motionList: MutableList<NamiMotionIntervalData>,
    private val connectionInfo: NamiZoneConnectionInfo,
) {
    /**
     * Each call builds a new object from the same two stored values.
     */
    fun build(): NamiZoneMotionNowData =
        NamiZoneMotionNowData(motionList, connectionInfo)
}
