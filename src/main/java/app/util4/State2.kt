/*
 * Event machine state whose transitions return the next state to use.
 */
package app.util4

interface State2 {
    fun accept(): State2

    fun close(): State2

    fun handle(event: Event)

    fun ignore(): State2
}
