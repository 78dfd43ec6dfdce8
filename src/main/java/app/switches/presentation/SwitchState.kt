/*
 * Names the two switch states, on and off, as enum constants.
 */
package app.switches.presentation

enum class SwitchState {
    ON,
    OFF
}
