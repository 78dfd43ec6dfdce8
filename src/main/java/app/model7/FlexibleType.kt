/*
 * Type with an optional lower bound and an explicit nullability mark.
 */
package app.model7

interface FlexibleType: Type2 {
    val lowerBound: Type2?
    val isMarkedNullable: Boolean
}
