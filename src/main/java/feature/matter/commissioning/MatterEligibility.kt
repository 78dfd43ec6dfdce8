/*
 * Matter eligibility outcomes, each tagged with a private integer code; the codes jump from 4 to
 * 10.
 */
package feature.matter.commissioning

enum class MatterEligibility(private val value: Int) {
    Allow(1),
    PlanNotAllow(2),
    MatterDeviceTypeNotSupportedByAnyAdcFirmware(3),
    MatterDeviceTypeNotSupportedByOutdatedFirmware(4),
    DeviceModelNotPresentInDcl(10),
    DclUnavailable(11)
}
