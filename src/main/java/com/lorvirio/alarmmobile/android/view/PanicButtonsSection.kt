/*
 * Provides a collapsible card section made of a header tab and a grid of panic buttons.
 * bindPanicItems hands the items to a PanicButtonFactory, which builds button views tied to the
 * shared progress bar and press-and-hold text. It then lays them out in as many columns as fit the
 * given width. A null or empty list hides both the tab and the content. The collapse and expand
 * callbacks announce the new state and swap the tab's accessibility action between display and
 * hide.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.addAccessibilityAction
import app.ui.binding2.PanicButtonContentBinding
import app.ui.binding2.PanicButtonTabBinding
import app.util2.PanicButtonFactory
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import ui.cardoverlay.CollapsibleSection

class PanicButtonsSection(private val context: Context, footerHeaderLayout: ViewGroup): CollapsibleSection {

    private var panicItems = arrayListOf<PanicItem>()
    /**
     * Inflated with attachToRoot false: the parent only supplies layout params, and the tab is
     * placed by whoever calls getHeader.
     */
    private val tabBinding =
        PanicButtonTabBinding
            .inflate(LayoutInflater.from(context), footerHeaderLayout, false)
            .apply {
                panicGroup.contentDescription = context.getString(app.resources.R.string.accessibility_panic_button_options)
                panicGroup.addAccessibilityAction(context.getString(app.resources.R.string.accessibility_display_panic_buttons))
            }

    private val buttonsBinding = PanicButtonContentBinding.inflate(LayoutInflater.from(context))
    private val panicButtonFactory = PanicButtonFactory(context)

    fun setListener(listener: PanicButtonFactory.Listener) {
        panicButtonFactory.setLastTouchedListener(listener)
    }

    fun bindPanicItems(
        panicItemList: ArrayList<PanicItem>?,
        viewWidth: Int,
        unitDescription: String?,
        isStandalone: Boolean
    ) {
        if (panicItemList.isNullOrEmpty()) {
            hideTab()
        } else {
            // Stores the caller's list itself, not a copy.
            panicItems = panicItemList
            if (panicItems.isEmpty()) {
                // no panic buttons to display
                hideTab()
            } else {
                tabBinding.tabLayout.visibility = View.VISIBLE

                buttonsBinding.container.visibility = View.VISIBLE
                // Cleared first so that binding again replaces the buttons instead of appending a
                // second set.
                buttonsBinding.customArrangeTable.container.removeAllViews()

                // generate the panic button views
                val buttonViews = createPanicButtonViews(isStandalone)

                val columnsPerRow = calculateColumns(buttonViews, viewWidth)
                buttonsBinding.customArrangeTable.container.arrangeViews(buttonViews, columnsPerRow)

                // unitDescription is a format argument, so a null value is formatted as the text
                // null.
                buttonsBinding.pressHoldText.text = if (isStandalone) context.getString(app.resources.R.string.panic_button_press_hold_initiate_standalone, unitDescription) else context.getString(app.resources.R.string.panic_button_press_hold_initiate, unitDescription)
            }
        }
    }

    private fun createPanicButtonViews(isStandalone: Boolean): ArrayList<View> {
        return panicButtonFactory.setupPanicButtons(
            panicItems,
            buttonsBinding.progressBar,
            buttonsBinding.pressHoldText,
            isStandalone
        )
    }

    /**
     * Measures each view with unspecified specs to get its natural width, then divides the
     * available width by the widest. Example: 1080 px and a widest button of 250 px give 4
     * columns, while a 1200 px button gives 0, which is raised to 1. A non-positive width or no
     * views falls back to 4.
     */
    private fun calculateColumns(panicButtonViews: ArrayList<View>, viewWidth: Int): Int {
        val maxWidth = panicButtonViews.maxOfOrNull {
            it.measure(0, 0)
            it.measuredWidth
        }

        return if (viewWidth > 0 && maxWidth != null && maxWidth > 0) {
            (viewWidth / maxWidth).coerceAtLeast(1)
        } else {
            // The default column count when no widths are known
            4
        }
    }

    private fun hideTab() {
        tabBinding.tabLayout.visibility = View.GONE

        buttonsBinding.container.visibility = View.GONE
    }

    /**
     * Always reports expandable, even when the tab is hidden for an empty list.
     */
    override fun isExpandable() = true

    override fun getContent(): View = buttonsBinding.container

    override fun onCollapsed() {
        tabBinding.apply {
            // After hiding, the accessibility action offers to display. onExpanded swaps it to
            // hide.
            panicTitleText.announceForAccessibility(panicTitleText.context.getString(app.resources.R.string.accessibility_panic_buttons_hidden))
            tabLayout.addAccessibilityAction(tabBinding.panicTitleText.context.getString(app.resources.R.string.accessibility_display_panic_buttons))
        }
    }

    override fun onActivated() {}

    override fun getHeader(): View = tabBinding.tabLayout

    override fun getArrowView(): ImageView = tabBinding.footerGlyph

    /**
     * Mirror of onCollapsed: announces that the buttons are shown and relabels the tab action to
     * hide them.
     */
    override fun onExpanded() {
        tabBinding.apply {
            panicTitleText.announceForAccessibility(panicTitleText.context.getString(app.resources.R.string.accessibility_panic_buttons_displayed))
            tabLayout.addAccessibilityAction(tabBinding.panicTitleText.context.getString(app.resources.R.string.accessibility_hide_panic_buttons))
        }
    }

    companion object
}
