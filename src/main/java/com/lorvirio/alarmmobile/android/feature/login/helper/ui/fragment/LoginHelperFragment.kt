/*
 * Takes a username or a recovery choice from the user and passes it to a presenter built for the
 * strategy code stored in the fragment arguments. The presenter answers through the view methods:
 * showRecoveryStrategy fills texts and visibilities from a LoginHelperContent, showSuccess opens a
 * web view on the class path URL, showHelp launches the tour for a result, and showError and
 * showLoading open other fragments. Between onStart and onStop, a global layout listener follows
 * the keyboard to scroll the username field and toggle the host's footer.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity
import com.lorvirio.alarmmobile.android.feature.login.helper.LoginHelperActivity
import com.lorvirio.alarmmobile.android.feature.login.helper.presenter.LoginHelperPresenter
import com.lorvirio.alarmmobile.android.feature.login.helper.presenter.LoginHelperPresenterImpl
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.view.LoginHelperView
import com.lorvirio.alarmmobile.android.feature.tour.TourActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import loginhelper.LoginHelperContent
import databinding.LoginHelperFragmentBinding
import com.lorvirio.alarmmobile.android.util.viewBinding
import login2.LoginContract
import app.resources2.LayoutIds
import app.resources2.AlarmMobileSettings
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import app.devicemode.DisplayMode2
import app.validation2.EmailValidator
import app.ui.ViewUtils

class LoginHelperFragment
    : AlarmMvpFragment<LoginContract, LoginHelperView, LoginHelperPresenter>(LayoutIds.login_helper_fragment), LoginHelperView {
    companion object {
        /**
         * The strategy code is kept in the arguments bundle so it survives fragment recreation,
         * and getPresenterKey and createPresenter read it back under the same key.
         */
        fun newInstance(loginHelperStrategy: Int): LoginHelperFragment {
            val fragment = LoginHelperFragment()

            val args = Bundle()
            args.putInt("LOGIN_HELPER_STRATEGY", loginHelperStrategy)
            fragment.arguments = args

            return fragment
        }
    }

    private val binding by viewBinding(LoginHelperFragmentBinding::bind)

    // Registered as a field initializer, before the fragment is created, as the activity result
    // API requires; results reach onActivityResult below.
    private val activityLauncher = registerForActivityResult(StartActivityForResult()) { onActivityResult(it) }

    // Holds the exact listener instance so the same object can be removed later; it stays null
    // until the first onStart.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun showError() {
        openFragment(LoginHelperEmailSentFragment(), false)
    }

    override fun showSuccess() {
        val redirectIntent = AlarmWebViewActivity.createIntentWithExtras(
            activityHost,
            Uri.parse(AlarmMobileSettings.getClassPathUrl()),
            false,
            false,
        )

        activityHost.startActivity(redirectIntent)
    }

    override fun showHelp() {
        val i = Intent(activityHost, TourActivity::class.java)

        // Launched through activityLauncher rather than startActivity, so the tour's result code
        // reaches onActivityResult.
        activityLauncher.launch(i)
    }

    override fun close() {
        dismissDialogs()
    }

    override fun getPresenterKey(): String {
        val presenterKey = super.getPresenterKey()
        // Missing arguments fall back to 0, and so does a missing key, because getInt returns 0 by
        // default.
        val strategyId = arguments?.getInt("LOGIN_HELPER_STRATEGY") ?: 0

        // Appending the class name of the mode for this strategy gives strategies whose codes map
        // to different mode classes separate presenters, while codes that map to the same class
        // share one key.
        return presenterKey + DisplayMode2.fromCode(strategyId).javaClass.name
    }

    override fun createPresenter(): LoginHelperPresenterImpl {
        // The strategy is read the same way as in getPresenterKey, so the presenter's mode matches
        // its key.
        val strategyId = arguments?.getInt("LOGIN_HELPER_STRATEGY") ?: 0
        return LoginHelperPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            EmailValidator(),
            DisplayMode2.fromCode(strategyId),
        )
    }

    override fun showLoading() {
        // Opens a new instance of this fragment with strategy code 2 and passes true to
        // openFragment.
        openFragment(newInstance(2), true)
    }

    override fun hideLoading() {
        updateDrawerState()
    }

    override fun showMessage(res: Int) {
        showMessageResource(res)
    }

    override fun showRecoveryStrategy(content: LoginHelperContent) {
        with(binding) {
            // Each content value is converted to an Int and resolved as a string resource id, and
            // a null value leaves the text null.
            titleTextView.text = content.getTitle()?.toInt()?.let(::getString)
            descriptionText.text = content.getDescription()?.toInt()?.let(::getString)

            hintTextView.text = content.getDismissLabel()?.toInt()?.let(::getString)

            btnLoginHelperFirstAction.text = content.getPrimaryLabel()?.toInt()?.let(::getString)
            btnLoginHelperSecondAction.text = content.getSecondaryLabel()?.toInt()?.let(::getString)

            // Each flag switches its view between VISIBLE and GONE, so a view that is not shown
            // takes up no layout space.
            loginHelperActionButtonTitle.visibility = if (content.isEnabled()) View.VISIBLE else View.GONE
            btnLoginHelperFirstAction.visibility = if (content.isHidden()) View.VISIBLE else View.GONE
            btnLoginHelperSecondAction.visibility = if (content.isVisible()) View.VISIBLE else View.GONE
            logoTop.visibility = if (content.isPrimary()) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(binding) {
            nextButton.setOnClickListener { onLoginClicked(it) }
            btnLoginHelperFirstAction.setOnClickListener { onSkipClicked(it) }
            btnLoginHelperSecondAction.setOnClickListener { onHelpClicked(it) }
        }
    }

    override fun onStart() {
        super.onStart()

        addLayoutListener()
    }

    override fun onStop() {
        super.onStop()

        removeLayoutListener()
    }

    // The username is read at click time, and in all three click handlers onFenceUpdated runs
    // after the presenter call.
    private fun onLoginClicked(view: View) {
        presenter.submitUserLogin(binding.usernameEditText.text.toString())
        onFenceUpdated()
    }

    private fun onSkipClicked(view: View) {
        presenter.requestRecovery()
        onFenceUpdated()
    }

    private fun onHelpClicked(view: View) {
        presenter.requestFallback()
        onFenceUpdated()
    }

    private fun addLayoutListener() {
        // Removing any earlier listener first keeps repeated onStart calls from stacking listeners
        // on the observer.
        removeLayoutListener()

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            onGlobalLayout()
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun removeLayoutListener() {
        layoutListener?.let {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    // Keeps the username field in view and hides the footer while the keyboard is open
    private fun onGlobalLayout() {
        // The scroll happens only while the keyboard is open, and the footer is shown only while
        // it is closed, provided the host is a LoginHelperActivity; any other host only gets the
        // scroll.
        ViewUtils.isKeyboardOpen(binding.root).let { isKeyboardOpen ->
            if (isKeyboardOpen) {
                binding.scrollView.smoothScrollTo(0, binding.usernameEditText.top)
            }

            (activityHost as? LoginHelperActivity)?.let { activity ->
                activity.setFooterVisible(!isKeyboardOpen)
            }
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only result code 5 from the tour finishes the host activity, and any other code leaves
        // this screen open.
        if (result.resultCode == 5) {
            activityHost.finish()
        }
    }
}
