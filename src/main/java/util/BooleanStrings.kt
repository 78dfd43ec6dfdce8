package util

import app.util2.booleanToString as asFlagString

/**
 * The server's form of a boolean setting: "1" for true, "0" for false.
 */
fun booleanToString(value: Boolean): String = value.asFlagString()
