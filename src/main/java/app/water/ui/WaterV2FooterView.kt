/*
 * Builds the collapsible water status section of a card overlay: a header tab with a glyph, an
 * optional count and an open or closed arrow, and a content area listing water devices in a
 * RecyclerView. The overlay takes the views from getHeader and getContent and reports collapse and
 * expand, which update accessibility announcements and actions. Callers update the header with
 * showCount, hideCount and setHeaderGlyphColor, and the device list with submitItems.
 */
package app.water.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import app.resources2.R2.PluralIds
import app.resources2.R2.StringResources
import app.ui.addAccessibilityAction
import app.ui.binding2.WaterFooterBinding
import app.ui.binding2.WaterV2FooterTabBinding
import ui.cardoverlay.CollapsibleSection
import app.ui.tintDrawableFromResource
import app.water.list.WaterDevice
import app.water.device.WaterDeviceAdapter
import app.water.device.WaterDeviceDiffCallback
import water.status.RecyclerViewConfigurator

class WaterV2FooterView(
    footerHeaderLayout: ViewGroup,
    footerContentLayout: ViewGroup,
) : CollapsibleSection {
    /**
     * The header layout's context is used for inflating and for every string lookup.
     */
    private val context = footerHeaderLayout.context

    /**
     * Both bindings are inflated with their parents only for layout parameters and are not
     * attached; the views are handed out through getHeader and getContent.
     */
    private val headerBinding = WaterV2FooterTabBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ footerHeaderLayout,
        /* attachToParent = */ false,
    )

    private val contentBinding = WaterFooterBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ footerContentLayout,
        /* attachToParent = */ false,
    )

    private val adapter = WaterDeviceAdapter()

    override fun getArrowView(): ImageView = headerBinding.openClosedGlyph

    /**
     * Announces that the status is hidden and offers an accessibility action to show it again;
     * onExpanded does the reverse.
     */
    override fun onCollapsed() {
        with(headerBinding.root) {
            announceForAccessibility(context.getString(StringResources.accessibility_water_status_hidden))
            addAccessibilityAction(context.getString(StringResources.accessibility_water_display_status))
        }
    }

    override fun onActivated() {
        // Intentional no-op.
    }

    override fun isExpandable(): Boolean = true

    override fun onExpanded() {
        with(headerBinding.root) {
            announceForAccessibility(context.getString(StringResources.accessibility_water_status_displayed))
            addAccessibilityAction(context.getString(StringResources.accessibility_water_hide_status))
        }
    }

    override fun getContent(): View = contentBinding.root

    override fun getHeader(): View = headerBinding.root

    init {
        // The header starts with a description and the same display action onCollapsed adds.
        headerBinding.root.contentDescription =
            context.getString(StringResources.accessibility_water_status)
        headerBinding.root.addAccessibilityAction(
            context.getString(StringResources.accessibility_water_display_status),
        )
        RecyclerViewConfigurator.configure(contentBinding.recyclerView)
        contentBinding.recyclerView.adapter = adapter
    }

    fun hideCount() {
        headerBinding.footerCount.visibility = View.GONE
    }

    fun setHeaderGlyphColor(colorResId: Int) {
        headerBinding.footerGlyph.tintDrawableFromResource(colorResId)
    }

    fun showCount(count: Int) {
        headerBinding.footerCount.visibility = View.VISIBLE
        headerBinding.footerCount.text = count.toString()
        // The plural form is picked from count, and count also fills the placeholder.
        headerBinding.footerCount.contentDescription = context.resources.getQuantityString(
            PluralIds.accessibility_active_sensors_count,
            count,
            count
        )
    }

    fun submitItems(items: List<WaterDevice>) {
        // The diff is computed against the adapter's old items before they are replaced, then
        // dispatched after the new list is set, so the adapter reports changes against the list it
        // now holds.
        val diffResult = DiffUtil.calculateDiff(WaterDeviceDiffCallback(adapter.items, items))
        adapter.items = items
        diffResult.dispatchUpdatesTo(adapter)
    }
}
