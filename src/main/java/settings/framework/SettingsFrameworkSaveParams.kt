/*
 * Bundles everything one settings save needs and is passed whole into the save request.
 */
package settings.framework

import app.devicesettings.SettingItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import app.devicesettings.photos.UploadDocumentSettingsPhotosRequestData

/**
 * photosRequestData, groupId and deviceId are nullable, so a save may leave them out; every other
 * field must be given.
 */
data class SettingsFrameworkSaveParams(
    val customerId: Int,
    val settings: List<SettingItem>,
    val requestTypeEnum: DeviceSettingType,
    val documentType: Int,
    val backendReferenceId: Long,
    val photosRequestData: UploadDocumentSettingsPhotosRequestData?,
    val groupId: Int?,
    val deviceId: Int?
)
