/*
 * Declares how an action sheet gets an optional search view from its binding and adapter, and the
 * height that view takes in landscape; null from createView means no search view.
 */
package actionsheet.search

import android.content.Context
import android.view.View
import sheetbinding.ActionSheetBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import ui.adapters.CompositeListAdapter

interface SearchViewProvider {

    fun createView(
        actionSheetModel: ActionSheetModel,
        binding: ActionSheetBinding?,
        compositeAdapter: CompositeListAdapter?,
    ): View?

    fun getLandscapeHeight(context: Context): Int
}
