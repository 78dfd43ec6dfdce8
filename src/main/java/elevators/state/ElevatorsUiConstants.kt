/*
 * Abstract holder class; its private constructor blocks construction from outside.
 */
package elevators.state

abstract class ElevatorsUiConstants private constructor()
