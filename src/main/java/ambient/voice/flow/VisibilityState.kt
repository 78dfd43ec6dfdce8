/*
 * Enumerates two item states: visible and checked.
 */
package ambient.voice.flow

enum class VisibilityState {
    IS_VISIBLE,
    IS_CHECKED
}
