package app.devicesettings.photos

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile

/**
 * Data the UI needs to show a photo setting.
 */
data class PhotoSettingPresentableModel(
    val showStandaloneAsClickableRow: Boolean,
    val documentImages: ArrayList<DocumentPhotoUriFile>,
    val isEditable: Boolean,
    val shouldShowRequiredFieldWarning: Boolean,
    val toDownload: ArrayList<Long>,
    val toDelete: ArrayList<Long>,
    val title: String,
    val requestTypeEnum: DeviceSettingType
)
