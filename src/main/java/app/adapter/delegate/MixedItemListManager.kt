package app.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.AddItemViewHolder
import items.AddItemModel
import items.AddRemoveModel
import app.ui.listmodel.HeadingItemModel as HeadingItem
import app.ui.listmodel.ListItem
import ui.adapters.DragSwipeListener

/**
 * Manages a reorderable list with differentiation between selected and unselected items.
 * Supports adding a "title"  model and section headers
 *
 * Selected and unselected items can be differentiated however they want as long as they
 * correctly implement [AddRemoveModel]
 *
 */

class MixedItemListManager(
    private val titleItemModel: ListItem?,
    private val selectedHeadingItemModel: HeadingItem?,
    private val unselectedHeadingItemModel: HeadingItem?,
    private val isSwipeItemEnabled: Boolean,
    private val addItemModel: AddItemModel?
) : DragSwipeListener {

    /**
     * All four must be assigned before any list callback runs. Reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentList: List<Any>
    lateinit var getAdapterDelegateFromPosition: (position: Int) -> AdapterDelegate<Any, RecyclerView.ViewHolder>
    lateinit var getAdapterDelegateFromViewType: (viewType: Int) -> AdapterDelegate<Any, RecyclerView.ViewHolder>
    lateinit var itemsChangedCallback: (List<Any>) -> Unit

    /**
     * Checks that the item at [fromPosition] is draggable, that the item at [toPosition]
     * accepts drops and that both positions lie on the same side of the last heading.
     *
     * @param fromPosition The position the item was originally at
     * @param toPosition The position that the item is destined for
     */
    private fun canMove(
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
        // canSwipeItem checks isDraggable and canDragItem checks isDropTarget. This pairs the
        // source's draggability with the target's acceptance.
        if (!canSwipeItem(fromPosition) || !canDragItem(toPosition)) {
            return false;
        }

        val lastSelectedIndex = findLastHeadingIndex()

        // True only when both positions are on the same side. For example, with the heading at 4,
        // moving 2 to 3 is allowed but 2 to 5 is not. Index 4 itself counts as the upper side.
        return (fromPosition <= lastSelectedIndex) xor (toPosition > lastSelectedIndex)
    }

    /**
     * @return the index of the last selected element
     */
    private fun findLastHeadingIndex(): Int {

        // With no header at all this returns 0, the same as a header at index 0.
        var lastIndexOfHeading = 0

        for ((index, item) in currentList.withIndex()) {
            // The last matching index wins.
            if (getAdapterDelegateFromPosition(index).let {
                    it is DraggableAdapterDelegate && it.isHeader(item)
                }) lastIndexOfHeading = index
        }
        return lastIndexOfHeading
    }

    /**
     * removes headings items from the list in order to perform operations on the list
     * such as moving or toggling.
     *
     * @param list the list from which to remove the headings
     */
    private fun removeHeadings(list: MutableList<Any>) {
        // remove drops only the first equal occurrence.
        selectedHeadingItemModel?.let {
            list.remove(it)
        }
        unselectedHeadingItemModel?.let {
            list.remove(it)
        }
        titleItemModel?.let {
            list.remove(it)
        }
        addItemModel?.let {
            list.remove(it)
        }
    }

    /**
     * calls the callback sending the items in the list
     *
     * @param list The list from which to return items.
     */
    fun finalizeList(list: MutableList<Any>): MutableList<Any> {
        // Mutates and returns the same list instance. Items that are not AddRemoveModel count as
        // unselected.
        removeHeadings(list)
        var numSelected = 0
        var numUnselected = 0

        for (item in list) {
            when (item) {
                is AddRemoveModel -> if (item.getSelected()) {
                    numSelected++
                } else numUnselected++
                else -> numUnselected++
            }
        }

        // This assumes selected items come first. For example, with 2 selected and 3 unselected,
        // the unselected heading goes in at 2, then the selected heading, title and add item are
        // prepended ahead of it.
        insertHeadings(list, numUnselected, numSelected)

        itemsChangedCallback(list)
        return list
    }

    /**
     * adds headings to the designated lists
     *
     * @param list The list in which to insert the headings
     * @param numUnselected The number of unselected items in the list (in order to know where to place the unselected heading)
     * @param numSelected The number of selected items in the list (in order to know where to place the selected heading)
     */
    private fun insertHeadings(
        list: MutableList<Any>,
        numUnselected: Int,
        numSelected: Int
    ) {
        unselectedHeadingItemModel?.let {
            // A heading is added only when its section has items.
            if (numUnselected > 0) list.add(
                numSelected,
                it
            )
        }
        selectedHeadingItemModel?.let {
            if (numSelected > 0) list.add(0, it)
        }
        titleItemModel?.let {
            list.add(0, it)
        }
        addItemModel?.let {
            // The add item goes right after the title, or first when there is no title.
            val addItemListPosition = if (titleItemModel == null) 0 else 1
            list.add(addItemListPosition, it)
        }
    }

    /**
     * Adds and removes the appropriate section header items to/from the list
     */
    fun toggleItemSelection(addRemoveModel: AddRemoveModel) {
        var lastSelectedIndex = findLastHeadingIndex()

        // The model is matched with equals. One not in the list makes this a no-op.
        var index = currentList.indexOf(addRemoveModel)

        if (index == -1) {
            return
        }

        // A model that is now unselected will become selected and goes one past the last header.
        // When no header is found it goes to 0.
        if (!addRemoveModel.getSelected() && lastSelectedIndex != 0) lastSelectedIndex +=1

        val list = currentList.toMutableList() as MutableList<Any>
        list.removeAt(index)

        //Toggling the selected state of the model
        val toggledModel = addRemoveModel.toggle()
        // The state comes from the original model, so the copy always ends up opposite to it.
        toggledModel.setSelected(!addRemoveModel.getSelected())

        // A newly selected item goes at the computed slot. A deselected one goes to the end.
        if (toggledModel.getSelected()) list.add(lastSelectedIndex, toggledModel)
        else list.add(toggledModel)

        itemsChangedCallback(finalizeList(list))
    }

    override fun onItemAttached(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.also { holder ->
            val delegate = getAdapterDelegateFromViewType(holder.itemViewType)
            if (delegate is DraggableAdapterDelegate) {
                delegate.onItemAttached(holder)
            }
        }
    }

    override fun onItemDetached(position: Int) {
        val delegate = getAdapterDelegateFromPosition(position)
        if (delegate is DraggableAdapterDelegate) {
            // Only draggable rows are removed. The list is not passed through finalizeList, so
            // headings are not recomputed.
            delegate.onItemRemoved(currentList[position])
            val list = currentList.toMutableList()
            list.removeAt(position)
            itemsChangedCallback(list)
        }
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.also { holder ->
            val delegate = getAdapterDelegateFromViewType(holder.itemViewType)
            if (delegate is DraggableAdapterDelegate) {
                // Picking up a row calls onItemDetached. onItemClear calls onItemAttached when it
                // is released.
                delegate.onItemDetached(holder)
            }
        }
    }

    override fun onItemDragged(fromPosition: Int, toPosition: Int) {
        // do nothing
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return if (canMove(fromPosition, toPosition)) {
            itemsChangedCallback(moveItemList(fromPosition, toPosition))
            true
        } else false
    }

    /**
     * Moves the item within the list
     *
     * @param fromPosition The position the item was originally at
     * @param toPosition The position that the item is destined for
     */
    private fun moveItemList(fromPosition: Int, toPosition: Int): MutableList<Any> {
        val list = currentList.toMutableList()
        val item = list.removeAt(fromPosition)
        // toPosition indexes the list after removal. For example, [a,b,c] moving 0 to 2 gives
        // [b,c,a].
        list.add(toPosition, item)
        return list
    }

    override fun isItemSwipeEnabled(viewHolder: RecyclerView.ViewHolder?): Boolean {
        // The add row is never swipeable, whatever the flag says.
        return !(viewHolder is AddItemViewHolder) && isSwipeItemEnabled
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.also { holder ->
            val delegate = getAdapterDelegateFromViewType(holder.itemViewType)
            if (delegate is DraggableAdapterDelegate) {
                delegate.onItemAttached(holder)
            }
        }
    }

    override fun canSwipeItem(position: Int): Boolean =
        getAdapterDelegateFromPosition(position).let {
            // A position outside currentList throws.
            it is DraggableAdapterDelegate && it.isDraggable(currentList[position])
        }

    override fun canDragItem(position: Int): Boolean =
        getAdapterDelegateFromPosition(position).let {
            it is DraggableAdapterDelegate && it.isDropTarget(currentList[position])
        }

    /**
     * The Builder class
     * Builds the listManger with the specified parameters as specified with the setters
     *
     */
    class Builder {
        /**
         * Defaults: swiping is off and every optional model is null, so no headings, title or add
         * item are inserted.
         */
        private var isSwipeItemEnabled = false
        private var selectedHeadingItemModel: HeadingItem? = null
        private var unselectedHeadingItemModel: HeadingItem? = null
        private var titleItemModel: ListItem? = null
        private var addItemModel: AddItemModel? = null

        /**
         *  Builds the [MixedItemListManager]
         *
         */
        fun build() =
            MixedItemListManager(
                titleItemModel,
                selectedHeadingItemModel,
                unselectedHeadingItemModel,
                isSwipeItemEnabled,
                addItemModel
            )

        /**
         *  Sets an optional addItemModel
         *
         *  @param model The AddItemModel to be used for the optional add layout
         */
        fun setAddItemModel(model: AddItemModel): Builder {
            addItemModel = model
            return this
        }

        /**
         * Sets the HeadingModels
         *
         * @param selectedHeadingItemModel header corresponding to the heading of the selected items of the list.
         * @param unselectedHeadingItemModel header corresponding to the heading of the unselected items of the list.
         */
        fun setHeadingModels(
            selectedHeadingItemModel: HeadingItem,
            unselectedHeadingItemModel: HeadingItem
        ): Builder {
            this.selectedHeadingItemModel = selectedHeadingItemModel
            this.unselectedHeadingItemModel = unselectedHeadingItemModel
            return this
        }

        /**
         * Sets if the items are swipable or not
         *
         * @param enabled true if swipable, false otherwise
         */
        fun setSwipeEnabled(enabled: Boolean): Builder {
            isSwipeItemEnabled = enabled
            return this
        }

        /**
         * Sets an optional titleModel
         *
         * @param titleItemModel The ListItem to be used for the optional title.
         */
        fun setTitleItemModel(titleItemModel: ListItem): Builder {
            this.titleItemModel = titleItemModel
            return this
        }

    }
}
