/*
 * Marker type bounding the UI state a pairing view model exposes.
 */
package ai.nami.sdk.pairing.viewmodels.base

interface NamiPairingUIState
