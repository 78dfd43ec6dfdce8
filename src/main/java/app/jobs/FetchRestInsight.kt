/*
 * Fetches rest insight for a place, passing the start dates as one string.
 */
package app.jobs

class FetchRestInsight(private val service: MotionApiHolder, private val placeId: Int, private val startDates: String) {
        suspend operator fun invoke() = service.motionApi.getRestInsight(placeId, startDates)
}
