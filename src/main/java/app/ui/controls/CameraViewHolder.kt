/*
 * Holds the inflated dashboard footer binding for camera grid footers.
 */
package app.ui.controls

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DashboardFooterBinding

class CameraViewHolder(val binding: DashboardFooterBinding): RecyclerView.ViewHolder(binding.root)
