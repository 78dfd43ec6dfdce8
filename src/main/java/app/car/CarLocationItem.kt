/*
 * Holds one serializable car location sample: position, heading, posted and actual speed, a
 * SpeedLevel, and an overspeed group id. Every field has a default: zeros, an empty date string
 * and SpeedLevel.DEFAULT.
 */
package app.car

import java.io.Serializable

data class CarLocationItem (
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var locationDate: String = "",
    var heading: Double = 0.0,
    var postedSpeedLimit: Double = 0.0,
    var actualSpeed: Double = 0.0,
    var segmentColor: SpeedLevel = SpeedLevel.DEFAULT,
    var overspeedGroupId: Int = 0
) : Serializable  {

    override fun toString(): String {
        return "CarLocationItem(latitude=$latitude, longitude=$longitude, locationDate=$locationDate, heading=$heading, postedSpeedLimit=$postedSpeedLimit, actualSpeed=$actualSpeed, segmentColor=$segmentColor, overspeedGroupId=$overspeedGroupId)"
    }

    companion object
}
