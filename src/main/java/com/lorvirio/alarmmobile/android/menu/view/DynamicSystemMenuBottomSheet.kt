/*
 * Shows a system selection menu as a full-height, transparent, non-draggable bottom sheet and
 * reports how it closed to the listener whose tag was given to newInstance. createContentView
 * inflates the layout and calls showAnchorView, which builds a SystemMenuDelegateProxy for display
 * and a SystemMenuAdapter for data, then binds the adapter to this sheet. The sheet relays calls
 * both ways: display calls go to the proxy, while data and click calls go to the adapter.
 * Selections write target ids or other values into the arguments bundle and set dismissResult
 * before dismissing, and onDismiss passes that result to launchForResult.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core2.AlarmAppContract
import app.dialog.DialogListener
import app.systemmenu.SystemMenuAdapter
import app.device2.IdentifiedEntity.Companion.DEFAULT_ID
import app.alarm.model.TooltipModel
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.menu2.PositionCallback
import app.menu2.SystemMenuDelegateProxy
import app.menu2.SystemMenuFilterDelegate
import app.menu2.SystemMenuItem
import app.menu2.SystemMenuItemView
import app.menu2.SystemMenuScreen
import app.menu2.UnitSelectionListener
import ui.systemselection.SystemSelectionMenuViewModel
import app.ui.DarkThemeState
import app.util2.BundleUtils
import java.util.Locale

class DynamicSystemMenuBottomSheet :
    AlarmBottomSheetDialogFragment(),
    UnitSelectionListener,
    SystemMenuScreen,
    PositionCallback,
    SystemMenuFilterDelegate {

    /**
     * Result handed to launchForResult on dismissal. It stays 0 unless a selection sets 1 or
     * onOtherLocationsClicked sets 2, and it is never reset, so a later plain dismiss reports the
     * last value set.
     */
    private var dismissResult = 0

    /**
     * Both read the arguments written by newInstance; with no arguments the request code falls
     * back to 0 and the key to null.
     */
    override fun getRequestCode(): Int = arguments?.getInt("REQUEST_CODE", 0) ?: 0
    override fun getRequestKey(): String? = arguments?.getString("TARGET_FRAGMENT")

    override fun publishFilterResults(
        constraint: CharSequence,
        filterResults: List<SystemMenuItem>,
    ) {
        // The adapter takes the results first, and only then is the proxy told to show progress.
        dynamicSystemMenuPresenter.publishFilterResults(constraint, filterResults)
        dynamicSystemMenu.showProgress()
    }

    override fun performFiltering(
        constraint: CharSequence,
        locale: Locale,
    ): List<SystemMenuItem> {
        return dynamicSystemMenuPresenter.performFiltering(constraint, locale)
    }

    /**
     * Both are set only in showAnchorView, which is reached from createContentView, so any call
     * that uses them before the content view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var dynamicSystemMenu: SystemMenuDelegateProxy
    private lateinit var dynamicSystemMenuPresenter: SystemMenuAdapter

    companion object {
        fun newInstance(listener: DialogListener, requestCode: Int): DynamicSystemMenuBottomSheet {
            return DynamicSystemMenuBottomSheet().apply {
                // TARGET_FRAGMENT holds the listener's tag, and the request code goes into the
                // same bundle that later receives the selection results.
                arguments = BundleUtils.createStringBundle("TARGET_FRAGMENT", listener.listenerTag).apply {
                    putInt("REQUEST_CODE", requestCode)
                }
            }
        }
    }

    override fun createContentView(): View {
        // Inflated with no parent, then wired up at once by showAnchorView before it is returned.
        return LayoutInflater.from(context).inflate(LayoutIds.system_menu_bottom_sheet, null).apply {
            showAnchorView(this)
        }
    }

    override fun showAnchorView(view: View) {
        val mainFontColor = ColorResources.menu_item_text_color
        dynamicSystemMenu = SystemMenuDelegateProxy()
        // The application context must implement AlarmAppContract, and the cast fails if the
        // fragment has no context yet; the first configured locale is the one passed.
        dynamicSystemMenuPresenter =
            SystemMenuAdapter(context?.applicationContext as AlarmAppContract, SystemGroupStoreDelegate(), mainFontColor, resources.configuration.locales[0])

        dynamicSystemMenu.showAnchorView(view)
        // This sheet is passed in three roles, with the other two slots left null.
        dynamicSystemMenuPresenter.bindSystemMenu(
            this,
            null,
            this,
            null,
            this,
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupBottomSheet(
        bottomSheetView: FrameLayout,
        bottomSheetDialog: BottomSheetDialog?,
        bottomSheetBehavior: BottomSheetBehavior<View?>?,
    ) {
        super.setupBottomSheet(bottomSheetView, bottomSheetDialog, bottomSheetBehavior)
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetView.layoutParams.height = MATCH_PARENT
        bottomSheetBehavior?.isDraggable = false
        // Touches that reach the container itself, and are not taken by its children, dismiss the
        // sheet and are consumed. dismissResult is not changed here, so it stays 0 unless
        // something set it earlier.
        bottomSheetView.setOnTouchListener { _, _ ->
            dismiss()
            true
        }
    }

    override fun setSearchVisible(isVisible: Boolean) {
        dynamicSystemMenu.setSearchVisible(isVisible)
    }

    override fun showProgress() {
        dynamicSystemMenu.showProgress()
    }

    override fun showTooltip(tooltipModel: TooltipModel) {
        dynamicSystemMenu.showTooltip(tooltipModel)
    }

    override fun onGroupClicked(
        systemMenuView: SystemMenuScreen?,
        selectedGroupId: Int,
    ) {
        // The MainActivity navigation runs only in dark theme and only when the host is
        // MainActivity; in every case the group id is then stored and the sheet dismissed.
        if (DarkThemeState.isDarkThemeActive()) {
            if (activity is MainActivity) {
                (activity as MainActivity).apply {
                    clearBackStack()
                    // The adapter is told of the click with no view, after the back stack is
                    // cleared and before the group is launched and shown with the same id under
                    // EXTRA_SYSTEM_GROUP_ID.
                    dynamicSystemMenuPresenter.onGroupClicked(null, selectedGroupId)

                    launchSystemGroup(selectedGroupId, BundleUtils.createIntBundle("EXTRA_SYSTEM_GROUP_ID", selectedGroupId))
                    showSystemGroupFragment(selectedGroupId, BundleUtils.createIntBundle("EXTRA_SYSTEM_GROUP_ID", selectedGroupId))
                }
            }
        }
        // For group 7 this stores TARGET_SYSTEM_GROUP_ID 7, resets TARGET_CUSTOMER_ID to
        // DEFAULT_ID and sets the result to 1.
        dismissWithTarget(targetSystemGroup = selectedGroupId)
    }

    override fun hideMenu() {
        dynamicSystemMenu.hideMenu()
    }

    override fun onPositionSelected(position: Int) {
        // The sheet serves as all three listener arguments, and the adapter resolves what the
        // position means.
        dynamicSystemMenuPresenter.onItemClicked(
            this,
            this,
            this,
            position,
        )
    }

    override fun onOtherLocationsClicked() {
        // Result 2 is distinct and no target ids are written, so the receiver can tell this close
        // apart from a selection.
        dismissResult = 2
        dismiss()
    }

    override fun setAdapter(
        systemMenuAdapterDelegate: SystemMenuFilterDelegate,
        locale: Locale,
    ) {
        dynamicSystemMenu.setAdapter(systemMenuAdapterDelegate, locale)
    }

    override fun showError() {
        dynamicSystemMenu.showError()
    }

    override fun bindViewHolder(
        holder: SystemMenuItemView,
        position: Int,
    ) {
        dynamicSystemMenuPresenter.bindViewHolder(holder, position)
    }

    override fun notifyDataChanged() {
        dynamicSystemMenu.notifyDataChanged()
    }

    override fun getItemCount(): Int {
        return dynamicSystemMenuPresenter.getItemCount()
    }

    override fun onSystemNameSelected(
        systemMenuView: SystemMenuScreen?,
        systemName: String,
    ) {
        dynamicSystemMenuPresenter.onSystemNameSelected(systemMenuView, systemName)
    }

    override fun onUnitClicked(
        systemMenuView: SystemMenuScreen?,
        unitId: Int,
        groupId: Int,
    ) {
        // groupId is ignored: only the unit id is stored, as the customer target, and the group
        // target is reset.
        dismissWithTarget(targetCustomerId = unitId)
    }

    override fun onCustomerSelected2(customerId: Int, extras: Bundle) {
        // The extras are not forwarded; only the id is stored.
        dismissWithTarget(targetCustomerId = customerId)
    }

    override fun selectUnit(unitDescription: String) {
        // Only the description is stored; the target id keys are left as they are.
        arguments?.putString("LOCKED_UNIT_DESCRIPTION", unitDescription)
        dismissResult = 1
        dismiss()
    }

    override fun onMenuAction() {
        dynamicSystemMenu.onMenuAction()
    }

    override fun showViewModel(viewModel: SystemSelectionMenuViewModel) {
        dynamicSystemMenu.showViewModel(viewModel)
    }

    override fun showSystemItems(viewModel: SystemSelectionMenuViewModel) {
        dynamicSystemMenu.showSystemItems(viewModel)
    }

    override fun showPanel() {
        // Stores -2 under TARGET_WEB_VIEW and reports result 1, as a selection does.
        arguments?.putInt("TARGET_WEB_VIEW", -2)
        dismissResult = 1
        dismiss()
    }

    override fun scrollToPosition(position: Int) {
        dynamicSystemMenu.scrollToPosition(position)
    }

    override fun showLoading() {
        dynamicSystemMenu.showLoading()
    }

    override fun onUnitSelected(systemMenuView: SystemMenuScreen?, unitId: Int) {
        dismissWithTarget(targetCustomerId = unitId)
    }

    override fun hidePanel() {
        // Dismisses without setting a result, so onDismiss reports the current dismissResult.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal after the base handling, so the value set before dismiss() is
        // the one reported.
        launchForResult(dismissResult)
    }

    private fun dismissWithTarget(targetCustomerId: Int = DEFAULT_ID, targetSystemGroup: Int = DEFAULT_ID) {
        // Both ids are always written, so the one not passed is reset to DEFAULT_ID and
        // no stale id survives. With null arguments nothing is stored, but the result is still 1.
        arguments?.putInt("TARGET_CUSTOMER_ID", targetCustomerId)
        arguments?.putInt("TARGET_SYSTEM_GROUP_ID", targetSystemGroup)
        dismissResult = 1
        dismiss()
    }
}
