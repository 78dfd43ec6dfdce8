/*
 * Declares how a component exposes its card container.
 */
package alarm.card

interface CardHolder {
    fun getCard(): CardHost
}
