package app.documentimages

import app.devicesettings.photos.DocumentPhotoClickListener
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPreviewView

/**
 * A tap on a thumbnail brings its image into the preview pager. A position outside the list does
 * nothing.
 */
class DocumentImagesPreviewPresenter2(
    private val view: DocumentImagesPreviewView?,
    private val images: List<DocumentPhotoUriFile>,
) : DocumentPhotoClickListener {
    override fun onPhotoClicked(itemIndex: Int) {
        if (itemIndex in images.indices) {
            view?.scrollToImage(itemIndex, true)
        }
    }
}
