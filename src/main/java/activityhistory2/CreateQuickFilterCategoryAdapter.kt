/*
 * Adapter delegate that shows CreateQuickFilterCategoryModel items by inflating a category item
 * layout into a CategoryViewHolder, matching items across list updates by filter label.
 */
package activityhistory2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.CreateQuickFilterCategoryItemBinding
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterCategoryModel

class CreateQuickFilterCategoryAdapter : AdapterDelegate<CreateQuickFilterCategoryModel, CategoryViewHolder>(
  CreateQuickFilterCategoryModel::class.java
) {
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // The parent is passed for layout params only; the RecyclerView attaches the view itself.
    val binding = CreateQuickFilterCategoryItemBinding.inflate(inflater, parent, false)
    return CategoryViewHolder(binding)
  }

  /**
   * Returning false marks every matched item as changed, so each list update rebinds it.
   */
  override fun areContentsTheSame(oldItem: CreateQuickFilterCategoryModel, newItem: CreateQuickFilterCategoryModel): Boolean {
    return false
  }

  override fun areItemsTheSame(oldItem: CreateQuickFilterCategoryModel, newItem: CreateQuickFilterCategoryModel): Boolean {
    // Two models with the same label count as the same item during diffing.
    return oldItem.filterLabel == newItem.filterLabel
  }

  override fun bind(model: CreateQuickFilterCategoryModel, viewHolder: CategoryViewHolder) {
    return viewHolder.bind(model)
  }
}
