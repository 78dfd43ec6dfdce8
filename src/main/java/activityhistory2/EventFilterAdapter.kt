package activityhistory2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.activityhistory3.SwitchViewHolder
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.FilterOpenEyeItemBinding

/**
 * Adapter to render user filterable Open Eye Events.
 */
class EventFilterAdapter(private val onCheckedChangedListener: (Boolean) -> Unit)
    : AdapterDelegate<OpenEyeModel, SwitchViewHolder>(OpenEyeModel::class.java) {

    override fun areContentsTheSame(oldItem: OpenEyeModel, newItem: OpenEyeModel): Boolean =
            oldItem == newItem

    /**
     * Items count as the same when their checked state matches. Toggling the switch therefore
     * shows up as a different item, not as a content change.
     */
    override fun areItemsTheSame(oldItem: OpenEyeModel, newItem: OpenEyeModel): Boolean =
            oldItem.isChecked == newItem.isChecked

    override fun bind(model: OpenEyeModel, viewHolder: SwitchViewHolder) {
        viewHolder.bind(model, onCheckedChangedListener)
    }

    /**
     * attachToParent is false because RecyclerView attaches the view itself. Passing parent still
     * lets the layout params resolve.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            SwitchViewHolder(
                    FilterOpenEyeItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false))
}
