/*
 * Wraps the root of an inflated warning-item binding as a RecyclerView view holder.
 */
package app.menu

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecordingRuleWarningItemBinding

class MenuItemViewHolder(binding: RecordingRuleWarningItemBinding) : RecyclerView.ViewHolder(binding.root)
