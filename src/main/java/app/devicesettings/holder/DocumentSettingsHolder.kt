/*
 * Renders a photo or document setting row in one of several states: a privacy message, a loading
 * spinner while pending deletions go to the presenter, a pager of attached files, or empty-state
 * views with add actions. bindContent hands off to updateContent, which records the setting id and
 * writability that the click and delete callbacks later pass to the presenter. The images list is
 * shared between binding and the adapter callbacks: adding replaces it with an empty list, and
 * deleting removes one entry and submits a copy. Each rebind with images builds a new adapter and
 * swaps the page-change callback, so only one callback updates the indicator.
 */
package app.devicesettings.holder

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.devicesettings.PhotoSettingRow
import app.devicesettings.photos.DocumentPhotoAdapter
import app.devicesettings.photos.DocumentPhotoClickListener
import app.devicesettings.photos.DocumentPhotoListener
import app.resources2.StringResources
import app.ui.binding2.PhotoSettingBinding2
import app.util2.getMimeType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

class DocumentSettingsHolder(
    presenter: SettingsFrameworkPresenter,
    val binding: PhotoSettingBinding2
) : SettingItemViewHolder<PhotoSettingRow>(presenter, binding.root),
    DocumentPhotoClickListener, DocumentPhotoListener {
    /**
     * Rebuilt on every bind that has images and null before that, so add and delete submissions
     * are skipped until then.
     */
    private var imageAdapter: DocumentPhotoAdapter? = null
    /**
     * Empty until the first updateContent; every presenter call from this row passes it.
     */
    private var uniqueSettingId = ""
    private var isEnabled = false
    private var images: ArrayList<DocumentPhotoUriFile> = arrayListOf()
    /**
     * Kept so the previous callback can be unregistered before a new one is added on rebind.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Always hides the spinner first, so showing or hiding the pager also ends a loading state.
     */
    private fun showViewPager(isViewpagerVisible: Boolean) {
        showLoading(false)
        if (isViewpagerVisible) {
            binding.viewpagerLayout.visibility = View.VISIBLE
        } else {
            binding.viewpagerLayout.visibility = View.GONE
        }
    }

    private fun hideEditModeViews() {
        binding.noImagesLayout.visibility = View.GONE
        binding.noImagesLayoutEditMode.visibility = View.GONE
    }

    /**
     * Loading hides the title, pager and both empty layouts; turning it off only hides the spinner
     * and leaves the other views for the caller to restore.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.run {
                titleLayout.visibility = View.GONE
                viewpagerLayout.visibility = View.GONE
                noImagesLayout.visibility = View.GONE
                noImagesLayoutEditMode.visibility = View.GONE
                photoSettingProgressBar.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                photoSettingProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Writable rows get the edit-mode empty layout with add actions; read-only rows get the plain
     * empty layout.
     */
    private fun setEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            binding.run {
                noImagesLayoutEditMode.visibility = View.VISIBLE
                noImagesLayout.visibility = View.GONE
            }
        } else {
            binding.run {
                noImagesLayoutEditMode.visibility = View.GONE
                noImagesLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun setAddButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.run {
                titleLayout.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                titleLayout.visibility = View.GONE
            }
        }
    }

    override fun onAddDocumentRequested() {
        // A fresh list is assigned, so the list previously taken from the setting model is not
        // modified.
        images = ArrayList()
        imageAdapter?.submitList(images)
        presenter.openPhotoChooser(uniqueSettingId)
    }

    override fun onPhotoClicked(itemIndex: Int) {
        // Passes the writability along with the index so the viewer knows whether this row can be
        // edited.
        presenter.openPhotoViewer(itemIndex, isEnabled, uniqueSettingId, this)
    }

    override fun bindContent(setting: PhotoSettingRow) {
        updateContent(setting)
    }

    fun updateContent(setting: PhotoSettingRow) {
        // True when the row has no images, which selects the empty-state branch.
        val setImage = setting.model.documentImages.isEmpty()
        uniqueSettingId = setting.uniqueMobileSettingId
        isEnabled = setting.isWritable

        // Branches are checked in order: privacy text wins over pending deletions, which win over
        // showing images.
        if (setting.shouldShowPrivacyText) {
            binding.photoSettingNoImagesText.text =
                binding.root.context.getString(StringResources.no_images_permission)
            binding.photoSettingEmptyTextView.visibility = View.GONE
        } else if (setting.model.toDelete.size > 0) {
            showLoading(true)
            presenter.removeImages(setting.model.toDelete)
        } else if (!setImage) {

            // Holds the model's own list, so onDeleteDocumentRequested removes entries from it
            // directly.
            images = setting.model.documentImages
            showViewPager(true)
            hideEditModeViews()
            // A new adapter is built on each bind, receiving writability and the model title.
            imageAdapter = DocumentPhotoAdapter(this, setting.isWritable,setting.model.title)

            binding.photoSettingViewpager.adapter = imageAdapter
            // Only the first file's MIME type decides the indicator; for example, a first file of
            // type application/pdf hides it for every page even if later files are images.
            val uri = setting.model.documentImages.first().fileUri
            val type = uri.getMimeType(binding.root.context)

            // Document files (pdf, text) hide the page indicator
            val fileTypes = listOf("pdf", "text")
            if (type != null && fileTypes.any { type.contains(it) }) {
                binding.photoSettingIndicator.visibility = View.GONE
            } else {
                binding.photoSettingIndicator.visibility = View.VISIBLE
            }
            // Given 1 and the image count before any swipe, for example 1 and 3 for three images.
            binding.photoSettingIndicator.text = binding.root.context.resources.getString(
                StringResources.car_image_number_of_total,
                1,
                setting.model.documentImages.size
            )
            // Without unregistering, callbacks from earlier binds would keep firing alongside the
            // new one.
            pageChangeCallback?.let { binding.photoSettingViewpager.unregisterOnPageChangeCallback(it) }
            val callback = object :
                ViewPager2.OnPageChangeCallback() {
                // position is zero-based, so selecting the second page formats the indicator with
                // 2.
                override fun onPageSelected(position: Int) {
                    binding.photoSettingIndicator.text = binding.root.context.resources.getString(
                        StringResources.car_image_number_of_total,
                        position + 1,
                        setting.model.documentImages.size
                    )
                }
            }
            pageChangeCallback = callback
            binding.photoSettingViewpager.registerOnPageChangeCallback(callback)


            // Tapping the title removes the whole photo setting, not a single image.
            binding.titleLayout.setOnClickListener {
                presenter.removePhotoSetting(uniqueSettingId)
            }

            imageAdapter?.submitList(setting.model.documentImages)
            // The title appears only for writable rows that have an image attachment.
            setAddButtonVisible(setting.hasImageAttachment(binding.root.context) && setting.isWritable)
        } else {
            // No images: the pager and title are hidden, and the empty layout matching writability
            // is shown.
            showViewPager(false)
            setAddButtonVisible(false)

            setEditMode(setting.isWritable)
            // Add handlers are attached only for writable rows.
            if (setting.isWritable) {
                binding.noImagesLayoutEditModeImages.setOnClickListener {
                    presenter.onAddPhotoClicked(uniqueSettingId)
                }
                binding.noImagesLayoutEditModeFiles.setOnClickListener {
                    presenter.onPhotoSettingSelected(uniqueSettingId)
                }
            }
            // Only document settings show the separate files action and its add-image text; other
            // types hide that action.
            if (setting.model.requestTypeEnum == DeviceSettingType.GET_DOCUMENT_SETTINGS){
                binding.noImagesLayoutEditModeTxt.text = binding.root.context.getString(StringResources.home_document_add_image)
                with(binding.noImagesLayoutEditModeFiles) { visibility = View.VISIBLE }
            }else{
                with(binding.noImagesLayoutEditModeFiles) { visibility = View.GONE }
            }

        }
    }

    /**
     * Removes the image locally, joins the remaining ids with semicolons (ids 4 and 7 give "4;7"),
     * and submits a copy so the adapter receives a new list instance.
     */
    override fun onDeleteDocumentRequested(imageToDelete: DocumentPhotoUriFile) {
        images.remove(imageToDelete)
        val documentIds = images.joinToString(";") { it.documentImageId.toString() }
        imageAdapter?.submitList(ArrayList(images))
        presenter.deleteDocumentImage(documentIds, uniqueSettingId, imageToDelete)
    }

}
