/*
 * Fetches zone motion history between a lower duration and an optional higher one, which may be
 * null.
 */
package app.jobs

class FetchZoneMotionHistory(private val service: MotionApiHolder, private val ids: List<Int>, private val lowerDuration: Long, private val higherDuration: Long?) {
        suspend operator fun invoke() = service.motionApi.getZoneMotionHistory(ids, lowerDuration, higherDuration)
}
