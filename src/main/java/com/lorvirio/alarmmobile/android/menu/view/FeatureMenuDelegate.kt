/*
 * Binds the feature menu fragment's RecyclerView and supplies the rows shown in it. onCreateView
 * sets up the layout manager and the optional MenuDesign item decoration, then keeps the binding;
 * onDestroyView detaches the adapter and drops the binding. getFeatureMenuItems builds rows with
 * either the system group builder or the default builder, then may append a powered-by footer row.
 * initFeatureMenuItemsAdapter must run before either notify method, and calls that touch the view
 * do nothing while no binding is held.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.FeatureMenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.databinding.MenuFragmentBinding
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.android.webservice.response.PoweredByFooterState

class FeatureMenuDelegate(
    private val showGlyphMenuItemType: Boolean,
    private val shouldShowSystemGroupMenu: Boolean,
    private val menuDesign: MenuDesign,
    private val poweredByFooterState: PoweredByFooterState
) : FeatureMenuView {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * view calls outside that window are skipped.
     */
    private var menuFragmentBinding: MenuFragmentBinding? = null
    /**
     * Assigned only in initFeatureMenuItemsAdapter; calling either notify method before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var featureMenuItemsAdapter: FeatureMenuItemAdapter

    fun onCreateView(view: View) {
        val binding = MenuFragmentBinding.bind(view)

        binding.featureMenuRecyclerView.let { featureMenuRecyclerView ->
            featureMenuRecyclerView.layoutManager = LinearLayoutManager(featureMenuRecyclerView.context)
            menuDesign.itemDecoration?.let { featureMenuRecyclerView.addItemDecoration(it) }
        }

        // Stored only after the RecyclerView is fully configured.
        menuFragmentBinding = binding
    }

    fun onDestroyView() {
        // Clearing the adapter first means the destroyed RecyclerView no longer references the
        // adapter, which this delegate keeps.
        menuFragmentBinding?.featureMenuRecyclerView?.adapter = null
        menuFragmentBinding = null
    }

    override fun getFeatureMenuItems(
        useSystemGroupMenu: Boolean,
        themeColor: Int,
        accentColor: Int,
        listener: FeatureMenuItemClickListener
    ): List<FeatureMenuItem> {
        // 3 = glyph menu items, 0 = default menu items
        val viewType = if (showGlyphMenuItemType) 3 else 0
        val theme = MenuTheme(themeColor, accentColor, viewType = viewType)
        // Without a bound view there is no context to build the items with
        val context = menuFragmentBinding?.root?.context ?: return emptyList()
        // Both flags must be true: the constructor flag allows system group menus and the argument
        // asks for one. For example, true and false falls back to FeatureMenuBuilder, which is the
        // only builder given menuDesign.
        val featureMenuItems = (if (shouldShowSystemGroupMenu && useSystemGroupMenu) {
            SystemGroupFeatureMenuBuilder(context, listener, theme)
                .buildFeatureMenuItems()
        } else {
            FeatureMenuBuilder(context, listener, theme, menuDesign)
                .buildFeatureMenuItems()
        }).toMutableList()

        addPoweredByAlarmBranding(featureMenuItems)

        return featureMenuItems
    }

    private fun addPoweredByAlarmBranding(featureMenuItems: MutableList<FeatureMenuItem>) {
        // The footer is added last, so when both Utils checks pass it is always the final row.
        if (Utils.isBottomNavActive() && Utils.shouldShowPoweredByFooter(poweredByFooterState)) {

            // Powered-by footer row (view type 5)
            featureMenuItems.add(FeatureMenuItem(
                -1, "", -1, -1, -1, 5, onClickListener = null
            ))
        }
    }

    override fun initFeatureMenuItemsAdapter(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate) {
        // The new adapter is attached right away if a view is bound; with no binding it is created
        // and kept but left unattached.
        featureMenuItemsAdapter = FeatureMenuItemAdapter(featureMenuAdapterDelegate, menuDesign).also {
            menuFragmentBinding?.featureMenuRecyclerView?.adapter = it
        }
    }

    override fun notifyDataSetChangedFeatureMenu() {
        // Redraws every row; updateFeatureMenuItems does exactly the same.
        featureMenuItemsAdapter.notifyDataSetChanged()
    }

    override fun updateFeatureMenuItems() {
        featureMenuItemsAdapter.notifyDataSetChanged()
    }

    override fun setAccessibilityForMenu(isAccessible: Boolean) {
        // NO_HIDE_DESCENDANTS hides the list and all of its rows from accessibility services, not
        // just the container.
        menuFragmentBinding?.featureMenuRecyclerView?.importantForAccessibility =
            if (isAccessible) View.IMPORTANT_FOR_ACCESSIBILITY_YES
            else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    override fun scrollToTop() {
        menuFragmentBinding?.featureMenuRecyclerView?.smoothScrollToPosition(0)
    }
}
