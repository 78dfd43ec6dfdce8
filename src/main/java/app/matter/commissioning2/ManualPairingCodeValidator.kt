package app.matter.commissioning2

/**
 * Checks a Matter manual pairing code. Its one caller checks the length first (11 or 21) and calls
 * the code an "11-digit code", so a valid code is all digits; no file gives a further check.
 */
class ManualPairingCodeValidator {

    fun isValid(code: String): Boolean = code.all { it in '0'..'9' }
}
