package com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.LoginHelperActivity
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter.LoginHelperPresenter
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter.LoginHelperPresenterImpl
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view.LoginHelperView
import com.lorvirio.alarmmobile.android.feature.tour.TourActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import databinding.LoginHelperFragmentBinding
import com.lorvirio.alarmmobile.android.util.viewBinding
import interactor.LoginHelperCallbacks
import model.LoginHelperUiModel
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import processor.RequestProcessorImpl
import res.AppUrls
import res.LayoutResources
import strategies.LoginHelperStrategy
import validation.EmailValidator

class LoginHelperFragment :
    AlarmMvpFragment<LoginHelperCallbacks, LoginHelperView, LoginHelperPresenter>(LayoutResources.login_helper_fragment),
    LoginHelperView {

    private val binding: LoginHelperFragmentBinding by viewBinding { LoginHelperFragmentBinding.bind(it) }
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onActivityResult(it)
    }

    // Result code 5 from the tour closes this screen as well.
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 5) {
            getAlarmActivity().finish()
        }
    }

    /**
     * A null result means keyboard state could not be determined, and nothing changes then. When
     * the keyboard is open, the input is scrolled into view. The footer image is hidden only when
     * the host is a LoginHelperActivity.
     */
    private fun adjustScrollForKeyboard() {
        val keyboardOpen = isKeyboardVisible(binding.root)

        if (keyboardOpen != null) {
            if (keyboardOpen) {
                binding.scrollView.smoothScrollTo(0, binding.inputUserLogin.top)
            }

            val activity = getAlarmActivity()
            if (activity is LoginHelperActivity) {
                activity.setFooterImageVisible(!keyboardOpen)
            }
        }
    }

    private fun unregisterLayoutListener() {
        globalLayoutListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    /**
     * The listener is added in onResume and removed in onStop, so it is active only while the
     * screen is visible.
     */
    override fun onResume() {
        super.onResume()
        registerLayoutListener()
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
        binding.btnLoginHelperFirstAction.setOnClickListener { onHelpClick(it) }
        binding.btnLoginHelperSecondAction.setOnClickListener { onPrimaryClick(it) }
    }

    private fun onSubmitClick(view: View) {
        // The input text is read when the click happens. The keyboard is hidden after the
        // presenter has handled the click.
        presenter.onSubmitLogin(binding.inputUserLogin.text.toString())
        hideKeyboard()
    }

    private fun onHelpClick(view: View) {
        presenter.onHelpClicked()
        hideKeyboard()
    }

    private fun onPrimaryClick(view: View) {
        presenter.onPrimaryActionClicked()
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        unregisterLayoutListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * The strategy class name is appended so each strategy reports its own screen key. Missing
     * arguments fall back to code 0, the same default used in createPresenter.
     */
    override fun getScreenKey(): String =
        super.getScreenKey() + LoginHelperStrategy.fromCode(arguments?.getInt("LOGIN_HELPER_STRATEGY") ?: 0).javaClass.name


    override fun createPresenter(): LoginHelperPresenterImpl {
        val strategy = LoginHelperStrategy.fromCode(arguments?.getInt("LOGIN_HELPER_STRATEGY") ?: 0)
        return LoginHelperPresenterImpl(
            getAlarmApplication(),
            MsaManagerImpl(),
            RequestProcessorImpl(),
            EmailValidator(),
            strategy
        )
    }

    private fun registerLayoutListener() {
        // The previous listener is removed first, so repeated onResume calls never stack
        // listeners.
        unregisterLayoutListener()

        // Set new global layout listener.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            adjustScrollForKeyboard()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun showLoading() {
        // Pushes a new LoginHelperFragment built with strategy code 2.
        showFragment(newInstance(2), true)
    }

    override fun hideLoading() {
        val intent = Intent(getAlarmActivity(), TourActivity::class.java)
        resultLauncher.launch(intent)
    }

    override fun setStrategy(strategy: LoginHelperUiModel) {
        with(binding) {
            // A null resource id in the model leaves the text empty instead of keeping the old
            // value.
            txtTitle.run { this.text = strategy.title?.let { getString(it) } }
            txtDescription.run { this.text = strategy.description?.let { getString(it) } }
            txtMessage.run { this.text = strategy.message?.let { getString(it) } }
            btnLoginHelperFirstAction.run { this.text = strategy.firstActionText?.let { getString(it) } }
            btnLoginHelperSecondAction.run { this.text = strategy.secondActionText?.let { getString(it) } }
            loginHelperActionButtonTitle.run { this.isVisible = strategy.isActionTitleVisible }
            btnLoginHelperFirstAction.run { this.isVisible = strategy.isFirstActionVisible }
            btnLoginHelperSecondAction.run { this.isVisible = strategy.isSecondActionVisible }
            logoTop.run { this.isVisible = strategy.isLogoVisible }
        }
    }

    override fun showMessage(stringRes: Int) {
        showSnackBar(stringRes)
    }

    override fun showError() {
        hideProgress()
    }

    override fun showSuccess() {
        showProgress()
    }

    override fun navigateBack() {
        val uri = Uri.parse(AppUrls.getLoginHelpUrl())
        val intent = AlarmWebViewActivity.newIntent(
            getAlarmActivity(),
            uri,
            false,
            false
        )
        getAlarmActivity().startActivity(intent)
    }

    override fun showForm() {
        // Moves on to the email-sent screen once a response has arrived.
        showFragment(LoginHelperEmailSentFragment(), false)
    }

    companion object Factory {

        fun newInstance(loginHelperStrategyCode: Int): LoginHelperFragment {
            val loginHelperFragment = LoginHelperFragment()
            val bundle = Bundle()
            // This key must match the one read in createPresenter and getScreenKey.
            bundle.putInt("LOGIN_HELPER_STRATEGY", loginHelperStrategyCode)
            loginHelperFragment.arguments = bundle
            return loginHelperFragment
        }
    }
}
