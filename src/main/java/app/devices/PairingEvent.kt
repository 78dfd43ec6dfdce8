package app.devices

/**
 * An event of the pairing flow: Navigate, NewUrl and StartPairing.
 */
sealed class PairingEvent
