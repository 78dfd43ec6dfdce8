/*
 * Lets the user add document images from the camera or the gallery, lists the chosen images and
 * saves them for a photo setting. The newInstance arguments supply three things: the preview flag
 * and setting id, which onCreate reads, and the starting images, which createPresenter maps to
 * image files. Camera captures come back through onActivityResult into cameraPhotoPicker, and
 * gallery picks come through multiImagePicker's listener. Both pass file paths to the presenter,
 * which answers through showImages and onSelectionSaved. The Save menu item triggers saveSelection
 * with the stored setting id.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view

import androidx.activity.result.ActivityResultCaller as ResultCaller
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.DocumentImagesPickerBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter.DocumentImagesPickerPresenter
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter.DocumentImagesPickerPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import androidx.core.os.BundleCompat as BundleSerializableCompat
import app.controller.LoginCommandHandler
import app.documentlist.ImageFileAdapter
import app.documentlist.UriFileMapper
import app.devicesettings.items.DocumentStorageImageFile
import app.photopicker2.CameraCaptureCallback
import app.photopicker2.CameraPhotoPicker
import app.photopicker2.MultiImagePicker
import app.photopicker.PhotoPickerCallbacks
import app.resources2.StringResources

class DocumentImagesPickerFragment : AlarmMvpFragment<LoginCommandHandler, DocumentImagesPickerView, DocumentImagesPickerPresenter>(),
    DocumentImagesPickerView, CameraCaptureCallback {

    private var binding: DocumentImagesPickerBinding? = null
    /**
     * Created in onCreate, which the fragment lifecycle runs before onCreateView attaches it to
     * the recycler view, so the lateinit is set by then.
     */
    private lateinit var selectedImagesAdapter: ImageFileAdapter

    private val photoPickerCallbacks = PhotoPickerCallbacks()

    /**
     * Stays empty if PHOTO_SETTING_ID is missing, and that empty value is still what saveSelection
     * receives.
     */
    private var photoSettingId: String = ""

    /**
     * True when the preview screen opened this picker; onSelectionSaved uses it to choose between
     * popBackStackTo and clearFilters.
     */
    private var isFromPreview: Boolean = false

    /**
     * Receives the fragment twice. As CameraCaptureCallback, the fragment forwards launchCamera
     * and onCameraPermissionDenied to photoPickerCallbacks.
     */
    private val cameraPhotoPicker: CameraPhotoPicker = CameraPhotoPicker(this.alarmApplication.context, this, this)
    private val multiImagePicker: MultiImagePicker = MultiImagePicker(this)

    override fun launchCamera(activityResultCaller: ResultCaller, context: Context) {
        photoPickerCallbacks.launchCamera(activityResultCaller, context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request and result codes reach the camera picker; the intent data is not passed
        // on. The captured file comes back through the listener set in onCreate.
        cameraPhotoPicker.onActivityResult(requireContext(), requestCode, resultCode)
    }

    override fun onCameraPermissionDenied(activityResultCaller: ResultCaller) {
        photoPickerCallbacks.onCameraPermissionDenied(activityResultCaller)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectedImagesAdapter = ImageFileAdapter(presenter)
        arguments?.let {
            isFromPreview = it.getBoolean("IS_FROM_PREVIEW", false)
            photoSettingId = it.getString("PHOTO_SETTING_ID", "")
        }

        cameraPhotoPicker.setImageSelectedListener { imageFilePath ->
            presenter.addPhoto(imageFilePath)
        }

        multiImagePicker.setResultListener { imageFilePaths ->
            presenter.addPhotosFromPaths(imageFilePaths)
        }
    }

    override fun createPresenter(): DocumentImagesPickerPresenter {
        arguments?.let { args ->
            val passedImages = BundleSerializableCompat.getSerializable(
                args,
                "SELECTED_IMAGES",
                ArrayList::class.java
            ) as? ArrayList<DocumentPhotoUriFile> ?: ArrayList()

            // Images the mapper cannot turn into a file are dropped, so the presenter may start
            // with fewer images than were passed.
            val mappedImages = passedImages.mapNotNull { uriImage ->
                UriFileMapper(uriImage).toImageFile()
            }

            return DocumentImagesPickerPresenterImpl(
                alarmApplication,
                selectedImages = ArrayList(mappedImages)
            )
        }
        // Without arguments, the presenter starts with its own default selection.
        return DocumentImagesPickerPresenterImpl(alarmApplication)
    }

    override fun getTitleString(): String {
        return resources.getString(StringResources.document_storage_upload_documents_fragment_title)
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        addSimpleTextItem(menu, getString(StringResources.save)).run {
            isVisible = true
            // The listener is set on the item's action view, so a tap reaches saveSelection only
            // when the item has one.
            actionView?.setOnClickListener { presenter.saveSelection(photoSettingId) }
        }
    }

    override fun showImages(
        localImages: List<DocumentStorageImageFile>,
        selectedImages: List<DocumentStorageImageFile>,
    ) {
        // Only the selected list is shown and localImages is ignored. A fresh copy is passed so
        // the adapter never shares the caller's list.
        selectedImagesAdapter.submitList(selectedImages.toMutableList())
    }

    override fun onSelectionSaved(selectedImages: List<DocumentStorageImageFile>) {
        showPhrase(getString(StringResources.video_saved))

        // The preview screen creates this fragment with true, so a save started from there returns
        // with popBackStackTo; in every other case clearFilters is called.
        if(isFromPreview) {
            popBackStackTo(2)
        }
        else {
            clearFilters()
        }
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DocumentImagesPickerBinding.inflate(inflater, container, false)

        binding?.selectedPicturesRecyclerView?.adapter = selectedImagesAdapter

        binding?.selectCameraImageButton?.setOnClickListener{
            cameraPhotoPicker.requestCameraPermission()
        }
        binding?.selectGalleryImageButton?.setOnClickListener {
            multiImagePicker.launchPicker()
        }
        return binding?.root
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    override fun isRefreshable(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no view hierarchy after the view is destroyed. The adapter
        // survives and is attached again in the next onCreateView.
        binding = null
    }

    companion object {
        fun newInstance(isFromPreview: Boolean, photoSettingId: String, selectedImages: ArrayList<DocumentPhotoUriFile>): DocumentImagesPickerFragment {
            val fragment = DocumentImagesPickerFragment()

            val bundle = Bundle()
            bundle.putBoolean("IS_FROM_PREVIEW", isFromPreview)
            bundle.putString("PHOTO_SETTING_ID", photoSettingId)
            // Stored as Serializable and read back in createPresenter under the same key. All
            // three keys must match the reads in onCreate and createPresenter.
            bundle.putSerializable("SELECTED_IMAGES", selectedImages)
            fragment.arguments = bundle

            return fragment
        }
    }

}
