/*
 * Shows each SpacerModel as an inflated AssociateDeviceProgressBarBinding layout that takes
 * nothing from the model. Every spacer row therefore looks the same, and whole-model equality
 * decides both diff checks.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.AssociateDeviceProgressBarBinding
import palette.SpacerModel

class EmptyDelegate : AdapterDelegate<SpacerModel, EmptyDelegate.EmptyViewHolder>(SpacerModel::class.java) {

    override fun areContentsTheSame(oldItem: SpacerModel, newItem: SpacerModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SpacerModel, newItem: SpacerModel): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: SpacerModel, viewHolder: EmptyViewHolder) {
        viewHolder.bind()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(
            AssociateDeviceProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class EmptyViewHolder(binding: AssociateDeviceProgressBarBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing is bound, so the holder does not keep the binding. Everything it shows is fixed
         * when the layout is inflated.
         */
        fun bind() = Unit
    }
}
