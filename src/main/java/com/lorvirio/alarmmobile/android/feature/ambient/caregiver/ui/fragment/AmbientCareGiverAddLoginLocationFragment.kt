/*
 * Collects a location (name, address, city, state, zip) for a caregiver's new login or profile and
 * sends it, together with the login details that newInstance puts in the arguments, to the
 * presenter as one AddAmbientGartaNiaParams. The presenter drives the screen through the view
 * methods below: it scrolls the form, marks empty fields, shows an error dialog or moves to the
 * next fragment. A non-empty device serial number in the arguments switches the title and button
 * text from login to profile. The view binding exists only between onCreateView and onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AmbientCareGiverAddLoginLocationFragmentBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.AddAmbientGartaNiaClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AddAmbientGartaNiaParams
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AmbientLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverAddLoginLocationPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverAddLoginLocationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverAddLoginLocationView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util.AmbientCareGiverTextFieldHelper
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

class AmbientCareGiverAddLoginLocationFragment: AlarmMvpFragment<AddAmbientGartaNiaClient,
        AmbientCareGiverAddLoginLocationView, AmbientCareGiverAddLoginLocationPresenter>(),
    AmbientCareGiverAddLoginLocationView {

    /**
     * A null or empty serial number gives the new-login title; any other value, such as "123",
     * gives the new-profile title.
     */
    override fun getTitleId(): Int {
        return if(arguments?.getString(AMBIENT_DEVICE_SERIAL_NUMBER_ARGS).isNullOrEmpty()) {
            R.string.ambient_new_login
        } else {
            R.string.ambient_new_profile
        }
    }

    override fun hasTitle(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    /**
     * Presenter callbacks reach the views through this. Each of them uses a null check, so a
     * callback that arrives after onDestroyView does nothing.
     */
    private var viewBinding: AmbientCareGiverAddLoginLocationFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view that super returns is discarded; the binding root below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return AmbientCareGiverAddLoginLocationFragmentBinding.inflate(
            LayoutInflater.from(context), container, false).also {
            // The binding is stored before the listeners are set, so presenter callbacks can reach
            // these views after this method returns.
            viewBinding = it
            // Each field reports focus changes with the top offset of its enclosing FieldText
            // view. That offset is relative to the view's parent. The zip field pairs with
            // gartaNiaZipFieldText.
            it.gartaNiaLocationNameField.setOnFocusChangeListener { _, hasFocus ->
                presenter.onViewFocusChanged(hasFocus, it.gartaNiaLocationNameFieldText.top)
            }
            it.gartaNiaAddressField.setOnFocusChangeListener { _, hasFocus ->
                presenter.onViewFocusChanged(hasFocus, it.gartaNiaAddressFieldText.top)
            }
            it.gartaNiaCityField.setOnFocusChangeListener { _, hasFocus ->
                presenter.onViewFocusChanged(hasFocus, it.gartaNiaCityFieldText.top)
            }
            it.gartaNiaZipCodeField.setOnFocusChangeListener { _, hasFocus ->
                presenter.onViewFocusChanged(hasFocus, it.gartaNiaZipFieldText.top)
            }
            it.gartaNiaStateField.setOnFocusChangeListener { _, hasFocus ->
                presenter.onViewFocusChanged(hasFocus, it.gartaNiaStateFieldText.top)
            }
            // Read once when the view is created. An empty value selects login mode for the button
            // text and is also sent as imeiNumber.
            val deviceSerialNumber = arguments?.getString(AMBIENT_DEVICE_SERIAL_NUMBER_ARGS) ?: ""
            it.createLoginButton.apply {
                // Login details are read from the arguments at click time, and missing keys become
                // empty strings. Field text is passed exactly as typed, with no checks made here.
                setOnClickListener { _ ->
                    val params = AddAmbientGartaNiaParams(
                        email = arguments?.getString(EMAIL_ARGS_KEY).orEmpty(),
                        nickname = arguments?.getString(NICKNAME_ARGS_KEY).orEmpty(),
                        loginName = arguments?.getString(LOGIN_NAME_ARGS_KEY).orEmpty(),
                        loginId = arguments?.getString(LOGIN_ID_ARGS_KEY).orEmpty(),
                        locationName = it.gartaNiaLocationNameField.text.toString(),
                        addressLine = it.gartaNiaAddressField.text.toString(),
                        city = it.gartaNiaCityField.text.toString(),
                        province = it.gartaNiaStateField.text.toString(),
                        zip = it.gartaNiaZipCodeField.text.toString(),
                        encodedProfilePhoto = arguments?.getString(PROFILE_PHOTO_BASE64_KEY).orEmpty(),
                        imageType = AMBIENT_DEFAULT_IMAGE_EXTENSION,
                        imeiNumber = deviceSerialNumber
                    )
                    // The presenter decides the outcome: empty-field errors, an error dialog, or
                    // one of the two navigation methods.
                    presenter.onCreateLoginButtonClicked(params)
                }
                text = getString(if (deviceSerialNumber.isNotEmpty())
                    R.string.ambient_create_profile else R.string.ambient_create_login)
            }
        }.root
    }

    /**
     * Runs each time the fragment starts, so a loading bar left showing is cleared when the screen
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        hideLoadingBar()
    }

    /**
     * The reference is cleared after super, so later presenter callbacks find null and skip their
     * view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun showHistory(): Boolean = false

    /**
     * The keyboard is closed before delegating, so it does not stay open over the screen
     * underneath.
     */
    override fun handleBackArrow(): Boolean {
        hideKeyboard()
        return super.handleBackArrow()
    }

    override fun createPresenter(): AmbientCareGiverAddLoginLocationPresenter =
        AmbientCareGiverAddLoginLocationPresenterImpl(alarmApplication)

    /**
     * Sets the position directly with no animation. The offsets come from the focus listeners set
     * in onCreateView.
     */
    override fun scrollVertically(scrollY: Int) {
        viewBinding?.gartaNiaScrollView?.scrollY = scrollY
    }

    /**
     * Each empty-field error passes its own field and the shared scroll view to the helper, so all
     * five behave the same way.
     */
    override fun showEmptyLocationNameError() {
        viewBinding?.let {
            AmbientCareGiverTextFieldHelper.showEmptyTextFieldError(it.gartaNiaLocationNameField, it.gartaNiaScrollView)
        }
    }

    override fun showEmptyAddressError() {
        viewBinding?.let {
            AmbientCareGiverTextFieldHelper.showEmptyTextFieldError(it.gartaNiaAddressField, it.gartaNiaScrollView)
        }
    }

    override fun showEmptyCityError() {
        viewBinding?.let {
            AmbientCareGiverTextFieldHelper.showEmptyTextFieldError(it.gartaNiaCityField, it.gartaNiaScrollView)
        }
    }

    override fun showEmptyStateProvinceError() {
        viewBinding?.let {
            AmbientCareGiverTextFieldHelper.showEmptyTextFieldError(it.gartaNiaStateField, it.gartaNiaScrollView)
        }
    }

    override fun showEmptyZipCodeError() {
        viewBinding?.let {
            AmbientCareGiverTextFieldHelper.showEmptyTextFieldError(it.gartaNiaZipCodeField, it.gartaNiaScrollView)
        }
    }

    /**
     * The invite screen gets the email from the arguments, or an empty string if it is missing.
     */
    override fun goToInviteInfoFragment() {
        hideKeyboard()
        startNewFragment(AmbientCareGiverInviteInfoFragment.newInstance(
            arguments?.getString(EMAIL_ARGS_KEY) ?: ""), true)
    }

    /**
     * Reached instead of the invite screen; the presenter chooses between the two.
     */
    override fun goToDeviceSetupCompletedFragment() {
        hideKeyboard()
        startNewFragment(AmbientDeviceSetupCompletedFragment(), true)
    }

    override fun showLoadingBar() {
        super.showLoadingBar()
    }

    /**
     * The keyboard and loading bar are cleared even when there is no message. A null or empty
     * message shows no dialog, so the user only sees loading stop.
     */
    override fun showLocationErrorDialog(errorMessage: String?) {
        hideKeyboard()
        hideLoadingBar()
        if(!errorMessage.isNullOrEmpty()) {
            showFragmentDialog(
                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                    .positiveButton(R.string.okay)
                    .title(R.string.generic_dialog_error_title)
                    .message(errorMessage)
                    .build()
            )
        }
    }

    companion object {

        /**
         * newInstance writes these keys and onCreateView and getTitleId read them back, so the two
         * sides must use the same key strings.
         */
        private const val LOGIN_NAME_ARGS_KEY = "login_name_key"
        private const val LOGIN_ID_ARGS_KEY = "login_id_key"
        private const val NICKNAME_ARGS_KEY = "nickname_key"
        private const val EMAIL_ARGS_KEY = "email_key"
        private const val PROFILE_PHOTO_BASE64_KEY = "encoded_profile_photo_key"
        private const val AMBIENT_DEVICE_SERIAL_NUMBER_ARGS = "mpers_device_imei_number"
        /**
         * Sent as imageType with every request, whether or not a profile photo was given.
         */
        private const val AMBIENT_DEFAULT_IMAGE_EXTENSION = "jpg"

        /**
         * Method added to create, set and return [AmbientCareGiverAddLoginLocationFragment]
         *
         * @param [loginModel] [AmbientLoginModel] containing login details
         */
        fun newInstance(loginModel: AmbientLoginModel): AmbientCareGiverAddLoginLocationFragment {
            val ambientCareGiverAddLoginLocationFragment =
                AmbientCareGiverAddLoginLocationFragment()

            // Each value the fragment later reads comes from this bundle. A key that is never put
            // reads as null and then becomes an empty string.
            val ambientCareGiverAddLoginLocationFragmentArgs = Bundle()
            ambientCareGiverAddLoginLocationFragmentArgs.run {
                putString(
                    LOGIN_ID_ARGS_KEY,
                    loginModel.loginId
                )
                putString(
                    LOGIN_NAME_ARGS_KEY,
                    loginModel.loginName
                )
                putString(EMAIL_ARGS_KEY, loginModel.emailAddress)
                putString(
                    NICKNAME_ARGS_KEY,
                    loginModel.nickname
                )
                putString(
                    PROFILE_PHOTO_BASE64_KEY,
                    loginModel.encodedProfilePhoto
                )
                // Whether this value is present decides login or profile mode for the title, the
                // button text and the imeiNumber sent in the request.
                putString(AMBIENT_DEVICE_SERIAL_NUMBER_ARGS, loginModel.imeiNumber)
            }

            ambientCareGiverAddLoginLocationFragment.arguments = ambientCareGiverAddLoginLocationFragmentArgs

            return ambientCareGiverAddLoginLocationFragment
        }
    }
}
