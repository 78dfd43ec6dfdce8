/*
 * Supplies search suggestions as an untyped list, given a context, the possibly null query text
 * and the action sheet model.
 */
package actionsheet.search

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel

fun interface SearchSuggestionSource {
    fun fetchSuggestions(context: Context, text: String?, actionSheetModel: ActionSheetModel): List<Any>
}
