/*
 * Shows a button that reports the item's target document to the capture listener when tapped.
 */
package app.ui.bottomgroup

import android.view.View
import app.capture.DocumentCaptureListener
import app.devicesettings.items.BottomGroupItem
import app.ui.binding2.MaintenanceRecordsBottomItemBinding

class DefaultButtonViewHolder (private val binding: MaintenanceRecordsBottomItemBinding, private val callback: DocumentCaptureListener): BottomGroupViewHolder(binding.root) {
    override fun bind(bottomGroupItem: BottomGroupItem) {
        // The listener captures the item from this bind call, so after rebinding a tap reports the
        // most recently bound item's document.
        binding.button.setOnClickListener { onButtonClicked(this, bottomGroupItem, it) }
    }

    private fun onButtonClicked(holder: DefaultButtonViewHolder, groupItem: BottomGroupItem, view: View) {
        holder.callback.onDocumentSelected(groupItem.targetDocumentId)
    }

}
