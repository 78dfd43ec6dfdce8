/*
 * Fetches motion events for the given device ids over a duration string.
 */
package app.jobs

class FetchDeviceMotionEvents(private val service: MotionApiHolder, private val ids: List<ULong>, private val duration: String) {
    suspend operator fun invoke() = service.motionApi.getDeviceMotionEvents(ids, duration)
}
