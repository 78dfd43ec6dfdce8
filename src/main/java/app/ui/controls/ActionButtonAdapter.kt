/*
 * Shows one button row per submitted integer item. Each row is inflated from the reorder-cameras
 * footer layout, and a click on its root is passed to the optional listener. Items are compared by
 * value through ItemIdDiffCallback. With a null listener the row still takes clicks but does
 * nothing.
 */
package app.ui.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.ReorderCamerasFooterBinding

/**
 * Generic implementation for a simple button registering for on click events
 */
class ActionButtonAdapter(
    private val listener: (() -> Unit)?,
) : ListAdapter<Int, ButtonViewHolder>(ItemIdDiffCallback()) {
    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        holder.binding.root.setOnClickListener {
            listener?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val binding = ReorderCamerasFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ButtonViewHolder(binding)
    }
}
