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
     * Any two open-eye items count as the same item. Toggling the switch therefore
     * shows up as a content change, not as a different item.
     */
    override fun areItemsTheSame(oldItem: OpenEyeModel, newItem: OpenEyeModel): Boolean =
            true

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
