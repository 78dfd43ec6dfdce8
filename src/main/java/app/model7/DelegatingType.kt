/*
 * Type that wraps another Type2, exposed as its delegate.
 */
package app.model7

interface DelegatingType: Type2 {
    val delegate: Type2
}
