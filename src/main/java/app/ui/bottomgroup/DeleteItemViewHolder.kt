/*
 * Shows a delete button only when the item allows writing, and routes taps to the capture
 * listener.
 */
package app.ui.bottomgroup

import android.view.View
import app.capture.DocumentCaptureListener
import app.devicesettings.items.BottomGroupItem
import app.ui.ViewUtils
import app.ui.binding2.DocumentDeleteItemBinding

class DeleteItemViewHolder (private val binding: DocumentDeleteItemBinding, private val callback: DocumentCaptureListener): BottomGroupViewHolder(binding.root) {
    override fun bind(bottomGroupItem: BottomGroupItem) {
        // The click listener is attached only for writable items.
        if (bottomGroupItem.hasWritePermission) {
            binding.bottomItemDeleteButton.setOnClickListener { onDeleteClicked(it) }
        }
        // Without write permission the button is hidden.
        ViewUtils.setVisible(binding.bottomItemDeleteButton, bottomGroupItem.hasWritePermission)
    }

    private fun onDeleteClicked(view: View) {
        // A tap calls onCaptureComplete on the listener.
        callback.onCaptureComplete()
    }
}
