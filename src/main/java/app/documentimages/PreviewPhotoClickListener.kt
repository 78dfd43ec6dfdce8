package app.documentimages

import app.devicesettings.photos.DocumentPhotoClickListener
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPreviewView

/**
 * A tap on the large preview image opens that image full screen. A position outside the list does
 * nothing.
 */
class PreviewPhotoClickListener(
    private val view: DocumentImagesPreviewView?,
    private val images: List<DocumentPhotoUriFile>,
) : DocumentPhotoClickListener {
    override fun onPhotoClicked(itemIndex: Int) {
        images.getOrNull(itemIndex)?.let { view?.openFullScreenImage(it) }
    }
}
