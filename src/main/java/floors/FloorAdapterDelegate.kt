/*
 * Binds FloorItemPresentable rows in a RecyclerView by hosting a Compose FloorActionSheet inside
 * each holder's ComposeView. Rows are matched by deviceId and their contents compared with equals,
 * which decides whether a matched row is redrawn.
 */
package floors

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.commonui.theme.setViewContentAndTheme
import app.elevators.presentable.FloorItemPresentable
import floor.sheet.FloorActionSheet

/**
 * Adapter delegate containing the logic to bind an object of type [FloorItemPresentable] to its view holder.
 */
class FloorAdapterDelegate : AdapterDelegate<FloorItemPresentable, FloorAdapterDelegate.FloorViewHolder>(
  FloorItemPresentable::class.java
) {

  override fun areContentsTheSame(oldItem: FloorItemPresentable, newItem: FloorItemPresentable): Boolean {
    return oldItem == newItem
  }

  override fun areItemsTheSame(oldItem: FloorItemPresentable, newItem: FloorItemPresentable): Boolean {
    return oldItem.deviceId == newItem.deviceId
  }

  /**
   * The holder's view starts as an empty ComposeView; its content is set later in bind.
   */
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return FloorViewHolder(ComposeView(parent.context))
  }

  override fun bind(model: FloorItemPresentable, viewHolder: FloorViewHolder) {
    viewHolder.bind(model)
  }

  class FloorViewHolder(view: ComposeView) : RecyclerView.ViewHolder(view) {

    /**
     * Replaces the Compose content on each bind, so a recycled holder shows only the newest
     * presentable.
     */
    fun bind(presentable: FloorItemPresentable) {
      (itemView as ComposeView).setViewContentAndTheme {
        FloorActionSheet(floorItem = presentable)
      }
    }
  }
}
