package viewholders

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.FenceItemBinding

/** [ViewHolder] for
 * a [FenceItemBinding] */
class SecondaryBindingViewHolder(
 val viewBinding: FenceItemBinding
) : RecyclerView.ViewHolder(viewBinding.root)
