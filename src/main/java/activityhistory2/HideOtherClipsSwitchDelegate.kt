/*
 * Adapter delegate that shows a FilterCategory as a filter category row. Each view holder it
 * creates gets both the change callback and the hide-other-video-clips switch callback.
 */
package activityhistory2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory3.FiltersCategoryViewHolder
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.FilterCategoryItemBinding

internal class HideOtherClipsSwitchDelegate(
  private val onCheckedChangedListener: () -> Unit,
  private val onCheckedHideOtherVideoClipsSwitch: (Boolean) -> Unit
) : AdapterDelegate<FilterCategory, FiltersCategoryViewHolder>(FilterCategory::class.java) {

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = FilterCategoryItemBinding.inflate(inflater, parent, false)
    return FiltersCategoryViewHolder(
      binding = binding,
      onCheckedChangedListener = onCheckedChangedListener,
      onCheckedHideOtherVideoClipsSwitch = onCheckedHideOtherVideoClipsSwitch
    )
  }

  /**
   * Rows are redrawn only when the whole category is no longer equal.
   */
  override fun areContentsTheSame(oldItem: FilterCategory, newItem: FilterCategory): Boolean = oldItem == newItem

  /**
   * Rows are matched as the same item by category id.
   */
  override fun areItemsTheSame(oldItem: FilterCategory, newItem: FilterCategory): Boolean = oldItem.id == newItem.id

  override fun bind(model: FilterCategory, viewHolder: FiltersCategoryViewHolder) {
    viewHolder.bindFilters(model)
  }

  /**
   * Passes payloads straight to the base delegate, so payload binding behaves as it does in
   * AdapterDelegate.
   */
  override fun bindWithPayloads(model: FilterCategory, viewHolder: FiltersCategoryViewHolder, payloads: List<Any>) {
    super.bindWithPayloads(model, viewHolder, payloads)
  }

}
