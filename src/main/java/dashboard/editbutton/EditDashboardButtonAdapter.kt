/*
 * Adapter delegate for EditDashboardButtonModel items: it inflates the binding into a holder and
 * passes each model to that holder's bind.
 */
package dashboard.editbutton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.EditButtonFragmentBinding

class EditDashboardButtonAdapter :
    AdapterDelegate<EditDashboardButtonModel, EditDashboardButtonHolder>(EditDashboardButtonModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EditButtonFragmentBinding.inflate(inflater, parent, false)
        return EditDashboardButtonHolder(binding)
    }

    /**
     * Reference identity, so an equal but newly built model counts as a different item.
     */
    override fun areItemsTheSame(
        oldItem: EditDashboardButtonModel,
        newItem: EditDashboardButtonModel
    ): Boolean {
        return oldItem === newItem
    }

    /**
     * Data-class equality also compares the listener, so a model carrying a new listener object
     * counts as changed content.
     */
    override fun areContentsTheSame(
        oldItem: EditDashboardButtonModel,
        newItem: EditDashboardButtonModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun bind(model: EditDashboardButtonModel, viewHolder: EditDashboardButtonHolder) {
        viewHolder.bind(model)
    }
}
