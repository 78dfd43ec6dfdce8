/*
 * Gives true only for a FlexibleType that has a lower bound and is not marked nullable; null and
 * other types give false.
 */
package app.model7

fun Type2?.isFlexibleType(): Boolean {
    (this as? FlexibleType)?.run {
        return lowerBound != null && !isMarkedNullable
    }
    return false
}
