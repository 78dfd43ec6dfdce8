/*
 * Binds one photo-gallery setting row and shows one of four states: a privacy message, a loading
 * spinner while the presenter fetches the images still to download, a ViewPager2 carousel with an
 * "n of total" indicator, or an empty-state layout. updateContents picks the state from the
 * presentable and records photoSettingId, isEditMode and the image list. The adapter and the
 * presenter later call back into onItemClicked, deleteImage and deleteAllImages, which depend on
 * that recorded state, so a bind must come first. The delete methods update the local list, push
 * it to the adapter, then report to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.viewholders

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PhotoSettingLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.PhotoSettingPresentable
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.PhotoSettingAdapter
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.PhotoSettingImageDeletedCallback
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.PhotoSettingItemCallback
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

class PhotoSettingViewHolder(
    presenter: SettingsFrameworkPresenter,
    val binding: PhotoSettingLayoutBinding,
) : BaseItemViewHolder<PhotoSettingPresentable>(presenter, binding.root), PhotoSettingItemCallback, PhotoSettingImageDeletedCallback {

    /**
     * Copy of hasPermissionToClick from the last bind, forwarded to the presenter on every image
     * click.
     */
    private var isEditMode = false

    /**
     * Created only in the has-images branch, so before that branch runs the submitList calls in
     * the delete methods do nothing.
     */
    private var photoSettingAdapter: PhotoSettingAdapter? = null
    private var photoSettingId: String = ""
    /**
     * Working copy of the shown images that deleteImage removes from in place.
     */
    private var documentImages: ArrayList<DocumentPhotoUriFile> = arrayListOf()
    /**
     * Kept so a rebind can unregister the previous listener; otherwise a recycled holder would
     * pile up listeners that each rewrite the indicator.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun updateContents(setting: PhotoSettingPresentable) {
        val hasImages = setting.model.documentImages.isNotEmpty()
        photoSettingId = setting.uniqueMobileSettingId
        // A recycled holder may still carry the add-images listener from an earlier bind; only the
        // editable empty branch sets it again.
        binding.root.setOnClickListener(null)
        isEditMode = setting.hasPermissionToClick()

        // In this branch only the message text changes; the carousel, title and empty layouts keep
        // whatever visibility they already had.
        if (setting.shouldShowPrivacyText) {
            binding.photoSettingNoImagesText.text = binding.root.context.getString(R.string.no_images_permission)
            binding.photoSettingEmptyTextView.visibility = View.GONE
        } else {
            // Pending downloads win over images already loaded: the row shows only the spinner and
            // asks the presenter to fetch them.
            if (setting.model.toDownload.size > 0) {
                setLoading(true)
                mPresenter.getDocumentImages(setting.model.toDownload)
            } else if (hasImages) {
                documentImages = setting.model.documentImages
                updateViewpagerVisibility(true)
                hideEmptyViews()
                photoSettingAdapter = PhotoSettingAdapter(this, setting.hasPermissionToClick(), setting.model.title)
                binding.photoSettingViewpager.adapter = photoSettingAdapter
                // A new adapter starts on the first page, so the indicator is seeded with 1 and
                // the image count, for example 1 and 3.
                binding.photoSettingIndicator.text = binding.root.context.resources.getString(
                    R.string.car_image_number_of_total,
                    1,
                    setting.model.documentImages.size,
                )
                // Drops the listener from the previous bind before attaching one tied to this
                // setting.
                pageChangeCallback?.let { binding.photoSettingViewpager.unregisterOnPageChangeCallback(it) }
                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // position is zero-based, so the second of three pages formats as 2 and 3.
                        binding.photoSettingIndicator.text = binding.root.context.resources.getString(
                            R.string.car_image_number_of_total,
                            position + 1,
                            setting.model.documentImages.size,
                        )
                    }
                }
                pageChangeCallback = callback
                binding.photoSettingViewpager.registerOnPageChangeCallback(callback)
                binding.titleLayout.setOnClickListener {
                    mPresenter.onPhotoSettingTitleClicked(photoSettingId)
                }
                photoSettingAdapter?.submitList(setting.model.documentImages)
                updateTitleVisibility(setting.hasPermissionToClick())
            } else {
                // updateViewpagerVisibility(false) also hides the spinner from any earlier loading
                // state.
                updateViewpagerVisibility(false)
                updateTitleVisibility(false)
                val hasPermissionToClick = setting.hasPermissionToClick()
                showEmptyViews(hasPermissionToClick)
                if (hasPermissionToClick) {
                    binding.root.setOnClickListener {
                        mPresenter.onAddImagesClicked(photoSettingId)
                    }
                }
            }
        }
    }

    override fun update(setting: PhotoSettingPresentable) {
        updateContents(setting)
    }

    /**
     * Passes this holder along with the position, so the presenter can later call deleteImage or
     * deleteAllImages on it.
     */
    override fun onItemClicked(position: Int) {
        mPresenter.onImageClicked(position, isEditMode, photoSettingId, this)
    }

    /**
     * Removal matches by equals. If the image is not in the list, the list stays the same but the
     * presenter is still notified.
     */
    override fun deleteImage(imageToDelete: DocumentPhotoUriFile) {
        documentImages.remove(imageToDelete)
        // Despite its name, this joins the IDs that remain: deleting b from a, b, c gives "a;c".
        val itemsToDelString = documentImages.joinToString(separator = ";") { it.documentImageId }

        // A fresh copy is submitted so the adapter gets a list instance other than the one just
        // mutated.
        photoSettingAdapter?.submitList(ArrayList(documentImages))

        mPresenter.onImageDeleted(itemsToDelString, photoSettingId, imageToDelete)
    }

    /**
     * Swaps in a new empty list rather than clearing the old one; no ID string is built.
     */
    override fun deleteAllImages() {
        documentImages = arrayListOf()
        photoSettingAdapter?.submitList(documentImages)
        mPresenter.onAllImagesDeleted(photoSettingId)
    }

    /**
     * Always ends any loading state before showing or hiding the carousel.
     */
    private fun updateViewpagerVisibility(isVisible: Boolean) {
        setLoading(false)
        if (isVisible) {
            binding.viewpagerLayout.visibility = View.VISIBLE
        } else {
            binding.viewpagerLayout.visibility = View.GONE
        }
    }

    private fun updateTitleVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.titleLayout.visibility = View.VISIBLE
        } else {
            binding.titleLayout.visibility = View.GONE
        }
    }

    private fun showEmptyViews(shouldShowEditableUi: Boolean) {
        if (shouldShowEditableUi) {
            binding.noImagesLayoutEditMode.visibility = View.VISIBLE
            binding.noImagesLayout.visibility = View.GONE
        } else {
            binding.noImagesLayoutEditMode.visibility = View.GONE
            binding.noImagesLayout.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyViews() {
        binding.noImagesLayout.visibility = View.GONE
        binding.noImagesLayoutEditMode.visibility = View.GONE
    }

    /**
     * Turning loading on hides every content block. Turning it off only hides the spinner and
     * leaves the rest to the caller.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.titleLayout.visibility = View.GONE
            binding.viewpagerLayout.visibility = View.GONE
            binding.noImagesLayout.visibility = View.GONE
            binding.noImagesLayoutEditMode.visibility = View.GONE
            binding.photoSettingProgressBar.visibility = View.VISIBLE
        } else {
            binding.photoSettingProgressBar.visibility = View.GONE
        }
    }
}
