/*
 * Binds a permission row with a label and a switch. A full bind (empty payloads) sets the label,
 * the switch's visibility and checked state, and the click listener. A partial bind only reapplies
 * visibility or checked state for each VisibilityState payload.
 */
package call.ui

import ambient.voice.flow.VisibilityState
import rows.PermissionRowClickListener
import rows.VoicePermissionRowItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AmbientSettingsRowBinding

class PermissionViewHolder(private val viewBinding: AmbientSettingsRowBinding, private val permissionRowClickListener: PermissionRowClickListener) : RecyclerView.ViewHolder(viewBinding.root) {

    private fun bindPermission(model: VoicePermissionRowItem) {
        viewBinding.mainText.text = itemView.context.getString(model.voicePermissionType.permissionNameResId)
        viewBinding.switchItem.isVisible = model.isVisible
        viewBinding.switchItem.isChecked = model.isChecked
    }

    fun bind(model: VoicePermissionRowItem, payloads: MutableList<Any> = mutableListOf()) {
        if (payloads.isEmpty()) {
            bindPermission(model)
            // Tapping reports only the permission type; the switch state is not passed, so the
            // receiver decides the new value.
            viewBinding.switchItem.setOnClickListener {
                permissionRowClickListener.onPermissionChanged(model.voicePermissionType)
            }
        } else {
            // The listener is not reset here, so it still reports the voicePermissionType captured
            // at the last full bind.
            updatePayloadChanges(model, payloads)
        }
    }

    private fun updatePayloadChanges(model: VoicePermissionRowItem, payloads: MutableList<Any>) {
        payloads.forEach {
            if (it == VisibilityState.IS_VISIBLE) {
                viewBinding.switchItem.isVisible = model.isVisible
            } else if (it == VisibilityState.IS_CHECKED) {
                viewBinding.switchItem.isChecked = model.isChecked
            }
        }
    }
}
