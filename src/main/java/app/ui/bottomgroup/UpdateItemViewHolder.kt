/*
 * Shows an update button for writable items and forwards taps to the listener's onCaptureError.
 */
package app.ui.bottomgroup

import android.view.View
import app.capture.DocumentCaptureListener
import app.devicesettings.items.BottomGroupItem
import app.ui.ViewUtils
import app.ui.binding2.UpdateBottomItemBinding

class UpdateItemViewHolder (private val binding: UpdateBottomItemBinding, private val callback: DocumentCaptureListener): BottomGroupViewHolder(binding.root) {
    override fun bind(bottomGroupItem: BottomGroupItem) {
        // The click handler is set only when the item grants write permission.
        if (bottomGroupItem.hasWritePermission) {
            binding.updateButton.setOnClickListener { onUpdateClicked(this, it) }
        }
        // The button is hidden when the item lacks write permission.
        ViewUtils.setVisible(binding.updateButton, bottomGroupItem.hasWritePermission)
    }

    private fun onUpdateClicked(holder: UpdateItemViewHolder, view: View) {
        holder.callback.onCaptureError()
    }

}
