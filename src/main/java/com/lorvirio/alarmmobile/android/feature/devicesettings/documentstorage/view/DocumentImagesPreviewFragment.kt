/*
 * Shows a photo setting's document images in a swipeable pager with a horizontal thumbnail strip,
 * a page number, and delete and download buttons. createPresenter builds the presenter from the
 * arguments set by newInstance. onViewCreated wires both adapters to presenter click delegates,
 * sends page changes to selectPosition and asks for the current image. The presenter then calls
 * back through the view methods to fill the lists, scroll, and show or hide controls. A delete
 * first passes through a confirm dialog whose answer returns in onActivityResult, and removals go
 * out to the DocumentPhotoListener set by the host.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.lorvirio.alarmmobile.android.databinding.DocumentImagesPreviewFragmentBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter.DocumentImagesPreviewPresenter
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter.DocumentImagesPreviewPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import commonresources.CommonStringResources
import androidx.core.os.BundleCompat as BundleSerializableCompat
import app.controller.LoginCommandHandler
import app.documentimages.DocumentImagesPreviewParams
import app.documentlist.PhotoAdapter
import app.devicesettings.photos.DocumentPhotoAdapter
import app.devicesettings.photos.DocumentPhotoListener
import app.events.model.IconIds
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

class DocumentImagesPreviewFragment : AlarmMvpFragment<LoginCommandHandler, DocumentImagesPreviewView, DocumentImagesPreviewPresenter>(LayoutIds.document_images_preview_fragment),
    DocumentImagesPreviewView {

    /**
     * Bound from the layout passed to the base constructor, so it can be used only while the view
     * exists.
     */
    private val binding: DocumentImagesPreviewFragmentBinding by viewBinding(DocumentImagesPreviewFragmentBinding::bind)
    private lateinit var viewPagerAdapter: DocumentPhotoAdapter
    private lateinit var recyclerViewAdapter: PhotoAdapter
    /**
     * Set by either of the two setters. deleteImage does nothing while it is null.
     */
    private var photoListener: DocumentPhotoListener? = null

    fun setDocumentPhotoListener(listener: DocumentPhotoListener?) {
        photoListener = listener
    }

    /**
     * Assigned in inflateMenu. showImagePickerButton and hideImagePickerButton touch it, so they
     * must not run before the menu is inflated; updateToolbar is called only after the assignment.
     */
    private lateinit var imagePickerGlyphButton: MenuItem

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only answers from the delete dialog are handled. Result 0 clears every image through the
        // listener, 1 removes the current image, and any other result does nothing.
        if (requestCode == REQUEST_CONFIRM_DELETE) {
            when (resultCode) {
                0 ->
                    presenter.clearImages(photoListener)
                1 ->
                    presenter.removeCurrentImage()
            }
        }
    }

    private fun showDeleteDialog() {
        val deleteDialogBuilder = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            this,
            REQUEST_CONFIRM_DELETE
        )
            .setMessageResourceId(StringResources.document_storage_delete_image_dialog_message)
            .setPositiveButtonResourceId(StringResources.document_storage_delete_current_image_text)
            .setNeutralButtonResourceId(CommonStringResources.generic_dialog_cancel)
            .setCancelable(false)

        // The delete-all choice appears only when the thumbnail list holds more than one image.
        // With a single image, only delete-current and cancel are offered.
        if (recyclerViewAdapter.currentList.size > 1) {
            deleteDialogBuilder.setNegativeButtonResourceId(StringResources.document_storage_delete_all_images_text)
        }

        onDialogDismissed(deleteDialogBuilder.build())
    }

    override fun hideImagePickerButton() {
        imagePickerGlyphButton.isVisible = false
    }

    override fun createPresenter(): DocumentImagesPreviewPresenter {
        arguments?.let { args ->
            val passedImages = BundleSerializableCompat.getSerializable(
                args,
                "IMAGES_KEY",
                ArrayList::class.java
            ) as? ArrayList<DocumentPhotoUriFile> ?: ArrayList()

            // Missing values default to the first image, non-edit mode and an empty setting id.
            val selectedImageIndex = args.getInt("SELECTED_IMAGE_INDEX_KEY", 0)
            val isEditMode = args.getBoolean("IS_EDIT_MODE", false)
            val photoSettingId = args.getString("PHOTO_SETTING_ID", "")

            return DocumentImagesPreviewPresenterImpl(
                alarmApplication,
                SystemGroupStoreDelegate(),
                SessionManager(),
                DocumentImagesPreviewParams(photoSettingId!!, passedImages, selectedImageIndex, isEditMode)
            )
        }

        // Without arguments, the presenter gets default params.
        return DocumentImagesPreviewPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager(),
            DocumentImagesPreviewParams()
        )
    }

    /**
     * Uses FRAGMENT_TITLE when it is set, and the generic preview title when it is empty or
     * missing. The method returns null only when the fragment has no arguments.
     */
    override fun getTitleString(): String? {
        arguments?.let { args ->
            val title = args.getString("FRAGMENT_TITLE", "") ?: return null

            // don't return empty string for fragment title
            if (title.isEmpty()) {
                return resources.getString(StringResources.document_images_preview_fragment_title)
            }

            return title
        }

        return null
    }

    override fun deleteImage(imageToDelete: DocumentPhotoUriFile) {
        photoListener?.onDeleteDocumentRequested(imageToDelete)
    }

    fun setPhotoListener(photoListener: DocumentPhotoListener?) {
        this.photoListener = photoListener
    }

    override fun setImages(imagesList: List<DocumentPhotoUriFile>) {
        // Each adapter gets its own copy of the same list, so the pager and the thumbnail strip
        // show identical items without sharing one list instance.
        viewPagerAdapter.submitList(imagesList.toList())
        recyclerViewAdapter.submitList(imagesList.toList())
    }

    override fun scrollToImage(index: Int, smoothScroll: Boolean) {
        // The binding is read once here. The posted block runs later on the pager's message queue
        // rather than immediately, and it uses this captured binding.
        val previewBinding = binding
        previewBinding.imagePager.post {
            previewBinding.imagePager.setCurrentItem(index, smoothScroll)
        }
    }

    override fun showPageNumber(currentPage: Int, totalPages: Int) {
        // Both numbers are passed as format arguments, for example 2 and 5 for the second of five
        // images; the presenter decides whether they are 1-based.
        binding.imageNumberText.text =
            getString(StringResources.car_image_number_of_total, currentPage, totalPages)
    }

    override fun openImagePicker(
        photoSettingId: String,
        photoSettingImages: ArrayList<DocumentPhotoUriFile>
    ) {
        // Passes true as isFromPreview, so a save in the picker returns here with popBackStackTo.
        openFragment(
            DocumentImagesPickerFragment.newInstance(true, photoSettingId, photoSettingImages), true
        )
    }

    override fun showImagePickerButton() {
        imagePickerGlyphButton.isVisible = true
    }

    override fun hideDeleteButton() {
        binding.deleteButton.visibility = View.GONE
    }

    override fun isRefreshable(): Boolean = true

    override fun showDeleteButton() {
        binding.deleteButton.visibility = View.VISIBLE
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        imagePickerGlyphButton = initializeMenuGlyphButton(
            menu,
            0,
            StringResources.document_storage_preview_open_picker_text,
            StringResources.accessibility_open_image_picker,
            IconIds.camera,
            View.OnClickListener { presenter.openImageList() }
        )

        presenter.updateToolbar()
    }

    override fun openFullScreenImage(currentImage: DocumentPhotoUriFile) {
        val imageUri = currentImage.fileUri
        openFragment(FullScreenImageFragment.newInstance(imageUri), true)
    }

    override fun isCompactLayout(): Boolean = false

    override fun showDownloadButton() {
        binding.downloadButton.visibility = View.VISIBLE
    }

    override fun hideDownloadButton() {
        binding.downloadButton.visibility = View.GONE
    }

    override fun closeFragment() {
        clearFilters()
    }

    override fun showDownloadSuccess() {
        showErrorText(getString(StringResources.document_images_preview_download_successful_message))
    }

    override fun isBackArrowShown(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lateinit adapters are set here, before showCurrentImage at the end. Presenter calls
        // to setImages or showDeleteDialog after that point find them ready.
        viewPagerAdapter = DocumentPhotoAdapter(presenter.previewItemClickedDelegate, true, getTitleString2().toString())
        recyclerViewAdapter = PhotoAdapter(presenter.thumbnailItemClickedDelegate)

        binding.imagePager.run {
            adapter = viewPagerAdapter
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Fires on each swipe, and also when scrollToImage's setCurrentItem changes
                    // the page, so the presenter always learns the new position.
                    presenter.selectPosition(position)
                }
            })
        }

        binding.imagesRecycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recyclerViewAdapter
        }

        binding.deleteButton.setOnClickListener {
            showDeleteDialog()
        }

        binding.downloadButton.setOnClickListener {
            presenter.refreshDeleteAvailability()
        }

        // Asks the presenter for the starting image once the pager, the thumbnail strip and the
        // buttons are wired.
        presenter.showCurrentImage()

    }

    override fun isTransitionEnabled(): Boolean = true

    companion object {
        fun newInstance(images: ArrayList<DocumentPhotoUriFile>, selectedImage: Int, isEditMode: Boolean, photoSettingId: String, fragmentTitle: String): DocumentImagesPreviewFragment {
            val fragment = DocumentImagesPreviewFragment()

            val bundle = Bundle().apply {
                putSerializable("IMAGES_KEY", images)
                putInt("SELECTED_IMAGE_INDEX_KEY", selectedImage)
                putBoolean("IS_EDIT_MODE", isEditMode)
                putString("PHOTO_SETTING_ID", photoSettingId)
                putString("FRAGMENT_TITLE", fragmentTitle)
            }

            fragment.arguments = bundle

            return fragment
        }

        /**
         * Request code handed to the delete dialog and matched again in onActivityResult.
         */
        private const val REQUEST_CONFIRM_DELETE: Int = 1
    }
}
