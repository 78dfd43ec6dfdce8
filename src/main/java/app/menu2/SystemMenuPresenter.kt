package app.menu2

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import app.alarm.model.TooltipModel
import logging2.AppLogger
import app.model.visibility.VisibilityState
import app.resources2.StringResources
import app.ui.binding2.CustomerMenuBinding
import ui.systemselection.SystemSelectionMenuViewModel
import app.util2.DropdownToggleAnimator
import java.util.Locale

class SystemMenuPresenter(
    showGlyphMenuItemType: Boolean = false,
    shouldShowSystemGroupMenu: Boolean,
    menuDesign: SystemMenuAdapterConfig,
    poweredByFooterState: VisibilityState,
    dynamicSystemMenu: SystemMenuScreen = SystemMenuDelegateProxy()
) : SystemGroupMenuView,
    SystemMenuScreen {

    /**
     * Null before showAnchorView and after showLoading. In that state every view method here does
     * nothing, through safe calls.
     */
    private var binding: CustomerMenuBinding? = null

    /**
     * Tied to the views of the current binding, and rebuilt on every showAnchorView.
     */
    private var poweredByFooter: DropdownToggleAnimator? = null

    /**
     * Created once per presenter from the constructor flags. showLoading only unbinds it, so it
     * outlives view rebinds.
     */
    private val menuAdapter: FeatureMenuController =
        FeatureMenuController(
            showGlyphMenuItemType,
            shouldShowSystemGroupMenu,
            menuDesign,
            poweredByFooterState
        )

    /**
     * With the default proxy, showAnchorView must run before any other delegated call, or the
     * proxy's target is still unset.
     */
    private val systemMenu = dynamicSystemMenu

    /**
     * Notifies the listener of a system selector click.
     */
    private fun onSystemSelectorClick(onSystemSelectorClickListener: SelectorClickListener?, view: View) {
        onSystemSelectorClickListener?.onSelectorClicked()
    }

    override fun onMenuAction() = systemMenu.onMenuAction()

    /**
     * Clears the view state, then delegates to the system menu.
     */
    override fun showLoading() {
        // References to views are dropped before delegating. Later view calls on this presenter do
        // nothing until showAnchorView binds again.
        binding = null
        // The footer is reset before its reference is released.
        poweredByFooter?.reset()
        poweredByFooter = null
        menuAdapter.unbindView()
        systemMenu.showLoading()
    }

    override fun showPanel() = systemMenu.showPanel()

    override fun hidePanel() = systemMenu.hidePanel()

    override fun setSearchVisible(isVisible: Boolean) = systemMenu.setSearchVisible(isVisible)

    override fun showTooltip(tooltipModel: TooltipModel) = systemMenu.showTooltip(tooltipModel)

    /**
     * Removes the system label from the view.
     */
    fun hideSystemLabel() {
        binding?.customerMenuButton?.visibility = View.GONE
    }

    /**
     * Removes the system icon from the view.
     */
    fun hideSystemIcon() {
        binding?.customerMenuIcon?.visibility = View.GONE
    }

    /**
     * Hides the powered-by footer if it is expanded.
     *
     * @param animate whether to animate the change.
     */
    fun hidePoweredBy(animate: Boolean) {
        with(poweredByFooter) {
            // Does nothing when no footer is bound or it is already collapsed. With animate, the
            // collapse goes through toggle; without it, the footer hides at once.
            if (this?.isExpanded() == true) {
                if (animate) {
                    toggle()
                } else {
                    hideInstantly()
                }
            }
        }
    }

    override fun showSystemItems(viewModel: SystemSelectionMenuViewModel) {
        systemMenu.showSystemItems(viewModel)
    }

    /**
     * Builds the list of menu items.
     *
     * @param isSystemGroup whether the items are built for a system group.
     * @param iconColorRes the icon color resource.
     * @param textColorRes the text color resource.
     * @param listener the configured application menu listener.
     */
    override fun buildMenuItems(
        isSystemGroup: Boolean,
        iconColorRes: Int,
        textColorRes: Int,
        listener: FeatureMenuListener
    ): List<FeatureMenuItem> = menuAdapter.buildMenuItems(
        isSystemGroup,
        iconColorRes,
        textColorRes,
        listener
    )

    /**
     * Removes the spinner from the view.
     */
    fun hideSpinner() {
        binding?.viewOverlay?.visibility = View.GONE
    }

    /**
     * Whether the powered by text is currently in view.
     * @return true if visible, otherwise false.
     */
    fun isPoweredByVisible(): Boolean = poweredByFooter?.isExpanded() ?: false

    /**
     * Sets the background and text colors of the view.
     */
    fun setColors(@ColorInt backgroundColor: Int, @ColorInt textColor: Int) {
        binding?.run {
            customerMenuButton.setBackgroundColor(backgroundColor)
            // SRC_IN tints the icon's opaque pixels with the text colour.
            customerMenuIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun scrollToPosition(position: Int) = systemMenu.scrollToPosition(position)

    open fun resetMenu() = menuAdapter.scrollToTop()

    /**
     * Binds the menu views, then delegates to the system menu.
     */
    override fun showAnchorView(view: View) {
        // Presenter state is set first, then the adapter binds, then the delegate sees the view.
        CustomerMenuBinding.bind(view).run {
            poweredByFooter = DropdownToggleAnimator(
                customerMenuRecyclerContainer,
                menuShadowOverlay,
                customerMenuButton,
                customerMenuIcon
            )
            binding = this
        }

        menuAdapter.bindView(view)
        systemMenu.showAnchorView(view)
    }

    /**
     * Set this view and its children as not important for accessibility.
     *
     * @param importantForAccessibility Sets whether this element is important for accessibility.
     */
    override fun setAccessibilityImportant(importantForAccessibility: Boolean) {
        menuAdapter.setAccessibilityImportant(importantForAccessibility)
    }

    /**
     * Register behavior for system listener selector clicks.
     *
     * @param onSystemSelectorClickListener the listener for any system selector events.
     */
    fun setSystemSelectorClickListener(onSystemSelectorClickListener: SelectorClickListener?) {
        // Has no effect before showAnchorView, because the button is reached through binding.
        binding?.customerMenuButton?.setOnClickListener {
            onSystemSelectorClick(
                onSystemSelectorClickListener,
                it
            )
        }
    }

    /**
     * Displays a spinner over the top of this view.
     */
    fun showSpinner() {
        binding?.viewOverlay?.visibility = View.VISIBLE
    }

    /**
     * Sets the description of the active system.
     */
    fun setUnitDescription(unitDescription: String) {
        binding?.run {
            customerMenuAccountName.text = unitDescription
            // The system name is passed as the format argument of the accessibility string.
            customerMenuButton.contentDescription = root.context.getString(
                StringResources.accessibility_switch_system,
                unitDescription
            )
        }
    }

    /**
     * Sets an adapter delegate to [FeatureMenuController] for processing menu item clicks.
     */
    override fun setAdapterDelegate(featureMenuAdapterDelegate: FeatureMenuAdapterDelegate) {
        menuAdapter.setAdapterDelegate(featureMenuAdapterDelegate)
    }

    override fun hideMenu() = systemMenu.hideMenu()

    fun showPoweredBy() {
        with(poweredByFooter) {
            // Toggles whatever the current state is, so calling this while expanded collapses the
            // footer.
            this?.toggle()
        }
    }

    override fun showProgress() = systemMenu.showProgress()

    override fun showError() = systemMenu.showError()

    override fun notifyDataChanged() = systemMenu.notifyDataChanged()

    override fun setAdapter(systemMenuAdapterDelegate: SystemMenuFilterDelegate, locale: Locale) = systemMenu.setAdapter(systemMenuAdapterDelegate, locale)

    override fun showViewModel(viewModel: SystemSelectionMenuViewModel) = systemMenu.showViewModel(viewModel)

    override fun resetItems() = menuAdapter.resetItems()

    /**
     * Switching systems is not handled here; the call only logs.
     */
    override fun onCustomerSelected2(targetCustomerId: Int, extraData: Bundle) = AppLogger.logInfo2("switchSystem is not supported")

    override fun refreshItems() = menuAdapter.refreshItems()
}
