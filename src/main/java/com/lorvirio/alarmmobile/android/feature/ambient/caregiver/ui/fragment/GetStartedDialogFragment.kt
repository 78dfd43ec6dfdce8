/*
 * Shows a cancelable custom-view dialog with the get-started layout on a rounded background, where
 * the close icon only dismisses it and the lets-go button reports result code 4 before dismissing.
 * Callers create it through newInstance, which hands the listener and request code to the Builder
 * and builds the fragment.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lorvirio.alarmmobile.commonui.view.ActionButton
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment
import app.dialog.DialogListener
import resources.R

class GetStartedDialogFragment : BaseDialogFragment() {

    override fun getTitleResId(): Int = 0;


    override fun inflateContent(parent: ViewGroup): View {
        // attachToRoot is false, so parent supplies only layout params and the view comes back
        // unattached.
        return layoutInflater.inflate(R.layout.my_circle_get_started_layout, parent, false);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.rectangle_rounded_corner);

        // These lookups run right after super.onCreateDialog, so both ids must already be in the
        // dialog's content or the setOnClickListener call throws.
        dialog.findViewById<ImageView>(R.id.close_icon).setOnClickListener { onCloseClick(dialog, it) }
        dialog.findViewById<ActionButton>(R.id.lets_go_button).setOnClickListener { onLetsGoClick(this, it) }

        return dialog;
    }

    private fun onCloseClick(dialog: Dialog, view: View) {
        // Unlike the lets-go button, this path sends no result code.
        dialog.dismiss()
    }


    private fun onLetsGoClick(fragment: GetStartedDialogFragment, view: View) {
        fragment.sendResultAndDismiss(4);
    }

    class Builder(listener: DialogListener, requestCode: Int) :
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode) {

        override fun createFragment(): GetStartedDialogFragment {
            return GetStartedDialogFragment();
        }

    }


    companion object {

        fun newInstance(listener: DialogListener, requestCode: Int): AlarmDialogFragmentNew {
            val builder: AlarmDialogFragmentNew.AlarmDialogFragmentBuilder = Builder(listener, requestCode)
                    .setCustomView(true)
                    .setCancelable(true)

            return builder.build() as AlarmDialogFragmentNew;
        }
    }

}
