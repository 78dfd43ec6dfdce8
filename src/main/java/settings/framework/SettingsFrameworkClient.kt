/*
 * Declares the settings operations a view layer can ask for, on top of ViewCallbacks. There are
 * two kinds of call. The suspend functions hand a GetBaseDeviceSettingsListResponse straight back
 * to the caller. The others return Unit, so any result they produce has to reach the caller by
 * some other route.
 */
package settings.framework

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import app.devicesettings.photos.UploadDocumentSettingsPhotosRequestData

interface SettingsFrameworkClient : ViewCallbacks {
    suspend fun doGetSettingsRequest(customerId: Int, requestTypeEnum: DeviceSettingType): GetBaseDeviceSettingsListResponse
    fun requestDeviceRefresh(customerId: Int, deviceId: Int)
    /**
     * Takes every saved value in one SettingsFrameworkSaveParams, so adding a field changes that
     * class rather than this signature.
     */
    fun saveSettings(settingsFrameworkSaveParams: SettingsFrameworkSaveParams)
    fun previewDocument(documentId: String)
    fun deleteImages(customerId: Int, imageIds: ArrayList<Long>)
    fun requestSettingsList(customerId: Int, backendReferenceId: Long, groupId: Int, settingsListType: DeviceSettingType)
    suspend fun doCarDocumentsRequest(customerId: Int): GetBaseDeviceSettingsListResponse
    fun scheduleDocumentReminder(customerId: Int, deviceId: Int, backendReferenceId: Long, documentType: Int, postponeReminderPresetId: Int)
    fun attachImage(documentId: String, image: UploadDocumentSettingsPhotosRequestData)
}
