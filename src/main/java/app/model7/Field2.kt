/*
 * Member with a type and with const and lateinit flags.
 */
package app.model7

interface Field2: Member2 {
    val type: Type2
    val isConst: Boolean
    val isLateinit: Boolean
}
