/*
 * Immutable set of icon, color and text values for one action; colorHd falls back to color, other
 * optional ints default to 0 and pollingStr to null.
 */
package app.cache2

open class ActionStyle(
    val icon: Int,
    val iconHd: Int,
    val color: Int,
    val str: String,
    val colorHd: Int = color,
    val colorText: Int = DEFAULT_VALUE,
    val secondaryColor: Int = DEFAULT_VALUE,
    val pollingStr: String? = NO_TEXT,
    val background: Int = DEFAULT_VALUE,
    val secondaryBackground: Int = DEFAULT_VALUE
) {
    companion object {
        const val UNSET = 0

        @JvmStatic
        val DEFAULT_VALUE = 0

        private val NO_TEXT: String? = null
    }
}
