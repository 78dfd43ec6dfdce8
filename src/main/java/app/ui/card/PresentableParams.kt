/*
 * Holds fixed display and interaction settings for a presentable card: click, long-click and
 * dialog-finished consumers, a bounded resource cache, checked and editable flags, and an optional
 * greeting. Equality, hashing and the text form are written by hand over all eight properties, and
 * the secondary constructor sets only the click flag and resources, leaving the rest at their
 * defaults.
 */
package app.ui.card

import app.cache2.BoundedCache
import app.util3.DataConsumer

class PresentableParams(
    val isClickable: Boolean = false,
    val onClickBehavior: DataConsumer<*>? = null,
    val onLongClickBehavior: DataConsumer<*>? = null,
    val onDialogFinishedBehavior: DataConsumer<*>? = null,
    val resources: BoundedCache<*>? = null,
    val isChecked: Boolean = false,
    val greeting: String? = null,
    val isEditable: Boolean = false
) {

    /**
     * Two params are equal only when every one of the eight properties matches; the behaviors and
     * the resource cache are compared with their own equals, so the result depends on how those
     * types define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresentableParams) return false
        if (isClickable != other.isClickable) return false
        if (onClickBehavior != other.onClickBehavior) return false
        if (onLongClickBehavior != other.onLongClickBehavior) return false
        if (onDialogFinishedBehavior != other.onDialogFinishedBehavior) return false
        if (resources != other.resources) return false
        if (isChecked != other.isChecked) return false
        if (greeting != other.greeting) return false
        if (isEditable != other.isEditable) return false

        return true
    }

    /**
     * Folds each property into the hash with the multiply-by-31 step, counting null as 0, so
     * params that are equal here always hash alike.
     */
    override fun hashCode(): Int {
        var result = isClickable.hashCode()
        result = 31 * result + (onClickBehavior?.hashCode() ?: 0)
        result = 31 * result + (onLongClickBehavior?.hashCode() ?: 0)
        result = 31 * result + (onDialogFinishedBehavior?.hashCode() ?: 0)
        result = 31 * result + (resources?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + (greeting?.hashCode() ?: 0)
        result = 31 * result + isEditable.hashCode()
        return result
    }

    /**
     * Lists all eight properties in declaration order, printing null for any unset one.
     */
    override fun toString(): String {
        return "PresentableParams(isClickable=$isClickable, " +
            "onClickBehavior=$onClickBehavior, " +
            "onLongClickBehavior=$onLongClickBehavior, " +
            "onDialogFinishedBehavior=$onDialogFinishedBehavior, " +
            "resources=$resources, " +
            "isChecked=$isChecked, " +
            "greeting=$greeting, " +
            "isEditable=$isEditable)"
    }

    /**
     * Creates params with only the click state and resources set
     * */
    constructor(
        isClickable: Boolean,
        resources: BoundedCache<*>?
    ) : this(
        isClickable = isClickable,
        null,
        null,
        null,
        resources = resources,
        false,
        null,
        false
    )
}
