/*
 * Shows a fixed list of BottomSheetItem entries in a RecyclerView, one inflated row per item. Each
 * row shows the item's group name, and tapping the row passes that item's uniqueMobileGroupId to
 * presenter.openGroup. The list is taken once at construction, so the adapter has no diffing or
 * update path of its own.
 */
package app.devicesettings.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BottomSheetItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

class BottomSheetAdapter(
  private val items: List<BottomSheetItem>,
  private val presenter: SettingsFrameworkPresenter
) :
  RecyclerView.Adapter<DocumentTypeViewHolder>() {

  /**
   * The click listener is replaced on every bind, so a recycled row always opens the group of the
   * item now at its position, not the one it showed before.
   */
  override fun onBindViewHolder(holder: DocumentTypeViewHolder, position: Int) {
    val item = items[position]
    holder.textView.text = item.groupName

    // Add on click item
    holder.layout.setOnClickListener {
      presenter.openGroup(item.uniqueMobileGroupId)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): DocumentTypeViewHolder {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    val inflater = LayoutInflater.from(parent.context).inflate(
      LayoutIds.bottom_sheet_item_layout,
      parent,
      false
    )
    return DocumentTypeViewHolder(inflater)
  }

  override fun getItemCount() = items.size
}
