package app.ambient.card

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.UserInfoBinding

/**
 * Manages display of a presentable ambient [viewBinding].
 */

internal class AmbientBindingViewHolder(
    val viewBinding: UserInfoBinding
) : RecyclerView.ViewHolder(viewBinding.root)
