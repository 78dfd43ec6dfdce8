/*
 * Carries a grid label with a separator flag and a span that starts at two columns and that
 * setSpan can change. It offers no icon, dialog or working action, and its sort order is fixed at
 * 6.
 */
package app.grid

import androidx.fragment.app.DialogFragment
import app.ui.card.CardSpanItem
import app.util3.DataConsumer
import app.dashboard.edit.EmptyEditDashboardCallback

class TextSeparatorItem(
  private val text: String,
  private val showSeparator: Boolean = false,
  private var spanSize: Int = 2
) : CardSpanItem {

  override fun getSpan(): Int {
    return spanSize
  }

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
    // Position is the text's hash code, so two separators with equal text report the same
    // position.
    return text.hashCode()
  }

  override fun getIconRes(): Int {
    return -1
  }

  override val sortOrder: Int
    get() = 6

  override fun setSpan(i: Int) {
    spanSize = i
  }

  override fun getSecondaryAction(): DataConsumer<*> {
    return EmptyEditDashboardCallback()
  }

  override fun isExpanded(): Boolean {
    return false
  }

  fun isShowSeparator(): Boolean {
    return showSeparator
  }

  fun getText(): String {
    return text
  }
}
