/*
 * Ties each audio button press to a text label, such as "Un-Mute".
 */
package app.camera.presentation

enum class AudioButtonAction(val value: String) {
    TALK_BUTTON_PRESSED("Talk"),
    MUTE_BUTTON_PRESSED("Mute"),
    UNMUTE_BUTTON_PRESSED("Un-Mute")
}
