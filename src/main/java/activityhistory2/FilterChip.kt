/*
 * Holds one chip's display data; the checked and visible flags are mutable.
 */
package activityhistory2

data class FilterChip(
    val filterId: String = "",
    val chipTitle: String = "",
    val chipIcon: Int? = null,
    var isChecked: Boolean = false,
    val categoryId: String = "",
    var isVisible: Boolean = true,
)
