package com.lorvirio.alarmmobile.android.feature.auth.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.http.HttpException2
import app.model4.LoginNewResponse
import app.util4.StringUtils
import app.webservice.request.RequestFactory
import auth.login.LoginErrorMapper
import login4.BaseLoginHandler
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.LoginActivityBinding
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.SsoFlowManager
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.businessobject.SsoLoginViewProperties
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.view.SsoLoginView
import com.lorvirio.alarmmobile.android.feature.tour.TourActivity
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor

/**
 * The launcher: shows the login screen, drives its SSO states through [SsoFlowManager] and, once a
 * user is logged in, starts the main screen with the extras that the launching intent carried
 * (see [LoginIntentBuilder]).
 *
 * ACTION_CODE extras sent by other screens: 104 exits the app, 100, 102 and 105 end the session
 * and stay on the login screen (105 may carry a message in ACTION_CODE_EXTRAS), 103 opens the
 * download URL given in ACTION_CODE_EXTRAS.
 */
class LoginActivity : BaseActivity(), SsoLoginView {

    lateinit var binding: LoginActivityBinding
        private set

    private lateinit var ssoFlowManager: SsoFlowManager

    private val intentBuilder by lazy { LoginIntentBuilder(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ssoFlowManager = SsoFlowManager(this, RequestProcessor())

        binding.loginWithSsoButton.setOnClickListener { ssoFlowManager.onLoginWithSsoClicked() }
        binding.loginButtonNext.setOnClickListener { ssoFlowManager.onNextClicked(binding.loginEdittextUsername.text) }
        binding.loginButtonLogin.setOnClickListener { onLoginClicked() }
        binding.loginHelp.setOnClickListener { startActivity(intentBuilder.createLoginHelperIntent(0)) }
        binding.takeATour.setOnClickListener { startActivity(Intent(this, TourActivity::class.java)) }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // SSO steps go back to the plain login first; otherwise the app closes.
                if (!ssoFlowManager.onBackClicked()) {
                    finish()
                }
            }
        })

        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        when (intent.getIntExtra("ACTION_CODE", -1)) {
            104 -> {
                finish()
                return
            }
            100, 102, 105 -> {
                alarmApplication.clearSession(true)
                intent.getStringExtra("ACTION_CODE_EXTRAS")?.takeIf { it.isNotEmpty() }?.let { showToastFromBackground(it) }
            }
            103 -> intent.getStringExtra("ACTION_CODE_EXTRAS")?.takeIf { it.isNotEmpty() }?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }

        if (alarmApplication.isUserLoggedIn()) {
            launchMainScreen()
        }
    }

    /**
     * Marks the session loaded (the car app, the widget and incoming calls read it), starts the screen
     * that [LoginIntentBuilder] picks for the launching intent, then closes the login screen.
     */
    fun launchMainScreen() {
        alarmApplication.setLoading(true)
        startActivity(intentBuilder.setLatestIntent(intent).build())
        finish()
    }

    /**
     * Signs in with the user name and password through the login request (UberLoginNew); its
     * handler hands on to the main screen, or shows why the login failed.
     */
    private fun onLoginClicked() {
        val username = binding.loginEdittextUsername.text?.toString().orEmpty()
        if (username.isBlank()) {
            showLoginWarning(R.string.login_username_empty_warning)
            return
        }
        val culture = StringUtils.localeTag(this)
        alarmApplication.router.setValue(culture)
        val request = RequestFactory.createUberLoginNewRequest(alarmApplication, alarmApplication.versionCode, culture,
            username, binding.loginEdittextPassword.text?.toString().orEmpty(), binding.loginCheckboxRememberMe.isChecked,
            alarmApplication.brandingManager.hashCode, true, true, true, true, false)
        request.listener = LoginHandler()
        binding.loginPasswordTextinputlayout.error = null
        toggleProgressDialog(true)
        RequestProcessor().submitRequest(request)
    }

    /** Shows a failed login's message under the password and lets the user try again. */
    private fun showLoginFailure(message: String) = runOnUiThread {
        toggleProgressDialog(false)
        binding.loginPasswordTextinputlayout.error = message
    }

    /**
     * The login request's handler: the session token goes to the session store, the widgets hear of the sign-in
     * (UserAccountChangeReceiver), then the main screen starts.
     */
    private inner class LoginHandler : BaseLoginHandler<LoginNewResponse>() {
        override fun onLoginSuccess(response: LoginNewResponse) {
            val permissions = response.customerPermissions
            if (response.isLegalAgreementsAccepted() && permissions != null) {
                SystemGroupStoreDelegate().updateCustomerSettings(response.defaultCustomerId, permissions, response.enterpriseProperties)
            }
            SessionManager2().setSessionToken(response.sessionToken)
            // A remembered sign-in's seamless login token (the car's login and the widget use it).
            response.extraToken?.let { alarmApplication.setTellaDorTokenAndRestoreShortcuts(it) }
            sendBroadcast(intentBuilder.createLoggedInBroadcastIntent())
            runOnUiThread { launchMainScreen() }
        }

        override fun onLoginRequired() = onLoginDenied()

        override fun onLoginDenied() = showLoginFailure(getString(LoginErrorMapper().toLoginError(2).getMessageResId()))

        override fun onLoginPending() = onLoginDenied()

        override fun onLoginError(newVersionDownloadUrl: String?) = onLoginDenied()

        override fun onText(response: String?) = showLoginFailure(response.orEmpty())

        override fun onFailure(exception: Throwable?) {
            // A client error carries the server's message (a wrong user name or password).
            val message = (exception as? HttpException2)?.errorMessage?.serverErrorMessage
            if (message.isNullOrEmpty()) onLoginDenied() else showLoginFailure(message)
        }
    }

    override fun showLoginWarning(stringResId: Int) {
        binding.loginUsernameTextinputlayout.error = getString(stringResId)
    }

    override fun toggleProgressDialog(shouldShow: Boolean) {
        binding.loginButtonNext.isEnabled = !shouldShow
        binding.loginButtonLogin.isEnabled = !shouldShow
    }

    override fun updateSsoViews(properties: SsoLoginViewProperties) {
        binding.loginWithSsoButton.visibility = visibleIf(properties.showLoginWithSsoButton)
        binding.loginPasswordTextinputlayout.visibility = visibleIf(properties.showPassword)
        binding.loginTextviewPassword.visibility = visibleIf(properties.showPassword)
        binding.loginButtonLogin.visibility = visibleIf(properties.showLoginButton)
        binding.loginButtonNext.visibility = visibleIf(properties.showNextButton)
        binding.loginCheckboxRememberMe.visibility = visibleIf(properties.showRememberMeCheckbox)
        binding.loginEdittextUsername.isEnabled = properties.enableUsername
        toggleProgressDialog(properties.showProgressDialog)

        if (properties.clearUsername) {
            binding.loginEdittextUsername.text = null
        }

        binding.loginUsernameTextinputlayout.error = null
        binding.loginTitle.visibility = visibleIf(properties.loginTitle != null)
        properties.loginTitle?.let { binding.loginTitle.setText(it) }
        binding.loginDescription.visibility = visibleIf(properties.loginDescription != null)
        properties.loginDescription?.let { binding.loginDescription.setText(it) }
    }

    private fun visibleIf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}
