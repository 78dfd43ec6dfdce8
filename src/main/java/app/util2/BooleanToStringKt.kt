package app.util2

/**
 * Convert Boolean to String representation ("1" or "0")
 */
fun Boolean.booleanToString(): String = if (this) "1" else "0"
