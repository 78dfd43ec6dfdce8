/*
 * Builds the caregiver screen that collects a nickname, an optional photo and a login email for a
 * new or existing profile, and hands each user action to the presenter. The companion factories
 * pack the login id, email, IMEI and profile state into the arguments. onCreate reads these into
 * fields, and createPresenter reads them again on its own. The presenter then calls back through
 * the view methods to switch photo states, reveal or lock the email field, scroll to invalid
 * fields and open the next screen. userProfileState is lateinit, so the title, back-arrow and
 * submit logic may only run after onCreate has set it.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.graphics.drawable.Drawable
import app.ambient.ProfilePhotoLoader
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCaller
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.caregiver.GartaNiaLoginContract
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AmbientCareGiverAddLoginInfoFragmentBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverAddLoginInfoPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverAddLoginInfoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverAddLoginInfoView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import commonresources.R as CommonR
import ambient.caregiver.loginbutton.FieldErrorScroller
import app.imagedialog.ImageCompressor
import app.photopicker2.CameraCaptureCallback
import app.photopicker.PhotoPickerCallbacks
import app.photopicker.PhotoPickerController
import app.ambient4.ProfileAddType
import com.lorvirio.alarmmobile.android.util.viewBinding

@StabilityInferred(parameters = 0)
class AmbientCareGiverAddLoginInfoFragment :
    AlarmMvpFragment<GartaNiaLoginContract, AmbientCareGiverAddLoginInfoView, AmbientCareGiverAddLoginInfoPresenter>(R.layout.ambient_care_giver_add_login_info_fragment),
    AmbientCareGiverAddLoginInfoView, CameraCaptureCallback {

    /**
     * Set in onCreate and read by getTitleId, isBackArrowShown, the next button and
     * showLoginFence; any read before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var userProfileState: ProfileAddType
    private val activityResultHelper = PhotoPickerCallbacks()
    private val viewBinding: AmbientCareGiverAddLoginInfoFragmentBinding by viewBinding(AmbientCareGiverAddLoginInfoFragmentBinding::bind)
    /**
     * Receives this fragment twice, once as the caller and once as the camera callback, so
     * launchCamera and onCameraPermissionDenied below are invoked through it.
     */
    private val permissionHelper = PhotoPickerController(this, this, alarmApplication)

    // The care receiver's login email, or an empty string if none is provided
    private var loginEmail = ""

    companion object Factory {
        /**
         * The enum is stored by its name and later parsed back with valueOf, so any renamed
         * constant breaks arguments that were already saved.
         */
        private const val PROFILE_STATE_KEY = "profile_state_enum_key"

        /**
         * Instantiates a [AmbientCareGiverAddLoginInfoFragment] for the provided [loginId]
         */
        fun newInstance(
            loginId: String,
            loginEmail: String,
            profileState: ProfileAddType
        ): AmbientCareGiverAddLoginInfoFragment {
            // Also stores the email, which showPrefilledReadOnlyEmail and the next button use
            // instead of the typed text when the state is not ADD_NEW_USER_PROFILE.
            return AmbientCareGiverAddLoginInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("care_receiver_login_id_key", loginId)
                    putString("care_receiver_login_email_key", loginEmail)
                    putString(
                        PROFILE_STATE_KEY,
                        profileState.name
                    )
                }
            }
        }

        /**
         * Instantiates a [AmbientCareGiverAddLoginInfoFragment] with the provided [profileState]
         */
        fun newInstanceForProfile(profileState: ProfileAddType): AmbientCareGiverAddLoginInfoFragment {
            // No login id or email is stored, so loginEmail stays empty and submitLoginInfo
            // receives an empty existing login id.
            return AmbientCareGiverAddLoginInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(PROFILE_STATE_KEY, profileState.name)
                }
            }
        }

        /**
         * Instantiates a [AmbientCareGiverAddLoginInfoFragment] for the MPERS device with the provided
         * [imeiNumber], in the [ProfileAddType.ADD_NEW_MPERS_PROFILE] profile state
         */
        fun newInstanceForMpers(imeiNumber: String): AmbientCareGiverAddLoginInfoFragment {
            // Only this factory supplies an IMEI; for the other factories createPresenter passes
            // an empty string.
            return AmbientCareGiverAddLoginInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "mpers_device_imei_number",
                        imeiNumber
                    )
                    putString(PROFILE_STATE_KEY, ProfileAddType.ADD_NEW_MPERS_PROFILE.name)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing state falls back to ADD_NEW_USER_PROFILE, while a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        userProfileState = arguments?.getString(PROFILE_STATE_KEY)?.let {
            ProfileAddType.valueOf(it)
        } ?: ProfileAddType.ADD_NEW_USER_PROFILE

        loginEmail = arguments?.getString("care_receiver_login_email_key")
            ?: ""
        // The bound reference captures the presenter instance that exists at this point, so picked
        // photos are delivered to that instance.
        permissionHelper.setPhotoPickedCallback(presenter::showPhoto)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // Each focus change also passes the field's top offset within its parent, in pixels.
        binding.gartaNiaEmailField.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> presenter.onFocusChanged(hasFocus, binding.gartaNiaEmailField.top) }
        binding.addPhotoButton.setOnClickListener {
            presenter.refreshPhoto()
        }

        binding.removePhotoButton.setOnClickListener {
            presenter.clear()
        }

        binding.nextButton.setOnClickListener {
            val nickname = binding.gartaNiaNicknameField.text.toString()
            // The typed text is used for a new user profile or when no email was supplied;
            // otherwise the prefilled email wins. For example, ADD_EXISTING_PROFILE with a
            // non-blank loginEmail submits loginEmail whatever the field shows.
            val email = if (userProfileState == ProfileAddType.ADD_NEW_USER_PROFILE || loginEmail.isBlank()) {
                binding.gartaNiaEmailField.text.toString()
            } else {
                loginEmail
            }
            // Empty unless the fragment was built with newInstance.
            val existingLoginId = arguments?.getString("care_receiver_login_id_key").orEmpty()
            presenter.submitLoginInfo(nickname, email, existingLoginId)
        }
    }

    override fun onResume() {
        super.onResume()

        // dispatchRefresh runs whenever a session bundle exists, but the photo is only handed over
        // when both the edited path and its Base64 encoding are present.
        sessionBundle?.let {
            it.getString("edited_profile_photo_key")?.let { path ->
                val imageBase64 = it.getString("encoded_profile_photo_key")
                if (imageBase64 != null) {
                    presenter.setPhotoPaths(path, imageBase64)
                }
            }
            dispatchRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker helper gets first claim on the result; only a result it does not consume
        // reaches the default handling.
        if (!permissionHelper.onActivityResult(viewContext, requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The when is an exhaustive expression over the four states, so a new ProfileAddType constant
     * fails to compile here until it gets a title.
     */
    override fun getTitleId(): Int =
        when (userProfileState) {
            ProfileAddType.ADD_NEW_MPERS_PROFILE -> R.string.ambient_new_profile
            ProfileAddType.ADD_NEW_USER_PROFILE -> R.string.ambient_new_login
            ProfileAddType.SETUP_USER_PROFILE -> R.string.my_circle_create_profile
            ProfileAddType.ADD_EXISTING_PROFILE -> R.string.ambient_profile
        }

    /**
     * Each call updates the drawer and notifies the presenter as a side effect before always
     * returning true.
     */
    override fun isHomeEnabled(): Boolean {
        updateDrawerState()
        presenter?.onAddLoginInfoClicked()
        return true
    }

    override fun isCompactLayout() = false

    override fun createPresenter(): AmbientCareGiverAddLoginInfoPresenter {
        val profileStateName = arguments?.getString(PROFILE_STATE_KEY)

        return AmbientCareGiverAddLoginInfoPresenterImpl(
            alarmApplication,
            imeiNumber = arguments?.getString("mpers_device_imei_number").orEmpty(),
            userProfileState = if (profileStateName != null && !profileStateName.isBlank()) {
                ProfileAddType.valueOf(profileStateName)
            } else {
                ProfileAddType.ADD_NEW_USER_PROFILE
            }
        )
    }

    override fun setupPhotoButton() {
        setStatusVisible(true)
        actionBarItem.setOnClickListener {
            presenter.onAddLoginInfoClicked()
        }
    }

    override fun showAddPhotoState() {
        // Shrink the photo view to the size of the plus sign
        val size = resources.getDimensionPixelSize(R.dimen.ambient_care_giver_profile_photo_plus_sign_size)
        // Resets the layout from showEditPhotoState to a centered square of the plus-sign size.
        viewBinding.profilePhoto.layoutParams = FrameLayout.LayoutParams(
            size,
            size,
            Gravity.CENTER
        )

        // Replace the current image with a simple plus
        viewBinding.profilePhoto.setImageDrawable(ContextCompat.getDrawable(viewContext, CommonR.drawable.icn_add))

        viewBinding.removePhotoButton.visibility = View.GONE
        viewBinding.addPhotoButton.text = getString(R.string.ambient_add_photo)
    }

    /**
     * Only the layout and buttons change here; each caller sets the image itself.
     */
    private fun showEditPhotoState() {
        // Use the MATCH_PARENT height/width so that the photo imageView fills the container
        viewBinding.profilePhoto.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        viewBinding.removePhotoButton.visibility = View.VISIBLE
        viewBinding.addPhotoButton.text = getString(R.string.ambient_edit_photo)
    }

    override fun showProgress() = showProgressIndicator()

    override fun showProfilePhoto(profilePhotoUrl: String, placeholderDrawable: Drawable, isEditable: Boolean) {
        ProfilePhotoLoader().loadProfilePhoto(
            profilePhotoUrl = profilePhotoUrl,
            placeholderDrawable = placeholderDrawable,
            profilePhotoView = viewBinding.profilePhoto,
        )
        // An empty URL or a non-editable photo leaves the layout and buttons in whatever state
        // they already had.
        if (isEditable && profilePhotoUrl.isNotEmpty()) {
            showEditPhotoState()
        }
    }

    override fun showEncodedProfilePhoto(encodedProfilePhoto: String) {
        showEditPhotoState()
        // Decode the Base 64 image
        viewBinding.profilePhoto.setImageBitmap(ImageCompressor.decodeBase64Bitmap(encodedProfilePhoto))
    }

    override fun showProfilePhotoPath(profilePhotoPath: String) {
        updateDrawerState()
        // The editor receives this screen's title, so it depends on userProfileState already being
        // set.
        openFragment(
            AmbientPhotoEditorFragment.newInstance(
                profilePhotoPath,
                screenTitleResId = getTitleId()
            ),
            true
        )
    }

    override fun clearProfilePhoto() {
        // Opens the photo picker sheet; this fragment is passed as both arguments.
        permissionHelper.showPhotoPickerSheet(this, this)
    }

    override fun showEmailField() {
        viewBinding.gartaNiaEmailFieldText.visibility = View.VISIBLE
        viewBinding.gartaNiaEmailField.visibility = View.VISIBLE
    }

    override fun showPrefilledReadOnlyEmail() {
        showEmailField()
        // TYPE_NULL stops the soft keyboard from opening, disabling the view blocks edits, and
        // removing the background makes it read as plain text.
        viewBinding.gartaNiaEmailField.apply {
            setText(loginEmail)
            inputType = InputType.TYPE_NULL
            isEnabled = false
            background = null
        }
    }

    override fun scrollToEmailField() {
        FieldErrorScroller
            .showInvalidEmailError(viewBinding.gartaNiaEmailField, viewBinding.gartaNiaScrollView)
    }

    override fun scrollToNicknameField() {
        FieldErrorScroller
            .showEmptyFieldError(viewBinding.gartaNiaNicknameField, viewBinding.gartaNiaScrollView)
    }

    override fun showLoginFence(loginModel: FamilyMemberLoginModel) {
        // navigate to the next screen
        updateDrawerState()
        openFragment(
            FamilyMemberAddLoginFenceFragment.newInstance(
                loginModel,
                userProfileState
            ),
            true
        )
    }

    override fun navigateToValidateLogin(
        emailAddress: String,
        nickname: String,
        encodedProfilePhoto: String
    ) {
        updateDrawerState()
        openFragment(
            AmbientCareGiverValidateLoginFragment.newInstance(
                emailAddress,
                nickname,
                encodedProfilePhoto,
                userProfileState
            ),
            true
        )
    }

    override fun launchCamera(activityResultCaller: ActivityResultCaller, context: Context) {
        activityResultHelper.launchCamera(activityResultCaller, context)
    }

    override fun onCameraPermissionDenied(activityResultCaller: ActivityResultCaller) {
        activityResultHelper.onCameraPermissionDenied(activityResultCaller)
    }

    override fun scrollToPosition(position: Int) {
        // Jumps directly to the given vertical pixel offset, with no animated scroll.
        viewBinding.gartaNiaScrollView.scrollY = position
    }

    override fun dismissDialogs() {
        super.dismissDialogs()
    }

    // Loading starts as on the other caregiver screens; resetLoadingState ends it.
    override fun showLoadingIndicator() = dismissDialogs()

    override fun highlightEmailField() {
        FieldErrorScroller
            .showEmptyFieldError(viewBinding.gartaNiaEmailField, viewBinding.gartaNiaScrollView)
    }

    override fun resetLoadingState() {
        updateDrawerState()
        hideProgress()
    }

    override fun isBackArrowShown(): Boolean {
        // Only the MPERS flow shows a back arrow.
        return userProfileState == ProfileAddType.ADD_NEW_MPERS_PROFILE
    }

    override fun isTransitionEnabled() = true

    override fun isRefreshable(): Boolean = true
}
