/*
 * Holds the inflated reorder-cameras footer binding for ActionButtonAdapter rows.
 */
package app.ui.controls

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ReorderCamerasFooterBinding

class ButtonViewHolder(val binding: ReorderCamerasFooterBinding) : RecyclerView.ViewHolder(binding.root)
