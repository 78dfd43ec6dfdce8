/*
 * Base presenter for action sheets that supplies defaults for the presenter contract: one
 * DeviceDelegate item type, no extra items, page 0, no header and no page flow, swipe dismissal
 * on, and no-op dismiss and extra-data callbacks. It also builds enabled/disabled colour lists for
 * sheet buttons and a default Done button that closes the view. Helpers that need a view read it
 * on each call and return null while none is attached. The compact-layout choice is made from a
 * resource boolean and the current orientation of the host resources.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.presenter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.lorvirio.alarmmobile.android.R
import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import adapterdelegates.DeviceDelegate
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.torvavio.RequestClient

abstract class AbstractActionSheetPresenter<C : ViewCallbacks> @JvmOverloads constructor(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<BaseActionSheetView<C>, C>(alarmApplication, msaManager, requestProcessor),
    ActionSheetPresenter<C> {

    /**
     * The attached view's context, null while no view is attached.
     */
    protected val viewContext: Context?
        get() = view?.viewContext

    /**
     * The attached view, under the name that subclasses read; null while no view is attached.
     */
    protected val componentView: BaseActionSheetView<C>?
        get() = view

    /**
     * Stores the current page in the intent, if one is given.
     */
    override fun putCurrentPageExtra(intent: Intent, currentPage: Int?) {
        // A null page leaves the intent unchanged, so any page extra already on it is kept.
        currentPage?.let {
            intent.putExtra(EXTRA_ACTION_SHEET_CURRENT_PAGE, it)
        }
    }

    /**
     * Returns null instead of a button while no view is attached, so callers must cope with a
     * missing Done button; the click lambda reads the view again when tapped and does nothing if
     * it has been detached by then.
     */
    protected fun getActionSheetDoneButtonModel(@StringRes buttonStringRes: Int = R.string.done): ActionSheetButtonModel? {
        val context = viewContext ?: return null

        val buttonText = context.getString(buttonStringRes)
        val buttonTextColorStateList = getButtonTextColor(context, R.color.gray_80)
        val buttonBackgroundTintStateList = getButtonBackgroundTint(context, R.color.gray_10)

        return ActionSheetButtonModel(
            buttonText,
            buttonTextColorStateList,
            buttonBackgroundTintStateList,
            isTertiary = true,
            onClick = {
                view?.dismiss()
            }
        )
    }

    /**
     * The disabled default is gray_80, so a disabled button's text is gray_80 at reduced alpha
     * rather than a separate colour.
     */
    protected fun getButtonTextColor(
        context: Context,
        @ColorRes enabledState: Int,
        @ColorRes disabledState: Int = R.color.gray_80
    ): ColorStateList {
        return getEnabledDisabledColorStateList(context, enabledState, disabledState)
    }

    /**
     * A button's text colours for one colour resource: faded while the button is disabled.
     */
    protected fun createTextColor(context: Context, @ColorRes color: Int): ColorStateList =
        getEnabledDisabledColorStateList(context, color, color)

    /**
     * The disabled default is gray_10, drawn at reduced alpha like every disabled colour here.
     */
    protected fun getButtonBackgroundTint(
        context: Context,
        @ColorRes enabledState: Int,
        @ColorRes disabledState: Int = R.color.gray_10
    ): ColorStateList {
        return getEnabledDisabledColorStateList(context, enabledState, disabledState)
    }

    /**
     * A button's background tint for a colour value (such as the branding toolbar colour) rather
     * than a resource: that colour while enabled, faded grey while disabled.
     */
    protected fun getButtonTintFromToolbarColor(context: Context, color: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
            intArrayOf(color, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.gray_10), 66))
        )

    /**
     * ColorStateList uses the first state set that matches, and -state_enabled matches when the
     * enabled state is absent, so the enabled colour must come first.
     */
    private fun getEnabledDisabledColorStateList(
        context: Context,
        @ColorRes enabledState: Int,
        @ColorRes disabledState: Int
    ): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        // Alpha 66 of 255 is about 26% opacity and replaces the resource colour's own alpha; for
        // example, opaque 0xFF202020 becomes 0x42202020.
        val disabledColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, disabledState), 66)
        val colors = intArrayOf(
            ContextCompat.getColor(context, enabledState),
            disabledColor
        )
        return ColorStateList(states, colors)
    }

    /**
     * Subclasses override this to show item types other than devices.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> = listOf(DeviceDelegate())

    override fun getExtraItems(): List<AdapterDelegate<out Any, *>> = emptyList()

    override fun getCurrentPageFlow(): Pair<Int?, Int?>? = null

    override fun getInitialPage(): Int = 0

    override fun getHeaderView(): UiText? = null

    /**
     * Small devices in landscape get the compact layout.
     */
    override fun shouldUseCompactLayout(): Boolean = isSmallLandscape()

    override fun isSwipeDismissEnabled(): Boolean = true

    /**
     * Null here means no extra action is run when the sheet is dismissed.
     */
    override fun getDismissAction(): (() -> Unit)? = null

    /**
     * Empty so that subclasses override only the callbacks they need.
     */
    override fun onDismissed() {
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
    }

    private fun isSmallLandscape(): Boolean {
        // With no host resources the compact layout is never used.
        val resources = hostResources ?: return false
        // Both conditions are required: the boolean resource can differ by resource configuration,
        // and the orientation is read at call time, so the result changes after rotation.
        return resources.getBoolean(R.bool.action_sheet_small_device) && resources.configuration.orientation == ORIENTATION_LANDSCAPE
    }

    companion object {
        /**
         * Intent key under which putCurrentPageExtra stores the page number.
         */
        private const val EXTRA_ACTION_SHEET_CURRENT_PAGE = "EXTRA_ACTION_SHEET_CURRENT_PAGE"
    }
}
