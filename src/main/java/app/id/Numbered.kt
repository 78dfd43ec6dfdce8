/*
 * Contract for types that expose a read-only integer number.
 */
package app.id

interface Numbered {
    val number: Int
}
