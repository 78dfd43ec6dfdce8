/*
 * Fetches a place's motion history for a duration given as a Long.
 */
package app.jobs

class FetchPlaceMotionHistory(private val service: MotionApiHolder, private val placeId: Int, private val duration: Long) {
    suspend operator fun invoke() = service.motionApi.getPlaceMotionHistory(placeId, duration)
}
