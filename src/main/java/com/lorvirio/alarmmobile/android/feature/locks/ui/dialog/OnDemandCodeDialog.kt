/*
 * Shows an on-demand code in a MaterialDialog whose only button dismisses it. create() stores the
 * title, message and code under string keys in the fragment arguments, along with the colour
 * arguments. onCreateDialog inflates the layout and copies those strings into its views through
 * bindArguments. It then colours the dismiss button from the "action_color" argument. Every
 * dismissal, including the one forced in onPause, calls the listener set through
 * setDemandCodeListener, so that listener has to be set before the dialog can close.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.feature.locks.ui.view.OnDemandCodeView
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import ui.dialog.DialogActionListener
import app.res.StringRes
import app.resources2.LayoutIds
import app.resources2.ViewIds

/**
 * Dialog for displaying an On Demand Code
 */
class OnDemandCodeDialog : AlarmDialogFragmentNew() {
    /**
     * Runs for every instance, including ones not built through create. It passes a fresh empty
     * Bundle to putColorArgs.
     */
    init {
        putColorArgs(Bundle())
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated without a parent because MaterialDialog hosts it as a custom view.
        val rootView = LayoutInflater.from(activity).inflate(LayoutIds.on_demand_code_dialog, null)
        val arguments = arguments
        // Views are populated only when arguments exist. The builder below still calls
        // requireArguments, which throws IllegalStateException when there are none.
        if (arguments != null) {
            bindArguments(rootView, arguments)
        }
        
        // The button text is the generic dismiss string, not the positiveButtonKey value that
        // create stores.
        return MaterialDialog
            .Builder(requireContext())
            .customView(rootView, false)
            .positiveColor(requireArguments().getInt("action_color"))
            .positiveText(StringRes.generic_dialog_dismiss)
            .build()
    }
    
    /**
     * Populates the passed in view with its content from the bundle.
     *
     * @param viewParentGroup Parent view group in which the dialog is contained.
     * @param args            The dialog arguments bundle.
     */
    private fun bindArguments(viewParentGroup: View, args: Bundle) {
        (viewParentGroup.findViewById<View>(ViewIds.odc_dialog_title) as AlarmTextView).text =
            args.getString("title_string")
        (viewParentGroup.findViewById<View>(ViewIds.odc_dialog_description) as AlarmTextView).text =
            args.getString("message_string")
        (viewParentGroup.findViewById<View>(ViewIds.temporary_access_code) as OnDemandCodeView).setDisplayCode(
            args.getString(
                "on_demand_code"
            )
        )
    }
    
    /**
     * Must be called before the dialog is dismissed. onDismiss reads the lateinit listener, and
     * reading it unset throws UninitializedPropertyAccessException.
     */
    fun setDemandCodeListener(demandCodeDialogListener: DialogActionListener) {
        onDemandCodeDialogListener = demandCodeDialogListener
    }
    
    /**
     * The listener receives the dialog before the base class finishes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDemandCodeDialogListener.onDialogAction(dialog)
        super.onDismiss(dialog)
    }
    
    /**
     * The dialog does not outlive a pause such as the app going to the background. Dismissing here
     * also runs onDismiss and therefore the listener.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
    
    private lateinit var onDemandCodeDialogListener: DialogActionListener
    
    companion object {
        /**
         * Creates a new instance of this class.
         *
         * @param title       The dialog title.
         * @param message     The dialog message.
         * @param onDemandCode The On Demand Code.
         * @return the dialog
         */
        @JvmStatic
        fun create(
            title: String,
            message: String,
            onDemandCode: String,
        ): OnDemandCodeDialog {
            // The argument keys written here must match the keys read by bindArguments.
            val dialogFragment = OnDemandCodeDialog()
            val args = Bundle()
            args.putString("title_string", title)
            args.putString("message_string", message)
            args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay)
            args.putString("on_demand_code", onDemandCode)
            dialogFragment.putColorArgs(args)
            return dialogFragment
        }
    }
}
