/*
 * Shows a care receiver's login profile (photo, nickname, login ID, primary location and primary
 * device) and hands user actions to a presenter built from the receiver ID stored in the fragment
 * arguments. The presenter drives the screen through the view methods. It fills rows, turns
 * editing on or off, loads or decodes the photo, and asks the fragment to open the name, device,
 * location or photo-editor screens. Photo picking goes through a picker controller: it gets the
 * first look at activity results, and from onCreate onward it passes picked photos to the
 * presenter. Edited photo data returns through the session bundle and is handed to the presenter
 * in onResume.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultCaller
import app.ambient.ProfilePhotoLoader
import app.ambient.card.InitialsDrawable
import app.caregiver.TalsaRenRequestApi
import app.imagedialog.ImageCompressor
import app.photopicker.PhotoPickerCallbacks
import app.photopicker.PhotoPickerController
import app.photopicker2.CameraCaptureCallback
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding

import app.ui.binding2.AmbientCaregiverProfileBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientLoginInformationPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientLoginInformationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientLoginInformationView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

/**
 * Acts as both the MVP view and the camera-capture callback, so the picker controller can call
 * launchCamera and onCameraPermissionDenied on it.
 */
class AmbientLoginInformationFragment :
    AlarmMvpFragment<TalsaRenRequestApi, AmbientLoginInformationView, AmbientLoginInformationPresenter>(LayoutIds.ambient_login_information_layout), AmbientLoginInformationView, CameraCaptureCallback {

    private val ambientLoginInformationLayoutBinding by viewBinding(AmbientCaregiverProfileBinding::bind)
    private val activityResultHelper = PhotoPickerCallbacks()
    private val resultHandler =
        PhotoPickerController(this, this, alarmApplication)
    /**
     * Keyed by receiver ID; a stored drawable becomes the placeholder for the next load, so an
     * earlier photo stays visible while a new one loads.
     */
    private val profilePhotoCache = mutableMapOf<Int, Drawable?>()

    /**
     * Is -1 only when there are no arguments at all; if arguments exist but lack the key,
     * Bundle.getInt returns 0.
     */
    private val gartaNiaId: Int
        get() = arguments?.getInt("care_receiver_id_key") ?: -1

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun isAutoLoadEnabled(): Boolean {
        return true
    }

    override fun createPresenter(): AmbientLoginInformationPresenter {
        return AmbientLoginInformationPresenterImpl(alarmApplication, gartaNiaId = gartaNiaId)
    }

    override fun getPresenterKey(): String {
        // A missing participant type is appended as the text "null", so fragments opened with
        // different participant types get different presenter keys.
        return super.getPresenterKey() + arguments?.getString("PARTICIPANT_TYPE_KEY")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ambientLoginInformationLayoutBinding.addPhotoButton.setOnClickListener {
            presenter.refreshPhoto()
        }
        ambientLoginInformationLayoutBinding.removePhotoButton.setOnClickListener {
            // The dialog reports back through onActivityResult with REMOVE_PHOTO_REQUEST_CODE; the
            // photo is cleared only after that confirmation.
            showDialog(
                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, REMOVE_PHOTO_REQUEST_CODE)
                    .setTitleText(getString(StringResources.ambient_remove_photo))
                    .setMessageResourceId(StringResources.ambient_remove_photo_confirmation_message)
                    .setPositiveButtonResourceId(StringResources.ambient_remove)
                    .setNegativeButtonResourceId(StringResources.ambient_cancel)
                    .build()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker controller goes first and returns true when it consumed the result, so its
        // request codes never reach the remove-photo check or the superclass.
        if (resultHandler.onActivityResult(viewContext, requestCode, resultCode)) {
            return
        }
        if (requestCode == REMOVE_PHOTO_REQUEST_CODE) {
            // 1 is the confirming result of the remove-photo dialog
            if (resultCode == 1) {
                // Any other result code, such as a cancel, leaves the photo unchanged.
                presenter?.clear()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setNicknameInitialDrawable(nicknameInitialDrawable: InitialsDrawable) {
        ambientLoginInformationLayoutBinding.profilePhoto.setImageDrawable(nicknameInitialDrawable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bound reference captures the presenter instance that exists at this point, so photos
        // picked later go to that instance.
        resultHandler.setPhotoPickedCallback(presenter::showPhoto)
    }

    override fun setNickname(nickname: String) {
        ambientLoginInformationLayoutBinding.nickNameRowItem.setSecondaryText(nickname)
    }

    override fun setLoginId(loginId: String) {
        ambientLoginInformationLayoutBinding.loginRowItem.setSecondaryText(loginId)
        ambientLoginInformationLayoutBinding.loginRowItem.visibility = View.VISIBLE
    }

    override fun setPrimaryLocation(primaryLocation: String) {
        ambientLoginInformationLayoutBinding.primaryLocationRowItem.setSecondaryText(primaryLocation)
        ambientLoginInformationLayoutBinding.primaryLocationRowItem.visibility = View.VISIBLE
    }

    override fun setPrimaryDevice(primaryDevice: String) {
        ambientLoginInformationLayoutBinding.deviceRowItem.setSecondaryText(primaryDevice)
        ambientLoginInformationLayoutBinding.deviceRowItem.visibility = View.VISIBLE
    }

    /**
     * Clear listeners when not editable so rows stop reacting; only the nickname row also has
     * isClickable set explicitly.
     */
    override fun setEditable(isEditable: Boolean) {
        if (isEditable) {
            ambientLoginInformationLayoutBinding.nickNameRowItem.setOnClickListener {
                presenter.showGartaNiaName()
            }
            ambientLoginInformationLayoutBinding.deviceRowItem.setOnClickListener {
                presenter.showGartaNiaPermissions()
            }
            ambientLoginInformationLayoutBinding.primaryLocationRowItem.setOnClickListener {
                presenter.showPhotoSettings()
            }
        } else {
            ambientLoginInformationLayoutBinding.nickNameRowItem.setOnClickListener(null)
            ambientLoginInformationLayoutBinding.deviceRowItem.setOnClickListener(null)
            ambientLoginInformationLayoutBinding.primaryLocationRowItem.setOnClickListener(null)
        }
        // Only the add button is toggled here; the remove button is handled by updatePhotoButtons
        // once a photo URL is known.
        ambientLoginInformationLayoutBinding.addPhotoButton.visibility = if (isEditable) View.VISIBLE else View.GONE
        ambientLoginInformationLayoutBinding.nickNameRowItem.isClickable = isEditable
    }

    override fun showProfilePhoto(
        profilePhotoUrl: String,
        placeholderDrawable: Drawable,
        isEditable: Boolean
    ) {
        // An empty URL means there is no photo, so the stale cached drawable is dropped and the
        // caller's placeholder is shown instead. For example, if receiver 5 had a cached photo and
        // the URL is now empty, the entry for 5 becomes null and placeholderDrawable is used.
        if (profilePhotoUrl.isEmpty()) {
            profilePhotoCache[gartaNiaId] = null
        }
        ProfilePhotoLoader().loadProfilePhoto(
            profilePhotoUrl = profilePhotoUrl,
            placeholderDrawable = profilePhotoCache[gartaNiaId] ?: placeholderDrawable,
            profilePhotoView = ambientLoginInformationLayoutBinding.profilePhoto,
        ) { drawable: Drawable ->
            // Cache the loaded photo so later loads can show it as the fallback
            gartaNiaId.takeIf { it != -1 }?.let { profilePhotoCache[it] = drawable }
        }
        // Photo buttons are only updated for editable profiles; otherwise they keep whatever state
        // setEditable left.
        if (isEditable) {
            updatePhotoButtons(profilePhotoUrl)
        }
    }

    override fun onResume() {
        // Reads values written by the photo editor before the superclass resumes. It passes both
        // strings only when both are present, and refreshes whenever a session bundle exists, even
        // with no photo data.
        sessionBundle?.let { bundle ->
            val editedProfilePhoto = bundle.getString("edited_profile_photo_key")
            val encodedProfilePhoto = bundle.getString("encoded_profile_photo_key")
            if (editedProfilePhoto != null && encodedProfilePhoto != null) {
                presenter.setPhotoPaths(editedProfilePhoto, encodedProfilePhoto)
            }
            dispatchRefresh()
        }
        super.onResume()
    }

    /**
     * A non-empty value means a photo exists. The add button then reads "change photo" and removal
     * is offered; an empty value restores "add photo" and hides removal.
     */
    private fun updatePhotoButtons(profilePhotoUrl: String) {
        if (profilePhotoUrl.isNotEmpty()) {
            ambientLoginInformationLayoutBinding.addPhotoButton.setText(StringResources.ambient_change_photo)
            ambientLoginInformationLayoutBinding.removePhotoButton.visibility = View.VISIBLE
        } else {
            ambientLoginInformationLayoutBinding.addPhotoButton.setText(StringResources.ambient_add_photo)
            ambientLoginInformationLayoutBinding.removePhotoButton.visibility = View.GONE
        }
    }

    override fun openPrimaryDevice(gartaNiaId: Int, primaryDeviceName: String) {
        openFragment(
            AmbientPrimaryDeviceFragment.newInstance(gartaNiaId, primaryDeviceName),
            true
        )
    }

    override fun showEncodedProfilePhoto(encodedProfilePhoto: String) {
        ambientLoginInformationLayoutBinding.profilePhoto.setImageBitmap(
            ImageCompressor.decodeBase64Bitmap(
                encodedProfilePhoto
            )
        )
        // Treats the encoded string as the photo marker, so any non-empty encoding shows the
        // remove button regardless of the editable state.
        updatePhotoButtons(encodedProfilePhoto)
    }

    override fun launchCamera(
        activityResultCaller: ActivityResultCaller,
        context: Context
    ) {
        // Delegates to the separate PhotoPickerCallbacks helper, not to the picker controller that
        // handles results.
        activityResultHelper.launchCamera(activityResultCaller, context)
    }

    override fun onCameraPermissionDenied(activityResultCaller: ActivityResultCaller) {
        activityResultHelper.onCameraPermissionDenied(activityResultCaller)
    }

    override fun clearProfilePhoto() {
        // Opens the photo picker sheet with this fragment as both caller and callback.
        resultHandler.showPhotoPickerSheet(this, this)
    }

    override fun showProfilePhotoPath(profilePhotoPath: String) {
        // The editor receives the receiver ID so the edited result can be tied back to this
        // profile.
        openFragment(
            AmbientPhotoEditorFragment.newInstance(
                profilePhotoPath,
                gartaNiaId,
                StringResources.ambient_edit_photo,
            ),
            true,
        )
    }

    override fun openEditName(gartaNiaId: Int, nickname: String) {
        openFragment(
            AmbientEditNameFragment.newInstance(gartaNiaId, nickname),
            true
        )
    }

    override fun openPrimaryLocation(gartaNiaId: Int) {
        openFragment(
            AmbientPrimaryLocationFragment.newInstance(gartaNiaId),
            true
        )
    }

    override fun registersWithActivity(): Boolean {
        return false
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun hasParentFragment(): Boolean {
        return true
    }

    companion object {

        /**
         * Must not collide with request codes consumed by the picker controller, because those are
         * checked first in onActivityResult.
         */
        private const val REMOVE_PHOTO_REQUEST_CODE = 10

        /**
         * Use this factory rather than the constructor; without these arguments, gartaNiaId is -1
         * and no photo is ever cached.
         */
        fun newInstance(gartaNiaId: Int, participantType: String): AmbientLoginInformationFragment {
            return AmbientLoginInformationFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read by gartaNiaId and getPresenterKey.
                    putInt("care_receiver_id_key", gartaNiaId)
                    putString("PARTICIPANT_TYPE_KEY", participantType)
                }
            }
        }

    }

}
