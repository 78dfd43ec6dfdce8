/*
 * Bounded cache of ActionStyle entries that only subclasses construct; the instruction resource
 * defaults to empty.
 */
package app.cache2

import app.res.StringRes

open class AccessibleItem protected constructor(
    size: Int,
    accessibilityInstructionRes: Int = StringRes.empty_string
) : BoundedCache<ActionStyle>(size, accessibilityInstructionRes) {

    companion object
}
