package crypto

/**
 * Where a pairing handshake stands: not begun, or begun and awaiting the device's answer.
 */
enum class HandshakeState {
    INITIAL,
    STARTED
}
