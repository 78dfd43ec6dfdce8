/*
 * Commissioning stages, declared in order from connection through writing settings.
 */
package feature.matter.commissioning

enum class CommissioningStep
{
    Connected,
    Attestation,
    Handoff,
    WriteSettings
}
