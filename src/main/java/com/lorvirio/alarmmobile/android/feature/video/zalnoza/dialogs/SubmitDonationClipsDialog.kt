/*
 * Shows a dialog that asks the user to confirm donating some clips, with thumbs-up/down quality
 * feedback and a comment field. newInstance puts the clip count, earlier feedback and comment into
 * the arguments. onCreateDialog reads them back, or reads the saved state after recreation, and
 * rebuilds the view and the selection. Pressing the positive button or the terms text writes the
 * current feedback and comment into an "extra_args" bundle inside the arguments.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import compat.ContextColors
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.res.ColorRes
import app.res.StringRes
import androidx.core.os.BundleCompat
import app.resources2.PluralIds
import app.resources2.StringResources
import app.util4.StringUtils as HtmlUtils
import app.util4.StringUtils
import app.camera.presentation.SignalQuality
import app.ui.binding2.SubmitDonationClipsDialogBinding

class SubmitDonationClipsDialog : AlarmDialogFragmentNew() {
	private var numClips = 0
	private var commentsEditText: EditText? = null
	private var thumbsUpButton: ToggleButtonAnimator? = null
	private var thumbsDownButton: ToggleButtonAnimator? = null

	/**
	 * Bundle.getString with a default returns "" for a missing or null comment, so the !! below
	 * does not fail; a missing feedback value becomes SignalQuality.NONE.
	 */
	private fun readArguments(args: Bundle): View {
		numClips = args.getInt(NUM_CLIPS, 0)
		val comments = args.getString(CLIP_QUALITY_COMMENTS, "")
		val feedbackEnum = BundleCompat.getSerializable(
			args,
			CLIP_QUALITY_FEEDBACK,
			SignalQuality::class.java
		)

		return createFeedbackView(numClips, feedbackEnum ?: SignalQuality.NONE, comments!!)
	}

	private fun createFeedbackView(
		numClips: Int,
		clipQualityFeedbackEnum: SignalQuality,
		clipQualityComments: String
	): View {
		val binding = SubmitDonationClipsDialogBinding.inflate(layoutInflater)
		binding.desc.text = resources.getQuantityString(PluralIds.donation_clips_dialog_desc, numClips)

		bindTermsLink(binding)
		bindFeedbackButtons(binding, clipQualityFeedbackEnum)

		// Kept in a field so saveFeedbackState can read the user's edited text later.
		commentsEditText = binding.comments
		binding.comments.setText(clipQualityComments)

		return binding.root
	}

	private fun bindTermsLink(binding: SubmitDonationClipsDialogBinding) {
		binding.shortTerms.text =
			HtmlUtils.fromHtml(getString(StringResources.donation_clips_dialog_short_terms))
		// The tap runs onTermsClicked, which saves the feedback and finishes the dialog through
		// submitAndDismiss.
		binding.shortTerms.setOnClickListener { view: View ->
			onTermsClicked(
				this,
				view
			)
		}
	}

	private fun bindFeedbackButtons(
		binding: SubmitDonationClipsDialogBinding,
		clipQualityFeedbackEnum: SignalQuality
	) {
		val defaultColor =
			ContextColors.getColor(requireContext(), ColorRes.button_gray_light)
		val selectedColorGreen =
			ContextColors.getColor(requireContext(), ColorRes.adc_accent_green)
		val selectedColorRed =
			ContextColors.getColor(requireContext(), ColorRes.adc_accent_red)

		this.thumbsUpButton = ToggleButtonAnimator(
			binding.thumbsUpButton, selectedColorGreen,
			defaultColor
        )
		this.thumbsDownButton =  ToggleButtonAnimator(
			binding.thumbsDownButton, selectedColorRed,
			defaultColor
        )
		// Both buttons are built before either is wired, since each registers the other as its
		// listener and the !! needs it non-null.
		thumbsUpButton?.setListener(thumbsDownButton!!)
		thumbsDownButton?.setListener(thumbsUpButton!!)

		// Show the previously clicked button if we are restoring the state
		if (clipQualityFeedbackEnum == SignalQuality.GOOD) {
			thumbsUpButton?.toggle()
		} else if (clipQualityFeedbackEnum == SignalQuality.BAD) {
			thumbsDownButton?.toggle()
		}
	}

	private fun submitAndDismiss() {
		persistFeedbackArgs()
		// Feedback is persisted first so the arguments already hold it when the result is sent.
		sendResultAndDismiss(4)
	}

	private fun saveFeedbackState(extraArgs: Bundle) {
		// Copied to locals so the null checks hold for the whole block; after onDestroyView these
		// are null and their keys are left unwritten.
		val comments = commentsEditText
		if (comments != null) {
			val commentsText = comments.getText().toString()

			// Comments are cut to at most 100 characters
			val commentsMessage =
				if (commentsText.length > 100) StringUtils.truncate(
					commentsText,
					100
				) else commentsText

			extraArgs.putString(CLIP_QUALITY_COMMENTS, commentsMessage)
		}

		val bad = thumbsDownButton
		val good = thumbsUpButton
		if (bad != null && good != null) {
			// Thumbs up wins if both report selected; with neither selected NONE is stored, so
			// clearing a choice overwrites an earlier GOOD or BAD.
			var feedback = SignalQuality.NONE

			if (good.isSelected()) {
				feedback = SignalQuality.GOOD
			} else if (bad.isSelected()) {
				feedback = SignalQuality.BAD
			}

			extraArgs.putSerializable(CLIP_QUALITY_FEEDBACK, feedback)
		}
	}

	private fun persistFeedbackArgs() {
		// Reuses any existing extra_args bundle so keys already there survive, then puts it back.
		// Without arguments the values go into a new bundle that is not kept.
		val extraArgs = arguments?.getBundle("extra_args") ?: Bundle()

		saveFeedbackState(extraArgs)
		arguments?.putBundle("extra_args", extraArgs)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		commentsEditText = null
		thumbsUpButton = null
		thumbsDownButton = null
	}

	override fun onPositiveButton() {
		// Save the feedback state for user feedback
		persistFeedbackArgs()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		saveFeedbackState(outState)
		// Saved because onCreateDialog reads only one bundle, the saved state when present, and
		// readArguments would otherwise fall back to 0.
		outState.putInt(NUM_CLIPS, numClips)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = MaterialDialog.Builder(requireActivity())

		val args = savedInstanceState ?: this.arguments

		if (args != null) {
			dialog.customView(readArguments(args), true)

			// Buttons always come from the arguments, since onSaveInstanceState here adds no
			// button keys to the saved state.
			applyButtons(this.arguments, dialog)
		}

		return dialog.build()
	}

	companion object {
		private const val CLIP_QUALITY_FEEDBACK = "CLIP_QUALITY_FEEDBACK"
		private const val CLIP_QUALITY_COMMENTS = "CLIP_QUALITY_COMMENTS"
		private const val NUM_CLIPS = "NUM_CLIPS"

		fun newInstance(
			tag: String?,
			requestCode: Int,
			numClips: Int,
			clipQualityFeedbackEnum: SignalQuality?,
			clipQualityComments: String?
		): SubmitDonationClipsDialog {
			val fragment = SubmitDonationClipsDialog()
			val args = Bundle()
			args.putString("tag", tag)
			args.putInt("request_code", requestCode)
			args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.tfa_dialog_submit)
			args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel)
			args.putInt(NUM_CLIPS, numClips)
			args.putSerializable(CLIP_QUALITY_FEEDBACK, clipQualityFeedbackEnum)
			args.putString(CLIP_QUALITY_COMMENTS, clipQualityComments)

			fragment.setArguments(args)
			return fragment
		}

		private fun onTermsClicked(dialog: SubmitDonationClipsDialog, view: View) {
			dialog.submitAndDismiss()
		}
	}
}
