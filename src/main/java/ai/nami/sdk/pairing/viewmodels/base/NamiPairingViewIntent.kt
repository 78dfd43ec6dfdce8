/*
 * Marker type bounding the intents a pairing view model accepts.
 */
package ai.nami.sdk.pairing.viewmodels.base

interface NamiPairingViewIntent
