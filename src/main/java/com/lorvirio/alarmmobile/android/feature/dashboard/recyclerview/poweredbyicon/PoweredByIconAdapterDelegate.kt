/*
 * Delegate for the dashboard footer item. It builds holders that keep the recycler view's height,
 * binds models into them, and forwards attach and detach events so the holder can add and remove
 * its layout listener.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.poweredbyicon

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.DashboardFooterBinding

class PoweredByIconAdapterDelegate : AdapterDelegate<PoweredByIconModel, PoweredByIconViewHolder>(PoweredByIconModel::class.java) {
    override fun areContentsTheSame(oldItem: PoweredByIconModel,
                                    newItem: PoweredByIconModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PoweredByIconModel,
                                 newItem: PoweredByIconModel): Boolean {
        return oldItem === newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The height is read once, when the holder is created. If the parent has not been laid out
        // yet it is 0, and later resizes are not seen by this holder.
        val recyclerViewHeight = parent.height
        return PoweredByIconViewHolder(DashboardFooterBinding.inflate(layoutInflater, parent, false),
                recyclerViewHeight)
    }

    override fun bind(model: PoweredByIconModel, viewHolder: PoweredByIconViewHolder) {
        viewHolder.bind(model)
    }

    override fun onViewAttached(viewHolder: PoweredByIconViewHolder) {
        // Attach and detach must stay paired; otherwise the holder's layout listener could stay
        // registered after the view leaves the window.
        super.onViewAttached(viewHolder)
        viewHolder.onAttachedToWindow()
    }

    override fun onViewDetached(viewHolder: PoweredByIconViewHolder) {
        super.onViewDetached(viewHolder)
        viewHolder.onDetachedFromWindow()
    }
}
