/*
 * Adapter delegate for the dashboard footer item. It inflates the footer binding and passes the
 * list's current height to the view holder. Attach and detach events are forwarded to the view
 * holder, which watches the footer's layout only while attached.
 */
package app.poweredby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.DashboardFooterBinding

internal class PoweredByIconAdapter : AdapterDelegate<PoweredByIconModel, PoweredByIconViewHolder>(
    PoweredByIconModel::class.java) {

    override fun areItemsTheSame(oldItem: PoweredByIconModel, newItem: PoweredByIconModel): Boolean {
        // Two items count as the same only when they are the same instance, so an equal but new
        // model is treated as a different item.
        val isSame:Boolean = oldItem === newItem
        return isSame
    }

    override fun areContentsTheSame(oldItem: PoweredByIconModel, newItem: PoweredByIconModel): Boolean {
        // The data class equality compares the listener, so two models are equal when they hold
        // the same listener.
        val isSame:Boolean = oldItem == newItem
        return isSame
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = DashboardFooterBinding.inflate(layoutInflater, parent,false)
        // The height is read once, when the holder is created; if the parent has not been laid out
        // yet it is 0.
        val recyclerViewHeight = parent.height
        return PoweredByIconViewHolder(itemBinding, recyclerViewHeight)
    }

    override fun bind(model: PoweredByIconModel, viewHolder: PoweredByIconViewHolder) {
        viewHolder.bind(model)
    }

    override fun onViewAttached(viewHolder: PoweredByIconViewHolder) {
        super.onViewAttached(viewHolder)
        viewHolder.attach()
    }

    override fun onViewDetached(viewHolder: PoweredByIconViewHolder) {
        super.onViewDetached(viewHolder)
        viewHolder.detach()
    }
}
