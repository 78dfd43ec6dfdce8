/*
 * Screen contract for the system selection menu. It combines customer, menu action and panel
 * callbacks with loading, progress and error states, search visibility, tooltips and scrolling,
 * and it sets up the filterable adapter from a delegate and locale.
 */
package app.menu2

import android.view.View
import app.alarm.model.TooltipModel
import app.presentation.callbacks.PanelCallbacks
import systems.CustomerCallback
import ui.systemselection.SystemSelectionMenuViewModel
import java.util.Locale

interface SystemMenuScreen : CustomerCallback, MenuActionListener, PanelCallbacks {
    fun showLoading()
    fun setSearchVisible(isVisible: Boolean)
    fun showTooltip(tooltipModel: TooltipModel)
    fun showSystemItems(viewModel: SystemSelectionMenuViewModel)
    fun scrollToPosition(position: Int)
    fun showAnchorView(view: View)
    fun hideMenu()
    fun showProgress()
    fun showError()
    fun notifyDataChanged()
    fun setAdapter(systemMenuAdapterDelegate: SystemMenuFilterDelegate, locale: Locale)
    fun showViewModel(viewModel: SystemSelectionMenuViewModel)
}
