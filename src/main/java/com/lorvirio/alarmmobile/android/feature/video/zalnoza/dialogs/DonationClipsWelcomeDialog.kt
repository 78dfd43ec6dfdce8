package com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs

import android.app.Dialog
import android.os.Bundle
import app.res.StringRes
import app.ui.binding2.DonationClipsWelcomeDialogBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

/**
 * Welcomes the user to donating clips: the welcome layout (title, text and picture) with one
 * button, whose result goes to the listener tag and request code, as the submit dialog beside it.
 */
class DonationClipsWelcomeDialog : AlarmDialogFragmentNew() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = MaterialDialog.Builder(requireActivity())
			.customView(DonationClipsWelcomeDialogBinding.inflate(layoutInflater).root, true)
		applyButtons(arguments, dialog)
		return dialog.build()
	}

	companion object {
		fun newInstance(tag: String?, requestCode: Int): DonationClipsWelcomeDialog {
			val args = Bundle()
			args.putString("tag", tag)
			args.putInt("request_code", requestCode)
			args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay)
			return DonationClipsWelcomeDialog().apply { setArguments(args) }
		}
	}
}
