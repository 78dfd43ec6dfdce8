/*
 * Scan outcomes: not matched, ignored, or a nested sealed family of pending outcomes.
 */
package app.camera.ble

sealed class ScanOutcome {

    object NotMatched : ScanOutcome()

    object Ignored : ScanOutcome()

    sealed class Pending : ScanOutcome() {
        val shouldRetry: Boolean
            get() = throw NullPointerException()
    }
}
