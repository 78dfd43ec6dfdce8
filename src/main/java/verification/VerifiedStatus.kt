package verification

/**
 * Where a TV's sign-in code stands: not yet confirmed on the user's other device, confirmed (the reply then carries
 * the seamless login token), past its expiry, or refused.
 */
enum class VerifiedStatus {
    NOT_VERIFIED,
    VERIFIED,
    EXPIRED,
    REFUSED
}
