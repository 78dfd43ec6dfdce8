/*
 * Conditions that can block commissioning: the service plan, fabric initialization, or waiting for
 * an IP address.
 */
package feature.matter.commissioning

enum class CommissioningPrecondition {
    ServicePlanNotAllowed,
    FabricNotInitialized,
    WaitForIpAddress
}
