/*
 * Abstract delegate whose view holders always come from inflating DeviceNetworkStepBinding, not
 * attached to the parent, then wrapped in ViewBindingHolder, whatever model type M the subclass
 * declares.
 */
package adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.sheet.viewholder.ViewBindingHolder
import app.ui.binding3.DeviceNetworkStepBinding

abstract class BaseDelegate<M, VH : RecyclerView.ViewHolder>(
  modelClass: Class<out M>,
) : AdapterDelegate<M, VH>(modelClass) {
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = DeviceNetworkStepBinding
      .inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewBindingHolder(binding)
  }
}
