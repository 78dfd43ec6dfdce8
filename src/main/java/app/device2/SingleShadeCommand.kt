/*
 * Shade state that renders itself as a single ssc XML element and compares by its three integer
 * fields.
 */
package app.device2

import java.util.Locale

/**
 * Helper data object which contains logic for XML serialization
 */
class SingleShadeCommand(
    override val deviceId: Int,
    override val shadeLevel: Int,
    override val deviceStatus: Int
) :
    ShadeState {

    /**
     * The string is rebuilt on each read, and Locale.US keeps the digits ASCII whatever the device
     * locale. For example, ids 5, 40 and 1 give <ssc did="5" sl="40" ds="1"/>.
     */
    val toXmlString: String
        get() = String.format(Locale.US, "<ssc did=\"%1\$d\" sl=\"%2\$d\" ds=\"%3\$d\"/>", deviceId, shadeLevel, deviceStatus)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleShadeCommand) return false

        if (deviceId != other.deviceId) return false
        if (shadeLevel != other.shadeLevel) return false
        if (deviceStatus != other.deviceStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + shadeLevel.hashCode()
        result = 31 * result + deviceStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "SingleShadeCommand(deviceId=$deviceId, shadeLevel=$shadeLevel, deviceStatus=$deviceStatus)"
    }
}
