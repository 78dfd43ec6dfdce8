/*
 * Requests a place's motion history since a timestamp and converts the reply in a private mapper
 * passed to unwrapped. Motion and occupancy events share the remote type MotionEventData and are
 * mapped the same way. Both therefore become ActivityEvent lists, told apart only by the field
 * they land in.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.motion.MotionEventData
import ai.nami.sdk.data.model.motion.RemotePlaceMotionHistory
import ai.nami.sdk.model.motion.ActivityEvent
import ai.nami.sdk.model.motion.PlaceMotionHistory

/**
 * Fetches the motion history of a place since the given timestamp, then maps its motion
 * and occupancy events to ActivityEvent and wraps them into PlaceMotionHistory.
 */
internal class PlaceMotionHistoryFetch(
    private val repository: MotionRepository,
    private val placeId: Int,
    private val sinceTimestamp: Long,
) {

    suspend fun fetch(): PlaceMotionHistory {
        val dataSource = repository.dataSource

        return dataSource.callApi {
            dataSource.motionApi.getPlaceMotionHistory(placeId, sinceTimestamp)
        }.unwrapped(::toPlaceMotionHistory)
    }

    /**
     * start and end are renamed to startedAt and endedAt. Both remote lists are mapped without a
     * null check, and an empty list stays empty. The two lambdas are identical, so a field change
     * must be made in both.
     */
    private fun toPlaceMotionHistory(remote: RemotePlaceMotionHistory) =
        PlaceMotionHistory(
            placeId = remote.placeId,
            motionEvents = remote.motionEvents.map { event: MotionEventData ->
                ActivityEvent(
                    uuid = event.uuid,
                    startedAt = event.start,
                    endedAt = event.end,
                    detection = event.detection,
                    health = event.health,
                )
            },
            occupancyEvents = remote.occupancyEvents.map { event: MotionEventData ->
                ActivityEvent(
                    uuid = event.uuid,
                    startedAt = event.start,
                    endedAt = event.end,
                    detection = event.detection,
                    health = event.health,
                )
            },
        )
}
