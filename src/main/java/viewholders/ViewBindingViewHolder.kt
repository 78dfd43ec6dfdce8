/*
 * Wraps an ambient settings row binding and uses its root as the RecyclerView item view.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.AmbientSettingsRowItemBinding

class ViewBindingViewHolder(
    val viewBinding: AmbientSettingsRowItemBinding
) : RecyclerView.ViewHolder(viewBinding.root)
