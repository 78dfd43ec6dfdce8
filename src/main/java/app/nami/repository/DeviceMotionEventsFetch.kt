/*
 * Runs one motion-events request through the repository's data source and converts the wrapped
 * reply with a private mapper passed to unwrapped as a function reference. Each event is copied
 * field for field except uid, which goes through parseUid.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.motion.RemoteDeviceMotionEventData
import ai.nami.sdk.data.model.motion.RemoteGetDeviceMotionEventsResponse
import ai.nami.sdk.model.motion.DeviceMotionEventData
import ai.nami.sdk.model.motion.GetDeviceMotionEventsResponse
import app.util.parseUid

/**
 * Fetches one cursor page of motion events for the given devices and maps each
 * RemoteDeviceMotionEventData to DeviceMotionEventData, keeping the page cursor,
 * page size and total.
 */
internal class DeviceMotionEventsFetch(
    private val repository: MotionRepository,
    private val deviceIdList: List<String>,
    private val pageCursor: String,
) {

    suspend fun fetch(): GetDeviceMotionEventsResponse {
        val dataSource = repository.dataSource

        return dataSource.callApi {
            dataSource.api.getDeviceMotionEvents(deviceIdList, pageCursor)
        }.unwrapped(::toDeviceMotionEvents)
    }

    /**
     * A null eventData becomes a null list, not an empty one. nextPageCursor, perPage and total
     * are copied unchanged from the remote page.
     */
    private fun toDeviceMotionEvents(remote: RemoteGetDeviceMotionEventsResponse) =
        GetDeviceMotionEventsResponse(
            remote.eventData?.map { event: RemoteDeviceMotionEventData ->
                DeviceMotionEventData(
                    detection = event.detection,
                    health = event.health,
                    startedAt = event.startedAt,
                    uid = event.uid?.let { parseUid(it) }, // absent uid stays null
                    uuid = event.uuid,
                )
            },
            nextPageCursor = remote.nextPageCursor,
            perPage = remote.perPage,
            total = remote.total,
        )
}
