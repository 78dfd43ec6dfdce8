/*
 * Member with a type and a flag telling var from val.
 */
package app.model7

interface Property2: Member2 {
    val type: Type2
    val isVar: Boolean
}
