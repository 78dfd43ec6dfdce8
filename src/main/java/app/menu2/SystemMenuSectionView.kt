/*
 * Builds and manages a system selection panel inside a linear container: a search field, a list of
 * systems, a clickable footer, and a tooltip view added after a delay. showAnchorView must run
 * first to find the container, then onMenuAction inflates and places the views, and setAdapter
 * attaches the filter-backed adapter to the list. Search text flows into the adapter's filter, and
 * footer clicks go to the delegate. showLoading tears the views down again, and several screen
 * methods only log that they are unsupported.
 */
package app.menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.model.TooltipModel
import logging2.AppLogger as Log2
import app.resources2.ViewIds
import app.tooltip.ui.TooltipController
import app.ui.binding.PelreRelTooltipBinding
import app.ui.binding2.SystemHeaderBinding
import app.ui.binding2.SystemRecyclerBinding
import app.ui.binding2.SystemSearchBinding
import ui.systemselection.SystemSelectionMenuViewModel
import java.util.Locale

/**
 * Manage Systems view.
 */
class SystemMenuSectionView : SystemMenuScreen {

    /**
     * Null until showAnchorView finds it; showLoading clears it along with the other views.
     */
    private var container: LinearLayout? = null
    private var searchView: SearchView? = null

    private var systemMenuRecycler: RecyclerView? = null
    /**
     * It is lateinit, so anything that uses it, including the search listener, throws if
     * setAdapter has not run.
     */
    private lateinit var systemMenuAdapter: SystemMenuAdapter

    private var systemMenuFooter: LinearLayout? = null
    private var footerBinding: PelreRelTooltipBinding? = null

    /**
     * Also lateinit, so a footer click before setAdapter throws.
     */
    private lateinit var systemMenuItemsDelegate: SystemMenuFilterDelegate

    private val tooltipController = TooltipController()

    override fun showAnchorView(view: View) {
        val container = view.findViewById<LinearLayout>(ViewIds.customer_menu_recycler_container)
        this.container = container
    }

    /**
     * Expects showAnchorView to have set the container first, because the container's context is
     * used to obtain the inflater.
     */
    override fun onMenuAction() {
        val context = container?.context
        val inflater = LayoutInflater.from(context)
        val searchView = SystemSearchBinding.inflate(inflater, container, false)
            .root
            .apply {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String): Boolean {
                        // Every change to the query text re-filters the list; returning false
                        // leaves default handling to the search view.
                        systemMenuAdapter.filter.filter(newText)
                        return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }
                })
                // Tapping anywhere on the search view expands it.
                val onClickListener = View.OnClickListener { _ ->
                    isIconified = false
                }
                setOnClickListener(onClickListener)
            }
        this.searchView = searchView

        systemMenuFooter = SystemHeaderBinding.inflate(inflater, container, false)
            .root
            .apply {
                setOnClickListener {
                    systemMenuItemsDelegate.onOtherLocationsClicked()
                }
            }
        // Inflated now, but added to the container only after the delay below.
        footerBinding = PelreRelTooltipBinding.inflate(inflater, container, false)

        systemMenuRecycler = SystemRecyclerBinding.inflate(inflater, container, false)
            .root
            .apply {
                layoutManager = LinearLayoutManager(context)
            }

        container?.let {
            // The container is emptied first so that repeated calls replace the views, which then
            // go in as search, list, footer.
            it.removeAllViews()
            it.addView(searchView)
            it.addView(systemMenuRecycler)
            it.addView(systemMenuFooter)

            // the footer binding is added after a delay
            val postedFooterBinding = footerBinding
            // With a 500 ms delay: if showLoading runs after 200 ms, footerBinding is null when
            // the delay ends and no tooltip view is added; if onMenuAction runs again meanwhile,
            // the newer binding differs from postedFooterBinding, so this earlier post adds
            // nothing.
            it.postDelayed({
                // footerBinding is read when the delay ends, so if it has been cleared or replaced
                // by then, nothing is added.
                footerBinding?.takeIf { current -> current === postedFooterBinding }?.let { footerBinding ->
                    it.addView(footerBinding.root)
                }
            }, 500)
        }
    }

    /**
     * Must run after onMenuAction to reach the list; if it runs earlier, the adapter is stored but
     * not attached because the recycler is still null.
     */
    override fun setAdapter(systemMenuAdapterDelegate: SystemMenuFilterDelegate, locale: Locale) {
        systemMenuItemsDelegate = systemMenuAdapterDelegate
        systemMenuAdapter = SystemMenuAdapter(systemMenuAdapterDelegate, locale)
        systemMenuRecycler?.adapter = systemMenuAdapter
    }

    override fun showViewModel(viewModel: SystemSelectionMenuViewModel) {
        Log2.logInfo2("filteredViewModel is not supported")
    }

    /**
     * Removes every view and drops all view references, so a later onMenuAction adds nothing until
     * showAnchorView sets the container again.
     */
    override fun showLoading() {
        container?.removeAllViews()
        container = null
        searchView = null
        systemMenuFooter = null
        systemMenuRecycler?.let {
            it.adapter = null
        }
        systemMenuRecycler = null
        // Any pending tooltip hide for the current footer binding is cancelled before the binding
        // is dropped.
        footerBinding?.let { tooltipController.cancelHide(it) }
        footerBinding = null
    }

    /**
     * Toggles the clickable footer, not the search field.
     */
    override fun setSearchVisible(isVisible: Boolean) {
        systemMenuFooter?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onCustomerSelected2(targetCustomerId: Int, extraData: Bundle) {
        Log2.logInfo2("switchSystem is not supported")
    }

    /**
     * Clears the query without submitting it, removes focus and collapses the search view.
     */
    override fun showError() {
        searchView?.let {
            it.setQuery("", false)
            it.clearFocus()
            it.isIconified = true
        }
    }

    /**
     * Rebinds every row of the system list, and throws if setAdapter has not run.
     */
    override fun showProgress() {
        systemMenuAdapter.notifyDataSetChanged()
    }

    override fun notifyDataChanged() {
        searchView?.visibility = View.VISIBLE
    }

    override fun showPanel() {
        Log2.logInfo2("launchManageLinkedSystemsWebView is not supported")
    }

    override fun hidePanel() {
        Log2.logInfo2("launchLinkSystemWebView is not supported")
    }

    override fun showSystemItems(viewModel: SystemSelectionMenuViewModel) {
        Log2.logInfo2("updateViewModel is not supported")
    }

    override fun hideMenu() {
        Log2.logInfo2("scrollToFirstHighlighted is not supported")
    }

    /**
     * Shows the tooltip only while a footer binding exists, that is, between onMenuAction and
     * showLoading.
     */
    override fun showTooltip(tooltipModel: TooltipModel) {
        footerBinding?.let {
            tooltipController.show(it, tooltipModel)
        }
    }

    /**
     * Rebinds only the row at the given position.
     */
    override fun scrollToPosition(position: Int) {
        systemMenuAdapter.notifyItemChanged(position)
    }
}
