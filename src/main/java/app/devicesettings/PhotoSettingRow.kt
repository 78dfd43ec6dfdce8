/*
 * Row for a photo setting whose display flags come from the presentable model rather than separate
 * arguments, and which reports whether any attached document is an image.
 */
package app.devicesettings

import android.content.Context
import app.devicesettings.photos.PhotoSettingPresentableModel
import app.util2.getMimeType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting

class PhotoSettingRow(
    setting: BaseSetting,
    val model: PhotoSettingPresentableModel,
    val shouldShowPrivacyText: Boolean,
) : AbstractSettingItem<BaseSetting>(setting, model.showStandaloneAsClickableRow, model.isEditable, model.shouldShowRequiredFieldWarning) {

    override fun getViewType(): Int {
        return 9
    }

    /**
     * True when at least one document URI resolves to a MIME type starting with "image/". A null
     * or empty list, or URIs whose type cannot be resolved, give false.
     */
    fun hasImageAttachment(context: Context): Boolean {
        val documentImages = model.documentImages
        return if (documentImages == null || documentImages.isEmpty()) {
            false
        } else documentImages!!.any { uriFile ->
            val mimeType = uriFile.fileUri.getMimeType(context)

            mimeType != null && mimeType.startsWith("image/")
        }
    }
}
