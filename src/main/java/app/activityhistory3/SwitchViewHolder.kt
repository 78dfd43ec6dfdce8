/*
 * Binds a switch row to an OpenEyeModel and reports each switch change to the callback passed at
 * bind time.
 */
package app.activityhistory3

import activityhistory2.OpenEyeModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FilterOpenEyeItemBinding

class SwitchViewHolder(private val viewBinding: FilterOpenEyeItemBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(model: OpenEyeModel, onCheckedChangedListener: (Boolean) -> Unit) {
        // Detached first so restoring the stored state during bind is not reported as a change.
        viewBinding.switchView.setOnCheckedChangeListener(null)
        viewBinding.switchView.isChecked = model.isChecked
        viewBinding.switchView.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangedListener(isChecked)
        }
        // A row tap flips the switch, which fires the callback, and then copies the new state into
        // the model. Toggling the switch directly only fires the callback.
        viewBinding.root.setOnClickListener {
            with(viewBinding.switchView) {
                isChecked = !isChecked
                model.isChecked = isChecked
            }
        }
    }
}
