/*
 * Runs the TV sign-in screen as the view that a TvLoginPresenter drives through the TvLoginView
 * callbacks. onCreate wires up views and dialogs, sizes the QR code to a third of the screen width
 * and then starts the presenter. onResume passes the presenter the login controller's seamless
 * token. The presenter then shows a verification code with a matching QR code, offers
 * retry-or-exit dialogs when fetching fails or the code expires, and reports login errors. Opening
 * live TV is launched for a result, and that result either finishes this screen or uncovers it
 * again.
 */
package com.lorvirio.alarmmobile.android.tv.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import presenter.TvLoginPresenter
import loginresources.LoginStringResources
import resources.IdResources
import resources.LayoutResources
import resources.StringResources
import dialogs.DialogFactory
import app.util2.getScreenWidth
import toast.ToastUtils
import app.util4.Logger2
import com.lorvirio.alarmmobile.barcode.utils.BarcodeUtils
import commonresources.CommonStringResources
import dialog.DialogConfig
import loginview.TvLoginView
import kotlin.system.exitProcess

class TvLoginActivity : BaseTvActivity(), TvLoginView {

	/**
	 * Holds -1 until onCreate sets it to a third of the screen width. For example, a
	 * 1920-pixel-wide screen gives 640, and the QR bitmap is 640 by 640.
	 */
	private var qrCodeSize: Int = -1
	private lateinit var stepOneTextView: TextView
	private lateinit var verificationCodeTextView: TextView
	private lateinit var qrCodeProgressBar: ProgressBar
	private lateinit var loginScreenCovering: View
	private lateinit var qrCodeImageView: ImageView

	private lateinit var presenter: TvLoginPresenter
	private lateinit var loginDialog: Dialog
	private lateinit var retryGetCodeDialog: Dialog
	private lateinit var codeExpiredDialog: Dialog

	/**
	 * Receives the result of the live TV activity started by openLiveTv. A result code of 100
	 * finishes this activity, and any other result removes the covering so the login screen can be
	 * used again.
	 */
	private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == 100) {
			finish() //close login screen
		} else {
			loginScreenCovering.visibility = View.GONE
		}
	}

	/**
	 * Always uncovers the screen and hides the progress dialog before reporting. Codes 4 and 101
	 * get their own messages. Code 1 shows the bad-credentials message for a seamless login and a
	 * session-ended toast otherwise. Every other code shows a generic error.
	 */
	override fun showLoginError(loginResult: Int, isSeamless: Boolean) {
		Logger2.logInfo("Login failed; loginResult=$loginResult")
		runOnMain {
			loginScreenCovering.visibility = View.GONE
			hideLoginDialog()
			when (loginResult) {
				4 -> showMessage(StringResources.login_dialog_bad_credentials)
				101 -> showMessage(StringResources.login_toast_missing_agreements)
				1 -> {
					if (isSeamless) {
						showMessage(StringResources.login_dialog_bad_credentials)
					} else {
						ToastUtils.showToast(this, StringResources.generic_dialog_session_ended)
					}
				}
				else -> showMessage(StringResources.login_dialog_error)
			}
		}
	}

	/**
	 * Covers the screen along with showing the dialog. The dialog cannot be cancelled, so the
	 * screen stays blocked until the dialog is hidden, an error is shown or a live TV result
	 * arrives.
	 */
	override fun showLoginDialog() {
		loginScreenCovering.visibility = View.VISIBLE
		loginDialog.show()
	}

	override fun hideLoginDialog() {
		runOnMain {
			// Hides rather than dismisses, so the same dialog can be shown again. onStop does the
			// dismissing.
			loginDialog.hide()
		}
	}

	override fun cancelPendingLogin() {
		alarmApplication.getLoginController().cancelPendingLogin()
	}

	override fun setQrCodeVisible(visible: Boolean) {
		runOnMain {
			qrCodeImageView.visibility = if (visible) View.GONE else View.VISIBLE
			qrCodeProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
		}
	}

	override fun showLoginCode(code: String?, url: String?) {
		runOnMain {
			// Does nothing unless both the code and the url are present.
			if (code != null && url != null) {
				verificationCodeTextView.setText(code)

				//show QR Code
				val newString = buildString {
					// The QR code encodes a fixed base address with the presenter's url appended,
					// not the url alone.
					append("https://www.portal.example")
					append(url)
				}
				val qrcodeImage = BarcodeUtils.getQRCodeBitmapFromUrl(newString, qrCodeSize, qrCodeSize, 1)
				qrCodeImageView.setImageBitmap(qrcodeImage)
				setQrCodeVisible(false)
			}
		}
	}

	override fun showRetryGetCodeDialog() {
		runOnMain {
			if (!isFinishing) {
				retryGetCodeDialog.show()
			}
		}
	}

	override fun showCodeExpiredDialog() {
		runOnMain {
			if (!isFinishing) {
				codeExpiredDialog.show()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.tv_activity_login)
		stepOneTextView = findViewById(IdResources.activate_tv_step_1_text)
		verificationCodeTextView = findViewById(IdResources.activate_tv_verification_code)
		qrCodeProgressBar = findViewById(IdResources.qr_code_progress_bar)
		loginScreenCovering = findViewById(IdResources.login_covering)
		qrCodeImageView = findViewById(IdResources.tv_login_qr_code)

		presenter = TvLoginPresenter(this, alarmApplication)

		loginDialog = Dialog(this)
		loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		loginDialog.setCancelable(false) //don't allow the user to cancel dialog
		loginDialog.setContentView(LayoutResources.tv_progress_dialog)

		// Both dialogs follow the same pattern. Retry asks the presenter for a new code and
		// dismisses the dialog, and exit ends the whole process. The lambda can use
		// retryGetCodeDialog because the field is assigned before any button can be clicked.
		retryGetCodeDialog = DialogFactory.createDialog(DialogConfig(
			window.decorView,
			messageText = getString(CommonStringResources.alert_dialog_request_failed),
			positiveButtonText = getString(LoginStringResources.launch_retry_seamless_login_button_positive),
			positiveButtonAction = {
				presenter.requestNewCode()
				retryGetCodeDialog.dismiss()
			},
			negativeButtonText = getString(LoginStringResources.exit),
			negativeButtonAction = { exitProcess(0) }
		))

		codeExpiredDialog = DialogFactory.createDialog(DialogConfig(
			window.decorView,
			messageText = getString(StringResources.tv_login_code_expired),
			positiveButtonText = getString(LoginStringResources.launch_retry_seamless_login_button_positive),
			positiveButtonAction = {
				presenter.requestNewCode()
				codeExpiredDialog.dismiss()
			},
			negativeButtonText = getString(LoginStringResources.exit),
			negativeButtonAction = { exitProcess(0) }
		))

		// The step text is HTML and is rendered in legacy mode.
		stepOneTextView.text = HtmlCompat.fromHtml(getString(StringResources.tv_login_activate_step_one_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
		qrCodeSize = getScreenWidth() / 3
		// Started last because the presenter may call back into view methods that use the lateinit
		// fields and qrCodeSize set above.
		presenter.start()
	}

	override fun onResume() {
		super.onResume()
		// Skips resuming the presenter once the activity is finishing.
		if (!isFinishing) {
			presenter.resume(alarmApplication.getLoginController().getSeamlessToken())
		}
	}

	override fun onStop() {
		runOnMain {
			// A finishing activity always drops its progress dialog, even a hidden one. A stopped
			// one drops it if showing.
			if (isFinishing || loginDialog.isShowing) {
				loginDialog.dismiss()
			}
		}
		super.onStop()
	}

	/**
	 * Hands the token straight to the login controller. The outcome comes back through the other
	 * view callbacks.
	 */
	override fun loginWithSeamlessToken(tellaDorToken: String) {
		alarmApplication.getLoginController().loginWithToken(tellaDorToken)
	}

	override fun openLiveTv() {
		runOnMain {
			val intent = Intent(this, LiveTvVideoActivity::class.java)
			// Launched through the registered launcher so that its result reaches the callback
			// above.
			activityResultLauncher.launch(intent)
		}
	}

	companion object
}
