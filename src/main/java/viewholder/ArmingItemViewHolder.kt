package viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.camera.arming.CyvoLinBottomSheetItem
import app.camera.arming.armingText
import app.ui.binding2.BottomSheetLoadingBinding

/**
 * One row of the camera arming action sheet: a disarm, resume or turn-off option, or the spinner
 * shown while the disarm times load.
 */
class ArmingItemViewHolder(private val binding: BottomSheetLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: CyvoLinBottomSheetItem) {
        binding.loadingSpinner.isVisible = item.isLoadingItem
        binding.optionText.isVisible = !item.isLoadingItem
        val duration = item.disarmDuration
        binding.optionText.text = if (duration != null) item.armingText(binding.root.context, duration) else ""
        // Holders are reused, so the listener is replaced on every bind; the loading row takes no
        // clicks.
        binding.root.setOnClickListener { if (!item.isLoadingItem) item.onClick() }
    }
}
