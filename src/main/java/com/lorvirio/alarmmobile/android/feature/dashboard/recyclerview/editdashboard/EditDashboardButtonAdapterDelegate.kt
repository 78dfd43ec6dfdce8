/*
 * Renders EditDashboardButtonModel items: it inflates the edit-button layout into an
 * EditDashboardViewHolder and hands each model to that holder's bind.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.editdashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.EditButtonFragmentBinding

class EditDashboardButtonAdapterDelegate : AdapterDelegate<EditDashboardButtonModel, EditDashboardViewHolder>(EditDashboardButtonModel::class.java) {

    override fun areContentsTheSame(oldItem: EditDashboardButtonModel,
                                    newItem: EditDashboardButtonModel): Boolean {
        // Data-class equality compares both the click listener and the permission flag, so a
        // change to either redraws the row.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: EditDashboardButtonModel,
                                 newItem: EditDashboardButtonModel): Boolean {
        // Identity comparison means an equal but newly built model counts as a different item.
        return oldItem === newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself.
        return EditDashboardViewHolder(EditButtonFragmentBinding.inflate(layoutInflater, parent, false))
    }

    override fun bind(model: EditDashboardButtonModel, viewHolder: EditDashboardViewHolder) {
        viewHolder.bind(model)
    }
}
