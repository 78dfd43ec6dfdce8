/*
 * Abstracts string, formatted and plural resource lookup behind an interface so callers need no
 * Context.
 */
package app.util3

import androidx.annotation.VisibleForTesting as AnalyticsApi

@AnalyticsApi
interface StringProvider {

    fun getFormattedString(stringRes: Int, vararg arguments: Any?): String

    fun getString(stringRes: Int): String

    fun getPluralString(pluralRes: Int, quantity: Int, vararg arguments: Any?): String
}
