/*
 * Renders BottomGroupItem rows whose view type is each item's groupType value. onCreateViewHolder
 * turns that code back into a MaintenanceAction with fromCode, then picks the matching layout
 * binding and holder class. onBindViewHolder passes the item to that holder's bind. The update,
 * delete, reminder and maintenance-record holders get the shared DocumentCaptureListener so their
 * taps reach it, while the informative holder does not. As a ListAdapter, it takes new lists
 * through submitList and diffs them with BottomGroupItemDiffCallback.
 */
package app.devicesettings.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.capture.DocumentCaptureListener
import app.devicesettings.items.BottomGroupItem
import app.devicesettings.items.BottomGroupItemDiffCallback
import app.documentlist.MaintenanceAction
import app.ui.binding2.DocumentDeleteItemBinding
import app.ui.binding2.InformativeBottomItemBinding
import app.ui.binding2.MaintenanceRecordsBottomItemBinding
import app.ui.binding2.ReminderBottomItemBinding
import app.ui.binding2.UpdateBottomItemBinding
import app.ui.bottomgroup.BottomGroupViewHolder
import app.ui.bottomgroup.DefaultButtonViewHolder
import app.ui.bottomgroup.DeleteItemViewHolder
import app.ui.bottomgroup.ReminderItemViewHolder
import app.ui.bottomgroup.TextItemViewHolder
import app.ui.bottomgroup.UpdateItemViewHolder

class ButtonListAdapter(private val callback: DocumentCaptureListener) :
  ListAdapter<BottomGroupItem, BottomGroupViewHolder>(BottomGroupItemDiffCallback()) {

  override fun onBindViewHolder(holder: BottomGroupViewHolder, position: Int) {
    val sensorGroup = getItem(position)
    holder.bind(sensorGroup)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomGroupViewHolder {
    var bindingViewHolder: BottomGroupViewHolder

    val inflater = LayoutInflater.from(parent.context)

    // viewType is whatever getItemViewType returned for some row, so groupType.value and
    // MaintenanceAction.fromCode must use the same codes. If they did not, the wrong layout would
    // be picked.
    when (MaintenanceAction.fromCode(viewType)) {
      MaintenanceAction.INFORMATIVE -> {
        val binding = InformativeBottomItemBinding.inflate(inflater, parent, false)
        bindingViewHolder = TextItemViewHolder(binding)
      }

      MaintenanceAction.UPDATE_BUTTON -> {
        val binding = UpdateBottomItemBinding.inflate(inflater, parent, false)
        bindingViewHolder = UpdateItemViewHolder(binding, callback)
      }

      MaintenanceAction.DELETE_BUTTON -> {
        val binding = DocumentDeleteItemBinding.inflate(inflater, parent, false)
        bindingViewHolder = DeleteItemViewHolder(binding, callback)
      }

      MaintenanceAction.SET_REMINDER_BUTTON -> {
        val binding = ReminderBottomItemBinding.inflate(inflater, parent, false)
        bindingViewHolder = ReminderItemViewHolder(binding, callback)
      }

      MaintenanceAction.MAINTENANCE_RECORD_BUTTON -> {
        val binding = MaintenanceRecordsBottomItemBinding.inflate(inflater, parent, false)
        // Maintenance-record rows use the generic DefaultButtonViewHolder rather than a holder of
        // their own.
        bindingViewHolder = DefaultButtonViewHolder(binding, callback)
      }
    }

    return bindingViewHolder
  }

  /**
   * Items with the same groupType report the same view type, so RecyclerView recycles holders of
   * one class among them. For example, two delete rows can reuse each other's
   * DeleteItemViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return getItem(position).groupType.value
  }
}
