/*
 * Shows an action sheet in which one of the subclass's items is marked selected.
 * getActionSheetModels wraps each item in a SelectableItem flagged by selectedIndex, after any
 * headers. The adapter from getExtraItems reports picks through setSelectedItem, which stores the
 * index and refreshes the view. putCurrentPageExtra then writes the index and, if Parcelable, the
 * item into the intent.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.presenter

import app.adapter.delegate.AdapterDelegate
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import palette.ActionSheetItem
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.controller.ViewCallbacks
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor
import selection.SelectableItem
import selection.SelectableItemAdapter
import app.sheet.viewholder.ItemActionListener as SelectableViewHolder

/**
 * Sets up mechanism for a single selection scenario
 */
abstract class SingleSelectionActionSheetPresenter<T, VH, C: ViewCallbacks>(
    alarmApplication: AlarmAppContract,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor()
): AbstractActionSheetPresenter<C>(alarmApplication, msaManager, requestProcessor) where VH: RecyclerView.ViewHolder, VH: SelectableViewHolder {

    /**
     * Intent extra keys for the selected position and the selected item.
     */
    companion object {
        private const val selectedItemIdxKey = "selectedItemIdx"
        private const val selectedItemKey = "selectedItem"
    }


    /**
     * Position within getItems only, not within headers plus items; starting at 0 marks the first
     * item selected.
     */
    private var selectedIndex: Int = 0

    final override fun getActionSheetModels(): List<ActionSheetModel> {
        // With two headers and three items, the third item carries index 2 although it is fifth in
        // the list.
        val adapterItems = getItems().mapIndexed { index, feature ->
            SelectableItem(feature, (index == selectedIndex), index)
        }

        val headers = getHeaders()

        val layout = getDefaultLayout()

        return listOf(
            ActionSheetModel(
                headers + adapterItems,
                getActionButtons(),
                itemLayout = layout
            )
        )
    }

    open fun getDefaultLayout(): ActionSheetModel.ItemLayout = ActionSheetModel.ItemLayout.Linear

    open fun getSelectionMode(): ActionSheetModel.SelectionMode = ActionSheetModel.SelectionMode.Single

    open fun getActionButtons(): List<ActionSheetButton> = emptyList()

    open fun getHeaders(): List<ActionSheetItem> = emptyList()

    abstract fun getItems() : List<T>

    abstract fun getItemDelegate(): AdapterDelegate<T, VH>

    override fun getExtraItems(): List<AdapterDelegate<out Any, *>> {
        return listOf(SelectableItemAdapter(getItemDelegate(), ::setSelectedItem))
    }

    /**
     * Returns null when there are no items or the chosen item is not Parcelable, so the item extra
     * is skipped.
     */
    private fun getSelectedItem(index: Int) : Parcelable? {
        return if(getItems().isNotEmpty()) {
            getItems()[index] as? Parcelable
        } else {
            null
        }
    }

    override fun putCurrentPageExtra(intent: Intent, currentPage: Int?) {
        super.putCurrentPageExtra(intent, currentPage)
        intent.putExtra(selectedItemIdxKey, selectedIndex)
        getSelectedItem(selectedIndex)?.let {
            intent.putExtra(selectedItemKey, it)
        }
    }

    /**
     * Rebuilds every model so both old and new selections redraw; nothing happens without an
     * attached view.
     */
    protected fun setSelectedItem(index: Int) {
        selectedIndex = index
        (getView() as BaseActionSheetView<*>?)?.setModels(getActionSheetModels())
    }
}
