/*
 * Shows a reminder button for writable items and forwards taps to the listener's onRetake.
 */
package app.ui.bottomgroup

import android.view.View
import app.capture.DocumentCaptureListener
import app.devicesettings.items.BottomGroupItem
import app.ui.ViewUtils
import app.ui.binding2.ReminderBottomItemBinding

class ReminderItemViewHolder (private val binding: ReminderBottomItemBinding, private val callback: DocumentCaptureListener): BottomGroupViewHolder(binding.root) {
    override fun bind(bottomGroupItem: BottomGroupItem) {
        if (bottomGroupItem.hasWritePermission) {
            // The click listener is attached only when the item has write permission.
            binding.setReminderButton.setOnClickListener { onReminderClicked(this, it) }
        }
        // Visibility follows the same flag, so a read-only item shows no button.
        ViewUtils.setVisible(binding.setReminderButton, bottomGroupItem.hasWritePermission)
    }

    private fun onReminderClicked(holder: ReminderItemViewHolder, view: View) {
        holder.callback.onRetake()
    }

}
