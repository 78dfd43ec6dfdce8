/*
 * Describes a grid cell that holds space but offers nothing. It reports a span of one, zero for
 * priority, position and sort order, -1 as icon resource, no dialog and not expanded.
 */
package app.grid

import androidx.fragment.app.DialogFragment
import app.ui.card.Presentable
import app.util3.DataConsumer
import app.dashboard.edit.EmptyEditDashboardCallback
import com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables.ActionablePresentable

class EmptySpanItem : ActionablePresentable {
  override var priority: Int = 0
  override var behavior: DataConsumer<Presentable> = EmptyEditDashboardCallback()

  override fun getSpan(): Int = 1

  // The filler always takes one column, so a span set from outside is not kept.
  override fun setSpan(span: Int) {
  }

  /**
   * Each action getter builds a new callback on every call rather than returning the instance held
   * in behavior.
   */
  override fun getTertiaryAction(): DataConsumer<*> {
    return EmptyEditDashboardCallback()
  }

  override fun createDialog(requestCode: Int, viewMetricLocation: String): DialogFragment? {
    return null
  }

  override fun getPrimaryAction(): DataConsumer<*> {
    return EmptyEditDashboardCallback()
  }

  override fun getPosition(): Int {
    return 0
  }

  override fun getIconRes(): Int {
    return -1
  }

  override val sortOrder: Int get() {
    return 0
  }

  override fun getSecondaryAction(): DataConsumer<*> {
    return EmptyEditDashboardCallback()
  }

  override fun isExpanded(): Boolean {
    return false
  }
}
