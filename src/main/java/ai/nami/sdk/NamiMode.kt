/*
 * Defines exactly two modes, Light and Dark, with no data or behavior of their own.
 */
package ai.nami.sdk

enum class NamiMode {
    Light,
    Dark
}
