/*
 * Binds ToggleModel items to a switch row, setting its checked and enabled state, label,
 * description and change listener from the model. Both diff checks use whole-model equality, so
 * any field change counts as a different item.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.VideoToggleButtonBinding
import palette.AssociateDeviceActionSheetToggleModel as ToggleModel

class SwitchDelegate : AdapterDelegate<ToggleModel, SwitchDelegate.SwitchViewHolder>(ToggleModel::class.java) {

    override fun areContentsTheSame(oldItem: ToggleModel, newItem: ToggleModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ToggleModel, newItem: ToggleModel): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: ToggleModel, viewHolder: SwitchViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = VideoToggleButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwitchViewHolder(binding)
    }

    inner class SwitchViewHolder(private val binding: VideoToggleButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ToggleModel) {
            with(binding) {
                // The old listener is removed first. Otherwise setting isChecked from the model
                // would fire it, possibly a listener from another model on a recycled holder, as
                // if the user had toggled.
                toggleSwitch.setOnCheckedChangeListener(null)
                toggleSwitch.isChecked = item.isChecked
                toggleSwitch.isEnabled = item.isEnabled
                // The model's listener is attached only after the state is set, so it fires only
                // for changes made after binding.
                toggleSwitch.setOnCheckedChangeListener(item.listener)
                toggleText.setText(item.buttonText)
                toggleDescription.setText(item.buttonDescription)
            }
        }
    }
}
