package com.lorvirio.alarmmobile.android.feature.video.britevio.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sellanor.ManageBriteVioItem
import app.ui.binding2.BriteVioManageItemBinding
import app.scenes.ui.PresentableView
import app.ui.ViewUtils
import app.util2.setVisible
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.view.ReorderableListAdapter

/**
 * Adapter class that displays all of the ManageBriteVioItems.
 *
 */
class ManageBriteVioAdapter
/**
 * Constructor.
 *
 * @param itemListener Interface to communicate item selections.
 */ (
        private val itemListener: ItemListener
) : ReorderableListAdapter<ManageBriteVioAdapter.ViewHolder, ManageBriteVioItem>(null) {
    /** Interface used to communicate whether an item is selected, deselected, or checked.  */
    interface ItemListener {
        /** Called when an item is clicked.  */
        fun onItemClicked(position: Int)

        /** Called when an item is checked or unchecked.  */
        fun onItemChecked(position: Int, isSelected: Boolean)
    }

    /**
     * Current list of presentable items to place in camera group manage list.
     * Setting it refreshes the list.
     */
    override var items: List<ManageBriteVioItem> = ArrayList()
        set(value) {
            // Only assigning a new list refreshes the rows. Changing the contents of the assigned
            // list does not redraw anything.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: BriteVioManageItemBinding = BriteVioManageItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, itemListener)
    }

    // Swiping is refused for every row; rows can only be moved.
    override fun isItemSwipeEnabled(viewHolder: RecyclerView.ViewHolder?): Boolean {
        // Not allow swipe here.
        return false
    }

    // While a row is being dragged it is treated as detached, and when the drag ends it is
    // attached again.
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as? ViewHolder)?.onViewRelease()
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as? ViewHolder)?.onViewAttach()
    }

    /**
     * Class shows a single ManageBriteVioItem.
     */
    class ViewHolder(
            private val binding: BriteVioManageItemBinding, private val listener: ItemListener
    ) : RecyclerView.ViewHolder(binding.root), PresentableView<ManageBriteVioItem> {
        private val nameView: TextView
        private val checkBox: CheckBox
        private var presentable: ManageBriteVioItem? = null

        /**
         * Constructor.
         *
         * @param binding The view binding for this ViewHolder.
         * @param listener The item listener that will handle item click events.
         */
        init {
            // Initialize the view.
            nameView = binding.cameraGroupName
            checkBox = binding.manageCheckbox
            itemView.setOnClickListener {
                // Before the first bind the presentable is null, so a tap goes to onItemClicked.
                // In edit mode a tap flips the checkbox instead, and its change listener reports
                // onItemChecked, so onItemClicked is never sent.
                if (presentable?.isEditMode == true) {
                    // Pretend as though the checkbox was clicked instead of the item.
                    checkBox.isChecked = !checkBox.isChecked
                    return@setOnClickListener
                }

                // Since the item was clicked, pass it on to the listener.
                listener.onItemClicked(bindingAdapterPosition)
            }
            // This also fires when bind sets isChecked on a recycled row and the value changes.
            // Such a change is reported with the row's new position.
            checkBox.setOnCheckedChangeListener { _, isNowSelected ->
                // Pass the selection on to the listener.
                listener.onItemChecked(bindingAdapterPosition, isNowSelected)
            }
            nameView.isSelected = true
        }

        override fun bindPresentable(newPresentable: ManageBriteVioItem) {
            this.presentable = newPresentable
            val group: CameraGroupItem = newPresentable.cameraGroup

            // Display the CameraGroup.
            nameView.text = group.name
            // This is the size of cameraIds, so an empty group shows 0.
            binding.cameraGroupCameraCount.text = java.lang.String.valueOf(group.cameraIds.size)
            checkBox.isChecked = newPresentable.isSelected
            // A chevron or checkbox appears only on deletable rows: the chevron outside edit mode,
            // the checkbox inside it. Every row in edit mode shows the reorder handle, deletable
            // or not.
            binding.chevronRight.setVisible(!newPresentable.isEditMode && newPresentable.isDeletable)
            checkBox.setVisibility(
                    if (newPresentable.isEditMode && newPresentable.isDeletable) View.VISIBLE else View.GONE)
            binding.cameraGroupReorder.setVisible(
                    newPresentable.isEditMode)
        }

        /**
         * Called when the view is attached.
         */
        fun onViewAttach() {
            ViewUtils.onAttached(itemView)
        }

        /**
         * Called when the view is released.
         */
        fun onViewRelease() {
            ViewUtils.onDetached(itemView)
        }
    }
}
