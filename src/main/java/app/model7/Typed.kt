/*
 * Named element paired with a Type2.
 */
package app.model7

interface Typed: Named {
    val type: Type2
}
