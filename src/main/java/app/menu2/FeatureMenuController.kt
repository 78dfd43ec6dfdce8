/*
 * Connects the customer menu layout to a feature menu list. bindView sets up the RecyclerView,
 * setAdapterDelegate attaches the adapter and accessibility delegate, and buildMenuItems produces
 * the item list from one of two builders. Every view access goes through the nullable binding, so
 * calls before bindView or after unbindView do nothing or return an empty list. If
 * setAdapterDelegate runs before bindView, the adapter is kept but never attached to the list.
 */
package app.menu2

import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.branding.resolveVisibility
import app.model.visibility.VisibilityState
import app.ui.DarkThemeState
import app.ui.binding2.CustomerMenuBinding

/**
 * Feature menu controller that binds to the [CustomerMenuBinding] view
 * and exposes a [FeatureMenuAdapter].
 */
class FeatureMenuController(
    private val showGlyphMenuItemType: Boolean,
    private val shouldShowSystemGroupMenu: Boolean,
    private val menuDesign: SystemMenuAdapterConfig,
    private val poweredByFooterState: VisibilityState
) : SystemMenuGroupsView {

    private var binding: CustomerMenuBinding? = null

    private var adapter: FeatureMenuAdapter? = null

    override fun buildMenuItems(
        isSystemGroup: Boolean,
        @ColorRes iconColorRes: Int, @ColorRes textColorRes: Int,
        listener: FeatureMenuListener
    ): List<FeatureMenuItem> {
        // Items get view type 3 when glyph items are enabled, otherwise 0.
        val menuColors = MenuTheme(iconColorRes, textColorRes, menuItemViewType = if (showGlyphMenuItemType) 3 else 0)
        // With no bound view there is no context, so the result is an empty list.
        return binding?.root?.context
            ?.let {
                (if (shouldShowSystemGroupMenu && isSystemGroup) {
                    FeatureMenuBuilder(listener, menuColors).buildMenuItems(it)
                } else {
                    MenuItemsBuilder(listener, menuColors, menuDesign).buildMenuItems(it)
                })
                    .toMutableList().also { items ->
                        addPoweredByFooter(items)
                    }
            } ?: listOf()
    }

    private fun addPoweredByFooter(items: MutableList<FeatureMenuItem>) {
        // Adds at most one footer, and only when dark theme is active and the footer state
        // resolves to visible.
        if (DarkThemeState.isDarkThemeActive() &&
            poweredByFooterState.resolveVisibility()
        ) {
            // This placeholder entry has view type 5, empty text, no click action and -1 for each
            // resource id, and it is appended after all built items.
            items.add(
                FeatureMenuItem(
                    stringResId = -1,
                    name = "",
                    icon = -1,
                    iconColorRes = -1,
                    textColorRes = -1,
                    viewType = 5,
                    callback = null
                )
            )
        }
    }

    override fun setAdapterDelegate(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate) {
        // Each call builds a new adapter that replaces any earlier one.
        adapter = FeatureMenuAdapter(featureMenuAdapterDelegate, menuDesign).also { adapter ->
            binding?.featureMenuRecyclerView?.let {
                it.adapter = adapter
                it.setAccessibilityDelegateCompat(
                    FeatureMenuAccessibilityDelegate(
                        it,
                        featureMenuAdapterDelegate
                    )
                )
            }
        }
    }

    fun bindView(view: View) {
        binding = CustomerMenuBinding.bind(view).also {
            val recyclerView = it.featureMenuRecyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // A decoration is added only when the design config provides one.
            menuDesign.itemDecoration?.let { recyclerView.addItemDecoration(it) }
        }
    }

    fun setAccessibilityImportant(importantForAccessibility: Boolean) {
        // NO_HIDE_DESCENDANTS hides the rows from accessibility as well as the list itself.
        binding?.featureMenuRecyclerView?.importantForAccessibility = if (importantForAccessibility) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    fun scrollToTop() {
        binding?.featureMenuRecyclerView?.smoothScrollToPosition(0)
    }

    fun unbindView() {
        // The adapter is detached from the list before the binding reference is dropped.
        binding?.let { binding ->
            binding.featureMenuRecyclerView.adapter = null
        }
        binding = null
        adapter = null
    }

    /**
     * resetItems and refreshItems both rebind every row and leave the item list itself unchanged.
     */
    override fun resetItems() {
        adapter?.notifyDataSetChanged()
    }

    override fun refreshItems() {
        adapter?.notifyDataSetChanged()
    }
}
