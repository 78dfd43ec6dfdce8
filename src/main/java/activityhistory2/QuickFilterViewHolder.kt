/*
 * Row view holder for a quick filter that switches between edit and reorder modes. bind sets the
 * title and picks a reorder or edit icon. In edit mode it makes the row report the filter to
 * onEditButtonClicked when clicked; in reorder mode it clears the click listener.
 * setOnStartDragListener makes touches on the icon start a drag. The two background methods apply
 * or remove the theme's selectable background.
 */
package activityhistory2

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.icons.R
import app.resources2.R2
import app.ui.binding2.QuickFilterBinding2
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel

class QuickFilterViewHolder(
  activityManageQuickFilterBinding: QuickFilterBinding2,
  private val onEditButtonClicked: (QuickFilterModel) -> Unit
) : RecyclerView.ViewHolder(activityManageQuickFilterBinding.root) {

  private val binding = activityManageQuickFilterBinding

  private fun onEditClick(view: View, quickFilter: QuickFilterModel) {
    onEditButtonClicked(quickFilter)
  }

  private fun onTouchStartDrag(
    listener: (RecyclerView.ViewHolder) -> Unit,
    view: View,
    event: MotionEvent
  ): Boolean {
    // Hands this holder to the listener on every touch event on the icon, not only the first
    // press. Returning false leaves the event unconsumed.
    listener(this)
    return false
  }

  fun bind(quickFilter: QuickFilterModel) {
    val filterDescription = quickFilter.quickFilter.description

    binding.title.text = filterDescription
    val iconId = if(quickFilter.isInReorderMode) {
      R2.DrawableResources.icn_reorder
    } else {
      R.drawable.icn_edit
    }

    binding.icon.setImageDrawable(
      ContextCompat.getDrawable(
        binding.root.context,
        iconId
      )
    )

    with(binding.root) {
      if (quickFilter.isInReorderMode) {
        contentDescription = context.getString(
          R2.StringResources.activity_accessibility_move_quick_filter,
          filterDescription
        )
        // Clearing the listener stops a reused holder from still opening the editor while in
        // reorder mode.
        setOnClickListener(null)
      } else {
        contentDescription = context.getString(
          R2.StringResources.activity_accessibility_edit_or_delete_quick_filter,
          filterDescription
        )
        setOnClickListener { view ->
          onEditClick(view, quickFilter)
        }
      }
    }
  }

  fun setSelectableBackground() {
    // selectableItemBackground is a theme attribute, so it has to be resolved to a drawable first
    val outValue = TypedValue()
    // Passing true resolves references, so outValue ends up holding the drawable's resource id.
    binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    binding.root.setBackgroundResource(outValue.resourceId)
  }

  fun resetRootLayout() {
    // Removes any background, including one set by setSelectableBackground.
    binding.root.background = null
  }

  @SuppressLint("ClickableViewAccessibility")
  fun setOnStartDragListener(listener: (RecyclerView.ViewHolder) -> Unit) {
    binding.icon.setOnTouchListener { view, event ->
      onTouchStartDrag(listener, view, event)
    }
  }
}
