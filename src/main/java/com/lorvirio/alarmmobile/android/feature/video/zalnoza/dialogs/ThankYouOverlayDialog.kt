/*
 * Shows a transparent, full-screen thank-you dialog that plays a confetti GIF once and closes
 * itself. A Timer created in onStart dismisses the dialog two seconds later. onPause cancels that
 * timer and dismisses at once, and a failed GIF load dismisses the dialog as soon as Glide reports
 * the failure.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import app.resources2.MapStyleResources
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.util.Timer
import java.util.TimerTask
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import app.ui.binding2.ThankYouDialogBinding

class ThankYouOverlayDialog : AlarmDialogFragmentNew() {
	private lateinit var dismissTimer: Timer

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog =  Dialog(requireActivity())
		dialog.getWindow()?.apply {
			// The no-title feature must be requested before setContentView below, or Android
			// rejects the request.
			requestFeature(Window.FEATURE_NO_TITLE)
			setBackgroundDrawableResource(android.R.color.transparent)
		}

		val thankYouDialog = ThankYouDialogBinding.inflate(layoutInflater)

		dialog.setContentView(thankYouDialog.root)

		loadConfettiGif(dialog, thankYouDialog.thankYouGif)

		return dialog
	}

	override fun onResume() {
		super.onResume()
		// Set in onResume, after the window is shown, so it stretches to full screen instead of
		// keeping the dialog's default size.
		dialog?.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	override fun onPause() {
		super.onPause()
		// purge drops the cancelled task from the queue; each onStart makes a new Timer, because a
		// cancelled Timer cannot schedule again.
		dismissTimer.cancel()
		dismissTimer.purge()

		dialog?.dismiss()
	}

	override fun onStart() {
		super.onStart()

		dialog?.also {
			dismissTimer = Timer()
			scheduleAutoDismiss(it, dismissTimer)
		}
	}

	private fun loadConfettiGif(dialog : Dialog, gifImageView: ImageView) {
		Glide.with(this)
			.asGif()
			.load(MapStyleResources.confetti)
			.apply(RequestOptions.skipMemoryCacheOf(true))
			.listener(GifLoadListener(dialog))
			.into(gifImageView)
	}

	private fun scheduleAutoDismiss(dialog: Dialog, timer: Timer) {
		timer.schedule(DismissTask(dialog), 2000L)
	}

	private class GifLoadListener(private val dialog: Dialog?) : RequestListener<GifDrawable> {
		override fun onLoadFailed(
			e: GlideException?,
			model: Any?,
			target: Target<GifDrawable>,
			isFirstResource: Boolean
		): Boolean {
			dialog?.apply {
				if (isShowing()) {
					dismiss()
				}
			}

			// Returning false lets Glide go on with its normal failure handling for the target.
			return false
		}

		override fun onResourceReady(
			resource: GifDrawable,
			model: Any,
			target: Target<GifDrawable>?,
			dataSource: DataSource,
			isFirstResource: Boolean
		): Boolean {
			// Play the confetti animation only once
			resource.setLoopCount(1)

			// Returning false lets Glide still set the GIF into the image view.
			return false
		}
	}

	private class DismissTask(private val dialog: Dialog) : TimerTask() {
		/**
		 * Runs on the Timer's background thread; the isShowing check skips a dialog that is
		 * already closed.
		 */
		override fun run() {
			if (dialog.isShowing) {
				dialog.dismiss()
			}
		}
	}

	companion object {
		fun newInstance(): ThankYouOverlayDialog {
			return ThankYouOverlayDialog()
		}
	}
}
