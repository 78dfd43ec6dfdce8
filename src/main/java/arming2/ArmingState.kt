/*
 * Arming modes that buildState maps to the matching rules state class.
 */
package arming2

enum class ArmingState {
    ARMED, DISARMED, DISABLED
}
