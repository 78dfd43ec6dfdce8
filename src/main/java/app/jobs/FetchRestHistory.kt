/*
 * Fetches rest history for one id at a place over a Long duration.
 */
package app.jobs

class FetchRestHistory(private val service: MotionApiHolder, private val placeId: Int, private val id: Long, private val duration: Long) {
    suspend operator fun invoke() = service.motionApi.getRestHistory(placeId, id, duration)
}
