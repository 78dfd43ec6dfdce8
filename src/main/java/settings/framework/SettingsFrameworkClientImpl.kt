/*
 * Implements SettingsFrameworkClient on BaseController by turning each call into a request object.
 * The two suspend methods send through serviceCaller.sendMwsRequest and return the response
 * directly, so they must run inside a coroutine. The other methods pass their request to
 * sendRequest and return nothing. canHandle answers true only for the canonical class names listed
 * in it, so that list must change whenever a method starts sending a new request class.
 */
package settings.framework

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.devicesettings.request.GetBaseDeviceSettingsListRequest
import app.devicesettings.request.GetBaseDeviceSettingsListRequest as GetDeviceSettingsListRequest
import app.devicesettings.request.SetBaseDeviceSettingsListV2Request
import app.devicesettings.requests.DeleteGroupSettingRequest
import app.devicesettings.requests.DownloadDocumentPhotosRequest
import app.devicesettings.requests.GetAvailableDocumentSettingsRequest
import app.devicesettings.requests.UpdateDocumentReminderRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import app.devicesettings.photos.UploadDocumentSettingsPhotosRequestData

/**
 * All three constructor arguments go straight to BaseController, and this class keeps no state of
 * its own.
 */
class SettingsFrameworkClientImpl(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) :
    BaseController(application, requestProcessor, listener),
    SettingsFrameworkClient {

    /**
     * Suspends until sendMwsRequest yields the list. The setting type is passed through unchanged,
     * so any DeviceSettingType value is sent as given.
     */
    override suspend fun doGetSettingsRequest(customerId: Int, requestTypeEnum: DeviceSettingType): GetBaseDeviceSettingsListResponse {
        return serviceCaller.sendMwsRequest(
            GetBaseDeviceSettingsListRequest(customerId, requestTypeEnum)
        )
    }

    override fun requestDeviceRefresh(customerId: Int, deviceId: Int) {
        sendRequest(GetAvailableDocumentSettingsRequest(customerId, deviceId))
    }

    /**
     * The whole params object goes into the V2 request, so that request decides which fields are
     * used, including the nullable photo, group and device values.
     */
    override fun saveSettings(settingsFrameworkSaveParams: SettingsFrameworkSaveParams) {
        sendRequest(SetBaseDeviceSettingsListV2Request(settingsFrameworkSaveParams))
    }

    override fun previewDocument(documentId: String) {

    }

    /**
     * Matches by exact canonical-name string comparison. A request class that is absent from this
     * list is not claimed here, even if a method of this class sent it.
     */
    override fun canHandle(requestClass: String): Boolean =
        requestClass == GetBaseDeviceSettingsListRequest::class.java.canonicalName ||
            requestClass == GetDeviceSettingsListRequest::class.java.canonicalName ||
            requestClass == SetBaseDeviceSettingsListV2Request::class.java.canonicalName ||
            requestClass == GetAvailableDocumentSettingsRequest::class.java.canonicalName ||
            requestClass == DownloadDocumentPhotosRequest::class.java.canonicalName ||
            requestClass == UpdateDocumentReminderRequest::class.java.canonicalName ||
            requestClass == DeleteGroupSettingRequest::class.java.canonicalName

    override fun deleteImages(customerId: Int, imageIds: ArrayList<Long>) {
        sendRequest(DownloadDocumentPhotosRequest(customerId, imageIds))
    }

    override fun requestSettingsList(customerId: Int, backendReferenceId: Long, groupId: Int, settingsListType: DeviceSettingType) {
        sendRequest(DeleteGroupSettingRequest(customerId, backendReferenceId, groupId, settingsListType))
    }

    /**
     * Follows the same path as doGetSettingsRequest with the type fixed. For example,
     * doCarDocumentsRequest(7) sends the same request as doGetSettingsRequest(7,
     * GET_CAR_DOCUMENTS_SETTINGS).
     */
    override suspend fun doCarDocumentsRequest(customerId: Int): GetBaseDeviceSettingsListResponse {
        return serviceCaller.sendMwsRequest(
            GetBaseDeviceSettingsListRequest(customerId, DeviceSettingType.GET_CAR_DOCUMENTS_SETTINGS)
        )
    }

    override fun scheduleDocumentReminder(
        customerId: Int,
        deviceId: Int,
        backendReferenceId: Long,
        documentType: Int,
        postponeReminderPresetId: Int
    ) {
        // Arguments are passed in declaration order. Because deviceId, documentType and
        // postponeReminderPresetId are all Int, swapping them at a call site would still compile.
        sendRequest(
            UpdateDocumentReminderRequest(
                customerId,
                deviceId,
                backendReferenceId,
                documentType,
                postponeReminderPresetId
            )
        )
    }

    override fun attachImage(documentId: String, image: UploadDocumentSettingsPhotosRequestData) {

    }
}
