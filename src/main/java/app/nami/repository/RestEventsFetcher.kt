package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.motion.GetRestHistoryResponse
import ai.nami.sdk.model.motion.rest.RestEvent
import app.jobs.FetchRestHistory

class RestEventsFetcher(
    private val repository: MotionRepository,
    private val deviceId: Int,
    private val startTime: Long,
    private val endTime: Long,
) {
    /**
     * startTime and endTime are sent unchanged.
     */
    suspend operator fun invoke() = unwrapped(
        repository.dataSource.callApi(
            FetchRestHistory(
                repository.dataSource,
                deviceId,
                startTime,
                endTime
            )::invoke
        )
    ) {
        it.toRestEvents()
    }

    companion object {
        fun GetRestHistoryResponse.toRestEvents(): List<RestEvent> {
            // A missing restEvents list yields an empty list, so callers never get null. Each
            // device field is converted to a ULong before building the RestEvent.
            return restEvents?.map { event ->
                RestEvent(
                    event.device.toULong(),
                    event.startedAt,
                    event.endedAt,
                )
            } ?: emptyList()
        }
    }
}
