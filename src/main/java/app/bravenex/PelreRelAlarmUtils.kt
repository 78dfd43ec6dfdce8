package app.bravenex

import app.alarm.model.ActivityStatus
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAlarmResponse

/**
 * Returns true if the alarm has a status that indicates it has ended.
 */
fun PelreRelAlarmResponse.isEnded(): Boolean {
    // Only canceled and closed count as ended. Any other status code returns false.
    return status == ActivityStatus.CANCELED.statusCode ||
            status == ActivityStatus.CLOSED.statusCode
}
