package app.signature

/**
 * Sealed root; subclasses must share this package and module.
 */
sealed class SignatureBase
