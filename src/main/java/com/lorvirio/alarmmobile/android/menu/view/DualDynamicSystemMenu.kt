/*
 * Combines a feature menu and a system menu behind one object. Feature-menu calls go to an
 * internal FeatureMenuDelegate, while system-menu calls are forwarded by Kotlin delegation to the
 * injected SystemMenuView, which is a DynamicSystemMenu by default. onCreateView binds the menu
 * fragment layout, builds the dropdown animation from its customer list container, shadow overlay,
 * button and icon, and then hands the same view to both menus. onDestroyView releases all of
 * these. The customer button and overlay helpers act on the binding and do nothing when no view is
 * bound.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.FeatureMenuItem
import app.menu2.SelectorClickListener
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.MenuFragmentBinding
import com.lorvirio.alarmmobile.android.util.AlarmLogger
import com.lorvirio.alarmmobile.android.util.SlidingDropdownAnimationHelper
import com.lorvirio.alarmmobile.android.webservice.response.PoweredByFooterState

/**
 * switchSystem is overridden below, so this class logs the call instead of passing it to the
 * delegated system menu.
 */
class DualDynamicSystemMenu(isCollapsible: Boolean = false,
                            isMultiSystem: Boolean,
                            menuDesign: MenuDesign, poweredByFooterState: PoweredByFooterState,
                            private val dynamicSystemMenu: SystemMenuView = DynamicSystemMenu())
    : FeatureMenuView, SystemMenuView by dynamicSystemMenu {

    private val featureMenu = FeatureMenuDelegate(isCollapsible, isMultiSystem, menuDesign, poweredByFooterState)
    private var menuFragmentBinding: MenuFragmentBinding? = null
    private var dropdownAnimation: SlidingDropdownAnimationHelper? = null

    override fun onCreateView(view: View) {
        val binding = MenuFragmentBinding.bind(view)
        // The animation helper holds views of this binding, so it is rebuilt on each onCreateView
        // and destroyed in onDestroyView.
        dropdownAnimation = SlidingDropdownAnimationHelper(binding.customerMenuRecyclerContainer, binding.menuShadowOverlay, binding.customerMenuButton, binding.customerMenuIcon)
        menuFragmentBinding = binding
        featureMenu.onCreateView(view)
        dynamicSystemMenu.onCreateView(view)
    }

    /**
     * Clears the binding and the animation first, so later calls to the helper methods do nothing,
     * and then tears down both menus.
     */
    override fun onDestroyView() {
        menuFragmentBinding = null
        dropdownAnimation?.destroy()
        dropdownAnimation = null
        featureMenu.onDestroyView()
        dynamicSystemMenu.onDestroyView()
    }

    /**
     * Replaces the button's click listener. A null listener still installs a handler, which does
     * nothing when clicked. This has no effect before onCreateView.
     */
    fun setOnSystemSelectorClickListener(listener: SelectorClickListener?) {
        menuFragmentBinding?.customerMenuButton?.setOnClickListener {
            listener?.onSelectorClicked()
        }
    }

    fun hideCustomerButtonGlyph() {
        menuFragmentBinding?.customerMenuIcon?.visibility = View.GONE
    }

    fun updateCustomerAccountName(unitDescription: String) {
        menuFragmentBinding?.run {
            customerMenuAccountName.text = unitDescription
            customerMenuButton.contentDescription = root.context.getString(R.string.accessibility_switch_system, unitDescription)
        }
    }

    fun refreshCustomerButtonBranding(backgroundColor: Int, iconColor: Int) {
        menuFragmentBinding?.run {
            customerMenuButton.setBackgroundColor(backgroundColor)
            customerMenuIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun disableDynamicSystemMenu() {
        menuFragmentBinding?.customerMenuButton?.visibility = View.GONE
    }

    fun toggleCustomerList() {
        dropdownAnimation?.performAnimation()
    }

    /**
     * Does nothing unless the dropdown is showing. With animate true it reuses the toggle
     * animation, which closes the list; otherwise it hides the list at once.
     */
    fun hideCustomerList(animate: Boolean) {
        if (dropdownAnimation?.isDropdownShowing == true) {
            if (animate) {
                dropdownAnimation?.performAnimation()
            } else {
                dropdownAnimation?.hide()
            }
        }
    }

    /**
     * Returns false when no animation helper exists, such as before onCreateView or after
     * onDestroyView.
     */
    fun isDropdownShowing(): Boolean = dropdownAnimation?.isDropdownShowing == true

    fun showOverLay() {
        menuFragmentBinding?.viewOverlay?.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        menuFragmentBinding?.viewOverlay?.visibility = View.GONE
    }

    override fun getFeatureMenuItems(flag: Boolean, firstValue: Int, secondValue: Int, listener: FeatureMenuItemClickListener): List<FeatureMenuItem> =
        featureMenu.getFeatureMenuItems(flag, firstValue, secondValue, listener)

    override fun initFeatureMenuItemsAdapter(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate) {
        featureMenu.initFeatureMenuItemsAdapter(featureMenuAdapterDelegate)
    }

    override fun notifyDataSetChangedFeatureMenu() {
        featureMenu.notifyDataSetChangedFeatureMenu()
    }

    override fun updateFeatureMenuItems() {
        featureMenu.updateFeatureMenuItems()
    }

    override fun setAccessibilityForMenu(enabled: Boolean) {
        featureMenu.setAccessibilityForMenu(enabled)
    }

    override fun switchSystem(index: Int, extraData: Bundle) {
        AlarmLogger.r("switchSystem is not supported")
    }

    override fun scrollToTop() {
        featureMenu.scrollToTop()
    }
}
