/*
 * Lists two-way audio talk modes: none, push-to-talk, or full duplex.
 */
package app.camera.presentation

@Suppress("unused")
enum class TalkMode {
    NONE,
    PUSH_TO_TALK,
    FULL_DUPLEX
}
