/*
 * Text held as a literal, or as a string or plural resource id with a quantity and format
 * arguments. Only Text and Resource, being data classes, compare by value.
 */
package app.ui

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class UiText {
    data class Text(val text: String) : UiText()
    data class Resource(@StringRes val resId: Int) : UiText()
    class FormattedResource(@StringRes val resId: Int, vararg val data: Any) : UiText()
    class PluralResource(@PluralsRes val resId: Int, val quantity: Int) : UiText()
    class PluralWithArgs(@PluralsRes val resId: Int, val quantity: Int, vararg val data: Any) : UiText()
}
