package loginview

/**
 * The TV's sign-in screen as its presenter drives it: the verification code and its QR code, the progress of the
 * login that follows, the dialogs that offer a new code, and the live TV screen that a login opens.
 */
interface TvLoginView {
    fun showLoginError(loginResult: Int, isSeamless: Boolean)

    fun showLoginDialog()

    fun hideLoginDialog()

    fun cancelPendingLogin()

    /** true while a code is being fetched: the progress bar in place of the QR code. */
    fun setQrCodeVisible(visible: Boolean)

    fun showLoginCode(code: String?, url: String?)

    fun showRetryGetCodeDialog()

    fun showCodeExpiredDialog()

    fun loginWithSeamlessToken(tellaDorToken: String)

    fun openLiveTv()
}
