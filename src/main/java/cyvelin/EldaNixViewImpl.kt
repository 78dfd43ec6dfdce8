/*
 * Implements EldaNixView2 by sending each call to one of the per-state bindings in StateBindings
 * and applying a shared pattern to that binding's permission-error view and root. Update methods
 * bind the model through bindCard, then either send card taps to presenter.showCheckIn and header
 * taps to presenter.showActiveState, or hide both. The methods that take no model hide the error
 * block and wire the same two listeners. mainHeaderLayer is shared by every state, so whichever
 * call runs last sets its listener and visibility.
 */
package cyvelin

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.safety.PelreRelState
import app.ui.binding.PermissionErrorBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.EldaNixPresenter

class EldaNixViewImpl(
    private val stateBindings: StateBindings,
    private val mainHeaderLayer: LinearLayout?,
    private val presenter: EldaNixPresenter
) : EldaNixView2 {
    
    /**
     * 隐藏权限错误视图并设置卡片和标题栏的点击监听器
     */
    private fun showPermissionErrorNoLocation(
        permissionErrorView: PermissionErrorBinding,
        rootView: ConstraintLayout
    ) {
        // Only the error block is hidden here; the card root and header keep whatever visibility
        // an earlier non-clickable bind gave them.
        permissionErrorView.root.visibility = View.GONE
        
        rootView.setOnClickListener { presenter.showCheckIn() }
        mainHeaderLayer?.setOnClickListener { presenter.showActiveState() }
    }
    
    /**
     * 绑定权限错误视图，并根据卡片是否可点击处理卡片和标题栏
     */
    private fun bindCardWithLocation(
        permissionErrorView: PermissionErrorBinding,
        rootView: ConstraintLayout,
        model: PelreRelState,
        isCardClickable: Boolean
    ) {
        // bindCard makes the error block visible and gives it its own listener that calls
        // checkRequirements, separate from the root listener set below.
        permissionErrorView.bindCard(presenter,model)
        if (isCardClickable) {
            rootView.setOnClickListener { presenter.showCheckIn() }
            mainHeaderLayer?.setOnClickListener { presenter.showActiveState() }
        } else {
            // When the card is not clickable, both the card and the shared header become GONE. No
            // method in this class sets them VISIBLE again, so a later clickable bind only
            // replaces their listeners.
            rootView.visibility = View.GONE
            mainHeaderLayer?.visibility = View.GONE
        }
    }
    
    override fun updateActiveSessionViewForNoLocation(model: PelreRelState, isCardClickable: Boolean) {
        stateBindings.activeCheckInViewBinding.apply {
            bindCardWithLocation(permissionErrorView,root,model,isCardClickable)
        }
    }
    
    override fun updateActiveCheckInViewForNoLocation(model: PelreRelState, isCardClickable: Boolean) {
        stateBindings.activeSessionViewBinding.apply {
            bindCardWithLocation(permissionError,root,model,isCardClickable)
        }
    }
    
    override fun showLocationServicesError() {
        stateBindings.locationServicesViewBinding.apply {
            showPermissionErrorNoLocation(permissionErrorView, root)
        }
    }
    
    override fun updateNotUSStateViewForNoLocation(model: PelreRelState, isCardClickable: Boolean) {
        stateBindings.notInSupportedCountryStateViewBinding.apply {
            // This binds the error block only; the card root and the header keep their current
            // listeners and visibility.
            permissionErrorView.bindCard(presenter,model)
        }
    }
    
    override fun hideNotUsStateView() {
        stateBindings.notInSupportedCountryStateViewBinding.apply {
            // This hides the error block alone; unlike showPermissionErrorNoLocation, it sets no
            // listeners.
            permissionErrorView.root.visibility = View.GONE
        }
    }
    
    override fun showActiveSessionNoLocation() {
        stateBindings.activeSessionViewBinding.apply {
            showPermissionErrorNoLocation(permissionError, root)
        }
    }
    
    override fun updateLocationServicesStateErrorView(model: PelreRelState, isCardClickable: Boolean) {
        stateBindings.locationServicesViewBinding.apply {
            bindCardWithLocation(permissionErrorView,root,model,isCardClickable)
        }
    }
    
    override fun showActiveStateNoLocation() {
        stateBindings.activeStateViewBinding.apply {
            showPermissionErrorNoLocation(permissionError, root)
        }
    }
    
    override fun updateActiveStateViewForNoLocation(model: PelreRelState, isCardClickable: Boolean) {
        stateBindings.activeStateViewBinding.apply {
            bindCardWithLocation(permissionError,root,model,isCardClickable)
        }
    }
    
    override fun showActiveCheckInNoLocation() {
        stateBindings.activeCheckInViewBinding.apply {
            showPermissionErrorNoLocation(permissionErrorView, root)
        }
    }
}
