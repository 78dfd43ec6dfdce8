/*
 * Named element holding a constant value of any non-null type.
 */
package app.model7

interface ConstantValue: Named {
    val value: Any
}
