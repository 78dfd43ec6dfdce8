/*
 * Maps four attribute names to the integer codes 1 to 4, held in value.
 */
package device.attribute

enum class SmartDeviceAttribute(val value: Int) {
    AmbientTemperature100thsF(0x01),
    HeatSetPoint100thsF(0x02),
    CoolSetPoint100thsF(0x03),
    LightColorChange(0x04)
}
