package app.documentimages

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile

/**
 * What the document images preview opens with: the photo setting, its images (the preview deletes
 * from this list), the image shown first and whether the images may be changed. The defaults are
 * an empty preview.
 */
data class DocumentImagesPreviewParams(
    val photoSettingId: String = "",
    val photoSettingImages: ArrayList<DocumentPhotoUriFile> = ArrayList(),
    val currentlySelectedImageIndex: Int = 0,
    val editMode: Boolean = false,
)
