/*
 * Single-method contract for reporting the current LocationState, usable as a lambda.
 */
package app.credentials

import hardware.LocationState

fun interface LocationStateDetector {
    fun detectLocationState(): LocationState
}
