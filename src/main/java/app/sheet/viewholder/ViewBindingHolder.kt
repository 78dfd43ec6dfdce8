/*
 * Holds a DeviceNetworkStepBinding and uses its root as the item view.
 */
package app.sheet.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.DeviceNetworkStepBinding

class ViewBindingHolder(val binding: DeviceNetworkStepBinding) : RecyclerView.ViewHolder(binding.root)
