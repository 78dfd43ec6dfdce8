/*
 * Which button or PIN entry the screen shows; READY_BUTTON is the presenter's default.
 */
package feature.safety

enum class PelreRelScreenState {
    READY_BUTTON,
    ACTIVE_BUTTON,
    ENTER_PIN
}
