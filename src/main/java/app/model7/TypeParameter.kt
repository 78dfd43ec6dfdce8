/*
 * Type parameter with a collection of supertype references as upper bounds.
 */
package app.model7

interface TypeParameter: Callable2 {
    val upperBounds: Collection<SupertypeRef>
}
