/*
 * Backs the settings framework for documents by implementing SettingsFrameworkClient on top of
 * BaseController. The two suspending fetches send a request through serviceCaller and return a
 * GetBaseDeviceSettingsListResponse directly. Every other request-sending override builds one
 * request object and runs it with runWithCallback and a TeldeZoCallback made from that same
 * request and mAppNetworkInterface, so those results arrive through the callback rather than as a
 * return value. canHandle answers true only for the request classes it names.
 */
package jalrerex

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexListResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.devicesettings.request.GetBaseDeviceSettingsListRequest as DeviceSettingsRequest
import app.documents.api.CreateDocumentRequest
import app.documents.api.DeleteDocumentFilesRequest
import app.documents.api.DeleteDocumentRequest
import app.documents.api.DocumentAddRequest
import app.documents.api.DocumentReminderPostponeRequest
import app.documents.api.DocumentSummaryRequest
import app.documents.api.DocumentTemplateRequest
import app.documents.api.GetDocumentFilesRequest
import app.documents.api.ListDocumentsRequest
import app.documents.api.UploadDocumentFilesRequest
import app.devicesettings.photos.UploadDocumentSettingsPhotosRequestData
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient
import app.devicesettings.jalrerex.toBaseDeviceSettingsListResponse
import settings.framework.SettingsFrameworkClient
import settings.framework.SettingsFrameworkSaveParams

class JalreRexClientImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), ViewCallbacks, SettingsFrameworkClient {

    /**
     * Sends a ListDocumentsRequest over TeldeZo, reads the reply as JalreRexListResponse and
     * converts it with toBaseDeviceSettingsListResponse, so callers get the shared settings-list
     * type instead of the document-specific one.
     */
    override suspend fun doGetSettingsRequest(
        customerId: Int,
        requestTypeEnum: DeviceSettingType
    ): GetBaseDeviceSettingsListResponse {
        val response = serviceCaller.sendTeldeZoRequest<JalreRexListResponse>(ListDocumentsRequest())
        return response.toBaseDeviceSettingsListResponse()
    }

    override fun requestDeviceRefresh(customerId: Int, deviceId: Int) {
        val testRequest = DocumentTemplateRequest()
        runWithCallback(testRequest, TeldeZoCallback(testRequest, mAppNetworkInterface))
    }

    override fun saveSettings(settingsFrameworkSaveParams: SettingsFrameworkSaveParams) {
        // -1 = new Document
        val cb = if (settingsFrameworkSaveParams.backendReferenceId == -1L) {
            CreateDocumentRequest(settingsFrameworkSaveParams.settings)
        } else {
            // Any other id, for example 42, is treated as an existing document, and
            // DocumentAddRequest receives 42 together with the settings.
            DocumentAddRequest(
                settingsFrameworkSaveParams.backendReferenceId,
                settingsFrameworkSaveParams.settings
            )
        }
        runWithCallback(cb, TeldeZoCallback(cb, mAppNetworkInterface))
    }

    override fun previewDocument(documentId: String) {
        val duFilesRequest = DeleteDocumentFilesRequest(documentId)
        runWithCallback(duFilesRequest, TeldeZoCallback(duFilesRequest, mAppNetworkInterface))
    }

    /**
     * Compares against canonical class-name strings and returns true for exactly these eleven
     * request types, false for any other name; because each name is read from ::class.java,
     * renaming or moving a request class keeps this list in step.
     */
    override fun canHandle(requestClass: String): Boolean {
        return when (requestClass) {
            DocumentSummaryRequest::class.java.canonicalName,
            ListDocumentsRequest::class.java.canonicalName,
            GetDocumentFilesRequest::class.java.canonicalName,
            DocumentTemplateRequest::class.java.canonicalName,
            CreateDocumentRequest::class.java.canonicalName,
            DocumentAddRequest::class.java.canonicalName,
            DeleteDocumentRequest::class.java.canonicalName,
            UploadDocumentFilesRequest::class.java.canonicalName,
            DeleteDocumentFilesRequest::class.java.canonicalName,
            DocumentReminderPostponeRequest::class.java.canonicalName,
            DeviceSettingsRequest::class.java.canonicalName
                -> true

            else -> false
        }
    }

    override fun deleteImages(customerId: Int, imageIds: ArrayList<Long>) {
        val id = imageIds.joinToString(";")
        val cbRequest = GetDocumentFilesRequest(id)
        runWithCallback(cbRequest, TeldeZoCallback(cbRequest, mAppNetworkInterface))
    }

    override fun requestSettingsList(
        customerId: Int,
        backendReferenceId: Long,
        groupId: Int,
        settingsListType: DeviceSettingType
    ) {
        val listId = backendReferenceId.toString()
        val deleteListRequest = DeleteDocumentRequest(listId)
        runWithCallback(deleteListRequest, TeldeZoCallback(deleteListRequest, mAppNetworkInterface))
    }

    /**
     * Unlike doGetSettingsRequest this goes through sendMwsRequest, with the setting type fixed to
     * GET_CAR_DOCUMENTS_SETTINGS and the customer id carried in the request.
     */
    override suspend fun doCarDocumentsRequest(customerId: Int): GetBaseDeviceSettingsListResponse =
        serviceCaller.sendMwsRequest(DeviceSettingsRequest(customerId, DeviceSettingType.GET_CAR_DOCUMENTS_SETTINGS))


    override fun scheduleDocumentReminder(
        customerId: Int,
        deviceId: Int,
        backendReferenceId: Long,
        documentType: Int,
        postponeReminderPresetId: Int
    ) {
        // Only the backend reference id and the postpone preset id go into the request.
        val cb = DocumentReminderPostponeRequest(
            backendReferenceId = backendReferenceId,
            postponeReminderPresetId = postponeReminderPresetId
        )
        runWithCallback(cb, TeldeZoCallback(cb, mAppNetworkInterface))
    }

    override fun attachImage(
        documentId: String,
        image: UploadDocumentSettingsPhotosRequestData
    ) {
        // Forwards the context and photo URI files from the upload data together with the target
        // document id.
        val request = UploadDocumentFilesRequest(
            context = image.context,
            documentId = documentId,
            images = image.documentPhotoUriFiles
        )
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }
}
