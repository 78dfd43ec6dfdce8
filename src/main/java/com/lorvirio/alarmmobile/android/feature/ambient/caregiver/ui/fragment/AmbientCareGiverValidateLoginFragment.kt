/*
 * Collects a login name for a new family-member profile, sends it to the presenter for validation,
 * and moves on once the presenter reports it accepted. newInstance stores email, nickname, encoded
 * photo and the profile type's enum name in the fragment arguments. showAddLoginFence reads them
 * back, combines them with the accepted name into a FamilyMemberLoginModel and opens the fence
 * fragment. The presenter reports outcomes through the view methods, and three of them put an
 * error on the username field through FieldErrorScroller instead of doing what their names say.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.caregiver.GartaNiaLoginContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverValidateLoginPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverValidateLoginPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverValidateLoginView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding2.GartaNiaValidateBinding
import app.ambient4.ProfileAddType
import app.resources2.StringResources
import ambient.caregiver.loginbutton.FieldErrorScroller

class AmbientCareGiverValidateLoginFragment : AlarmMvpFragment<GartaNiaLoginContract,
        AmbientCareGiverValidateLoginView, AmbientCareGiverValidateLoginPresenter>(),
        AmbientCareGiverValidateLoginView {

    companion object {
        private const val EMAIL_KEY = "email_key"
        private const val NICKNAME_KEY = "nickname_key"
        private const val ENCODED_PROFILE_PHOTO_KEY = "encoded_profile_photo_key"
        private const val PROFILE_STATE_ENUM_KEY = "profile_state_enum_key"
        /**
         * The enum is stored by its name so that showAddLoginFence can rebuild it with
         * ProfileAddType.valueOf, which keeps the two ends matched.
         */
        fun newInstance(emailAddress: String, nickname: String, encodedProfilePhoto: String, profileState: ProfileAddType):
                AmbientCareGiverValidateLoginFragment {
            val fragment = AmbientCareGiverValidateLoginFragment()

            val args = Bundle()
            args.putString(EMAIL_KEY, emailAddress)
            args.putString(NICKNAME_KEY, nickname)
            args.putString(ENCODED_PROFILE_PHOTO_KEY, encodedProfilePhoto)
            args.putString(PROFILE_STATE_ENUM_KEY, profileState.name)

            fragment.arguments = args

            return fragment
        }

        /**
         * Wired to the next button in onCreateView, this is the only path in this fragment from
         * the UI into username validation.
         */
        private fun onLoginClicked(fragment: AmbientCareGiverValidateLoginFragment, view: View) {
            // A missing field yields the text "null", as String.valueOf would
            fragment.presenter.validateUsername(fragment.binding?.usernameField?.text.toString())
        }
    }

    /**
     * Stays null until onCreateView inflates the layout, so every view access uses a safe call and
     * does nothing before then.
     */
    private var binding: GartaNiaValidateBinding? = null
    override fun isTransitionEnabled(): Boolean = true
    override fun getTitleId(): Int = StringResources.ambient_new_login
    override fun isBackArrowShown(): Boolean = true
    override fun isCompactLayout(): Boolean = false


    /**
     * The view from the base onCreateView is discarded; this fragment inflates its own layout with
     * its context and returns that root, not attached, since the fragment manager attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val contextInflater = LayoutInflater.from(context)
        binding = GartaNiaValidateBinding.inflate(contextInflater, container, false)
        binding?.nextButton?.setOnClickListener { view ->
            onLoginClicked(this, view) }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        updateDrawerState()

    }

    /**
     * Calls the base hideKeyboard explicitly because this class overrides hideKeyboard to show a
     * field error instead.
     */
    override fun showExistingUsernameError() {
        super.hideKeyboard()
        updateDrawerState()
        showMessageResource2(StringResources.ambient_existing_username)
    }

    override fun dismissDialogs() {
        super.dismissDialogs()
    }

    // While the name is checked; the activity hides it when the request finishes.
    override fun showLoadingIndicator() = showProgressIndicator()

    /**
     * Despite its name, this marks the username field with the empty-field error, passing the
     * scroll view along.
     */
    override fun hideKeyboard() {
        binding?.let { binder -> FieldErrorScroller.showEmptyFieldError(binder.usernameField, binder.scrollView) }
    }

    /**
     * Shows the too-short error on the username field rather than only focusing it.
     */
    override fun focusUsernameField() {
        binding?.let { binder -> FieldErrorScroller.showUsernameTooShortError(binder.usernameField, binder.scrollView) }
    }

    /**
     * Shows the invalid-characters error on the username field.
     */
    override fun showKeyboardAndScroll() {
        binding?.let { binder -> FieldErrorScroller.showUsernameCharactersError(binder.usernameField, binder.scrollView) }
    }


    override fun createPresenter(): AmbientCareGiverValidateLoginPresenter {
        return AmbientCareGiverValidateLoginPresenterImpl(alarmApplication)
    }

    /**
     * Missing string arguments become empty strings and a missing profile type becomes
     * ADD_NEW_USER_PROFILE; valueOf throws IllegalArgumentException if the stored name matches no
     * constant.
     */
    override fun showAddLoginFence(loginName: String) {
        super.hideKeyboard()
        val nickname = this.arguments?.getString(NICKNAME_KEY) ?: ""
        val email = this.arguments?.getString(EMAIL_KEY) ?: ""
        val encodedProfilePhoto = this.arguments?.getString(ENCODED_PROFILE_PHOTO_KEY) ?: ""
        val model = FamilyMemberLoginModel(loginName = loginName,
        nickname = nickname,
        emailAddress = email,
        encodedProfilePhoto = encodedProfilePhoto)
        val profileStateName = this.arguments?.getString(PROFILE_STATE_ENUM_KEY) ?: "ADD_NEW_USER_PROFILE"
        val fragment = FamilyMemberAddLoginFenceFragment.newInstance(model, ProfileAddType.valueOf(profileStateName))
        openFragment(fragment, true)
    }


}
