/*
 * Shows a cancelable custom-view dialog with the pick-your-adventure layout on a rounded
 * background, offering two choices: create profile reports result code 10011 and send invite
 * reports 10012, each then dismissing, while the close icon dismisses without a result.
 * newInstance builds it through the nested Builder with the given listener and request code.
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

class PickYourAdventureDialogFragment : BaseDialogFragment() {



    override fun getTitleResId(): Int = 0;


    override fun inflateContent(parent: ViewGroup): View {
        // attachToRoot is false, so parent supplies only layout params and the view comes back
        // unattached.
        return layoutInflater.inflate(R.layout.my_circle_pick_your_adventure_layout, parent, false);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.rectangle_rounded_corner);

        // These lookups run right after super.onCreateDialog, so all three ids must already be in
        // the dialog's content or the setOnClickListener call throws.
        dialog.findViewById<ImageView>(R.id.close_icon).setOnClickListener { onCloseClick(dialog, it) }
        dialog.findViewById<ActionButton>(R.id.create_profile_button).setOnClickListener { onCreateProfileClick(this, it) }
        dialog.findViewById<ActionButton>(R.id.send_invite_button).setOnClickListener { onSendInviteClick(this, it) }

        return dialog;
    }

    private fun onCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    private fun onCreateProfileClick(fragment: PickYourAdventureDialogFragment, view: View) {
        // The listener can tell the two choices apart only by this code, so it has to differ from
        // the 10012 sent by send invite.
        fragment.sendResultAndDismiss(10011);
    }

    private fun onSendInviteClick(fragment: PickYourAdventureDialogFragment, view: View) {
        fragment.sendResultAndDismiss(10012);
    }

    class Builder(listener: DialogListener, requestCode: Int) :
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode) {

        override fun createFragment(): PickYourAdventureDialogFragment {
            return PickYourAdventureDialogFragment();
        }

    }

    companion object {

        fun newInstance(listener: DialogListener, requestCode: Int): AlarmDialogFragmentNew {
            val builder: AlarmDialogFragmentNew.AlarmDialogFragmentBuilder = Builder(listener, requestCode)
                    .setCustomView(true)
                    .setCancelable(true)

            // The cast throws ClassCastException if build() returns anything other than an
            // AlarmDialogFragmentNew.
            return builder.build() as AlarmDialogFragmentNew;
        }
    }

}
