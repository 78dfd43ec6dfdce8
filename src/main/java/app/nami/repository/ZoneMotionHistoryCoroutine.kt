/*
 * Requests motion history for a set of device ids between startTime and endTime through the motion
 * data source. A null endTime is passed on unchanged to FetchZoneMotionHistory.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.motion.ZoneMotionHistory
import app.jobs.FetchZoneMotionHistory

class ZoneMotionHistoryCoroutine(
    private val repository: MotionRepository,
    private val devices: List<Int>,
    private val startTime: Long,
    private val endTime: Long?
) {
    suspend fun fetch(): ZoneMotionHistory {
        return unwrapped(
            response = repository.dataSource.callApi(
                FetchZoneMotionHistory(
                    repository.dataSource,
                    devices,
                    startTime,
                    endTime
                )::invoke
            ),
            map = ::unwrapHistory
        )
    }

    private companion object {
        /**
         * Returns its argument unchanged, because unwrapped requires a map function and the remote
         * ZoneMotionHistory is already the type that fetch returns.
         */
        fun unwrapHistory(response: ZoneMotionHistory): ZoneMotionHistory = response
    }
}
