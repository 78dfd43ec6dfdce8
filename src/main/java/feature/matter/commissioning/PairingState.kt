/*
 * States of a pairing attempt: started, in progress, paired, cancelled or failed.
 */
package feature.matter.commissioning

enum class PairingState {
    Started,
    Paired,
    Cancelled,
    Failed,
    InProgress
}
