/*
 * Contract for any object that can report whether it is currently enabled.
 */
package app.model2

interface Switchable {
    fun isEnabled():Boolean
}
