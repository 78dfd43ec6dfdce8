/*
 * Member owning type parameters and an ordered list of value parameters.
 */
package app.model7

interface Function: Member2, TypeParameterOwner {
    val parameters: List<ValueParameter>
}
