package presenter

import android.os.Handler
import android.os.Looper
import app.ambient.data2.SessionManager2
import app.security.ResultCallback
import app.torvavio.RequestClient
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.tv.web.request.GetCodeBasedLoginInfoRequest
import com.lorvirio.alarmmobile.android.tv.web.request.VerifyCodeBasedLoginRequest
import com.lorvirio.alarmmobile.android.tv.web.response.CodeBasedLoginInfoResponse
import com.lorvirio.alarmmobile.android.tv.web.response.VerifyCodeBasedLoginResponse
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import login.LoginController
import loginview.TvLoginView
import verification.VerifiedStatus

/**
 * Drives the TV's sign-in: fetches a verification code, shows it, and asks every few seconds whether the user has
 * confirmed it on another device; a confirmed code gives a seamless login token, and the login with it opens the live
 * TV screen. A remembered sign-in's token skips the code. Replies reach the view on the main thread.
 */
class TvLoginPresenter(private val view: TvLoginView, application: AlarmApplication) : LoginController.LoginListener {

    private val handler = Handler(Looper.getMainLooper())
    private val requestClient: RequestClient = SessionManager2()
    private val loginController: LoginController = application.getLoginController()

    /** The code being shown and asked about, or null when none is. */
    private var code: String? = null
    private var expiration: Long = 0
    /** True while a code is being fetched or shown, false once a login has started. */
    private var awaitingCode = false
    private var isSeamlessLogin = false
    private var loginToken: String? = null
    /** The remembered token that a login refused, not tried again. */
    private var refusedToken: String? = null

    private val pollVerification = Runnable { verifyCode() }

    fun start() {
        loginController.listener = this
        requestNewCode()
    }

    /**
     * With a remembered sign-in's token, signs in with it in place of the code; without one, fetches a code unless one
     * is already on its way or shown.
     */
    fun resume(seamlessToken: String?) {
        if (seamlessToken != null && seamlessToken != refusedToken) {
            stopPolling()
            isSeamlessLogin = true
            login(seamlessToken)
        } else if (!awaitingCode) {
            requestNewCode()
        }
    }

    fun requestNewCode() {
        stopPolling()
        awaitingCode = true
        view.cancelPendingLogin()
        view.setQrCodeVisible(true)
        val request = GetCodeBasedLoginInfoRequest()
        request.setListener(onMainThread(::onCodeReceived))
        requestClient.submitRequest(request)
    }

    private fun onCodeReceived(response: CodeBasedLoginInfoResponse?) {
        if (!awaitingCode) {
            return
        }
        if (response == null) {
            view.showRetryGetCodeDialog()
            return
        }
        code = response.verificationCode
        expiration = DateUtils2.parseGmtXmlDate(response.expirationDate)?.time ?: 0
        view.showLoginCode(response.verificationCode, response.verificationUrl)
        handler.postDelayed(pollVerification, POLL_INTERVAL_MILLIS)
    }

    private fun verifyCode() {
        val code = code ?: return
        if (System.currentTimeMillis() > expiration) {
            onVerification(code, VerifiedStatus.EXPIRED, null)
            return
        }
        val request = VerifyCodeBasedLoginRequest(code)
        // A failed check (no reply) is tried again at the next poll, while the code lasts.
        request.setListener(onMainThread<VerifyCodeBasedLoginResponse> { result ->
            onVerification(code, result?.verifiedStatus ?: VerifiedStatus.NOT_VERIFIED, result?.tellaDorToken)
        })
        requestClient.submitRequest(request)
    }

    private fun onVerification(checkedCode: String, status: VerifiedStatus, tellaDorToken: String?) {
        // A reply about a code that no longer stands (a new one was asked for, or a login began) is dropped.
        if (checkedCode != code) {
            return
        }
        when (status) {
            VerifiedStatus.NOT_VERIFIED -> handler.postDelayed(pollVerification, POLL_INTERVAL_MILLIS)
            VerifiedStatus.VERIFIED -> {
                stopPolling()
                isSeamlessLogin = false
                login(tellaDorToken.orEmpty())
            }
            VerifiedStatus.EXPIRED -> {
                stopPolling()
                view.showCodeExpiredDialog()
            }
            VerifiedStatus.REFUSED -> {
                stopPolling()
                view.showRetryGetCodeDialog()
            }
        }
    }

    private fun login(tellaDorToken: String) {
        awaitingCode = false
        loginToken = tellaDorToken
        view.showLoginDialog()
        view.loginWithSeamlessToken(tellaDorToken)
    }

    /** Hands a request's reply to [onReply] on the main thread; a failed request gives it null. */
    private fun <T> onMainThread(onReply: (T?) -> Unit) = object : ResultCallback<T?> {
        override fun onResult(result: T?) {
            handler.post { onReply(result) }
        }

        override fun onFailure(exception: Throwable?) {
            handler.post { onReply(null) }
        }

        override fun onText(response: String?) {
            handler.post { onReply(null) }
        }
    }

    private fun stopPolling() {
        handler.removeCallbacks(pollVerification)
        code = null
    }

    override fun onLoginSucceeded() {
        handler.post {
            view.hideLoginDialog()
            view.openLiveTv()
        }
    }

    override fun onLoginFailed(loginResult: Int) {
        handler.post {
            if (isSeamlessLogin) {
                refusedToken = loginToken
            }
            view.showLoginError(loginResult, isSeamlessLogin)
            requestNewCode()
        }
    }

    companion object {
        private const val POLL_INTERVAL_MILLIS = 5000L
    }
}
