/*
 * Names the kinds of action a camera button listener is registered under.
 */
package app.dranora.ui

internal enum class CameraActionType {
    PRIMARY,
    RESTORE
}
