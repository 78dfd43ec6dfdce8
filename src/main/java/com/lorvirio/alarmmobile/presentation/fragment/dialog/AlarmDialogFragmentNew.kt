package com.lorvirio.alarmmobile.presentation.fragment.dialog

import com.lorvirio.alarmmobile.android.R
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.core2.AppHolder
import app.dialog.DialogListener
import branding.Branding
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import permissions6.PermissionCheck

/**
 * This class will create, show, and return results from the supplied dialog.
 */
open class AlarmDialogFragmentNew : BaseAlarmDialogFragment() {

    /**
     * When args is null the colors are skipped and null is still passed on to the base.
     */
    override fun setArguments(args: Bundle?) {
        args?.apply {
            putInt("action_color", createProvider().getActionColor(context))
            putInt("accent_color", createProvider().getToolbarColor(context))
        }
        super.setArguments(args)
    }

    /** The name its dialogs call [setArguments] by. */
    fun putColorArgs(args: Bundle?) = setArguments(args)

    /**
     * When the font scale is above 1.0, lets the visible dialog buttons wrap their text.
     * Above 1.3 the buttons are additionally stretched to full width and stacked vertically.
     */
    override fun onStart() {
        super.onStart()
        // 1.0 is the default scale. For example, 1.15 only lets the buttons wrap, while 1.5 also
        // stacks them.
        val fontScale = resources.configuration.fontScale
        if (fontScale > 1.0f) {
            dialog?.let { dialog -> postFontScaleAdjust(dialog, fontScale) }
        }
    }

    /**
     * Post [adjustButtonsForFontScale] to the dialog's root view queue so it
     * runs after the first layout pass, at which point button positions are known.
     */
    private fun postFontScaleAdjust(dialog: Dialog, fontScale: Float) {
        // Without a window or decor view nothing is posted, so the buttons keep their default
        // single-line layout.
        dialog.window?.decorView?.post {
            adjustButtonsForFontScale(fontScale, dialog)
        }
    }

    /**
     * Applies the font scale adjustment to each visible button [TextView] inside [dialog].
     */
    private fun adjustButtonsForFontScale(fontScale: Float, dialog: Dialog) {
        // IDs not found in this dialog are dropped and hidden buttons are ignored. The bar
        // orientation below is taken from the first visible button's parent only.
        val buttons = DEFAULT_BUTTON_IDS
            .mapNotNull { id -> dialog.findViewById<TextView>(id) }
            .filter { it.visibility == View.VISIBLE }
        if (buttons.isEmpty()) return

        // Allow wrapping for every visible button so text never cuts off.
        val isLargeFontAndButtonsCramped = fontScale > 1.3f
        buttons.forEach { tv ->
            tv.isSingleLine = false
            tv.ellipsize = null
            // At large font scales, stretch each button so the button bar can stack them vertically.
            if (isLargeFontAndButtonsCramped) {
                tv.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Reassigning the params makes the view request a new layout. Changing width and
                // height in place does not.
                tv.layoutParams = tv.layoutParams
            }
        }
        
        // Switch the parent button bar to VERTICAL to stack them when they wrap
        if (isLargeFontAndButtonsCramped) {
            (buttons.first().parent as? LinearLayout)?.orientation = LinearLayout.VERTICAL
        }
    }

    protected fun createColorScheme(): AlarmAppContract {
        return AppHolder().getAppInstance()
    }

    /**
     * Uses a new SystemGroupStoreDelegate on every call.
     */
    fun checkPermission(permissionChecker: PermissionCheck): Boolean = SystemGroupStoreDelegate().checkPermission(permissionChecker)

    /**
     * We are using Builder pattern in this Class to create instances arguments which would be necessary to show up an alert dialog.
     *
     * @constructor Creates an object.
     * @param listener A Callback to listening to user actions on the dialog.
     * @param requestCode Request code identifying the response of the dialog selection.
     */
    open class AlarmDialogFragmentBuilder : BaseAlarmDialogFragment.Builder<AlarmDialogFragmentBuilder, AlarmDialogFragmentNew> {

        // Text color and dealer id are read once, when the builder is constructed.
        constructor(listener: DialogListener, requestCode: Int)
            : super(listener, requestCode, createProvider().getToolbarTextColor(), createProvider().getDealerId())

        constructor(listenerTag: String?, requestCode: Int)
            : super(listenerTag, requestCode, createProvider().getToolbarTextColor(), createProvider().getDealerId())

        protected override fun createFragment(): AlarmDialogFragmentNew = AlarmDialogFragmentNew()
    }

    companion object {

        /**
         * Button IDs managed by MaterialDialogs.
         */
        private val DEFAULT_BUTTON_IDS = listOf(
            R.id.buttonDefaultPositive,
            R.id.buttonDefaultNegative,
            R.id.buttonDefaultNeutral,
        )

        /**
         * Returns a new BrandingDelegate on each call; nothing is cached.
         */
        private fun createProvider(): Branding {
            return BrandingDelegate()
        }
    }
}
