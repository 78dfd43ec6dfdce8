/*
 * The call states passed to CallStateListener.notifyStateChanged.
 */
package app.call

enum class CallState2 {
    NEW,
    ACCEPTED_ON_ANOTHER_DEVICE,
    ACCEPTED,
    END
}
