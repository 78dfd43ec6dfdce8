package viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A Base [ViewHolder] for list items
 *
 */
abstract class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
