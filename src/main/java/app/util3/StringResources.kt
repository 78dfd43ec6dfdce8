package app.util3

import android.content.Context
import androidx.annotation.VisibleForTesting as AnalyticsApi

/**
 * Resolves StringProvider lookups through the given Context's resources.
 */
@AnalyticsApi
class StringResources(private val context: Context) : StringProvider {

    override fun getFormattedString(stringRes: Int, vararg arguments: Any?): String =
        context.getString(stringRes, *arguments)

    override fun getString(stringRes: Int): String = context.getString(stringRes)

    override fun getPluralString(
        pluralRes: Int,
        quantity: Int,
        vararg arguments: Any?
    ): String = context.resources.getQuantityString(pluralRes, quantity, *arguments)
}
