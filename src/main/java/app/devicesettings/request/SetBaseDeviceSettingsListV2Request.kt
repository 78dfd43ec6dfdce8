/*
 * Builds a session request that saves a list of device settings, and optionally photo items,
 * through the backend action SetBaseDeviceSettingsListV2. The init block reads the save params
 * once and adds each value as a named parameter. Settings and photo data are turned into XML
 * strings by the two private builders. The reply is read back with
 * SendDeviceSettingResponseParser.
 */
package app.devicesettings.request

import app.devicesettings.SettingItem
import app.devicesettings.parser.SendDeviceSettingResponseParser
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.SendDeviceSettingResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import app.devicesettings.photos.UploadDocumentSettingsPhotosRequestData
import settings.framework.SettingsFrameworkSaveParams

/**
 * Request the updating of device settings
 */
class SetBaseDeviceSettingsListV2Request(saveParams: SettingsFrameworkSaveParams) :
    BaseSessionRequest<SendDeviceSettingResponse>(saveParams.customerId) {

    init {
        addParameter("BackendReferenceId", "${saveParams.backendReferenceId}")
        // GroupId and DeviceId are added only when non-null. The other fields always go through
        // string templates, so a null one would be sent as the text "null".
        if (saveParams.groupId != null) {
            addParameter("GroupId", "${saveParams.groupId}")
        }

        // With no photo data the PhotoItemsXML parameter is left out entirely, rather than sent as
        // an empty document.
        saveParams.photosRequestData?.let { data ->
            addParameter("PhotoItemsXML", buildPhotoItemsXml(data))
        }

        // Settings may be null here. The builder then still returns a full document holding an
        // empty <bsl /> list.
        addParameter("DeviceSettingXML", buildDeviceSettingXml(saveParams.settings))
        addParameter("DocumentType", "${saveParams.documentType}")
        // The enum's value field is sent as text, not the enum's name.
        addParameter("SettingsListType", saveParams.requestTypeEnum.value.toString())

        saveParams.deviceId?.let {
            addParameter("DeviceId", "$it")
        }
    }

    // Builds the <udsprd> document; the <dpfl> list is only written when there are photo files
    private fun buildPhotoItemsXml(photosRequestData: UploadDocumentSettingsPhotosRequestData): String {
        var builder = StringBuilder()
        builder.append("<?xml version=\"1.0\" encoding=\"utf-16\"?>")
        builder.append("<udsprd xmlns:xsd=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">")

        val documentPhotoFilesArray = photosRequestData.documentPhotoFiles
        // With zero photo files the result is only the declaration and an empty <udsprd></udsprd>
        // pair.
        if (documentPhotoFilesArray.size > 0) {
            builder.append("<dpfl>")

            // Each file supplies its own fragment through toXml, appended in list order.
            documentPhotoFilesArray.forEach { file ->
                builder.append(file.toXml())
            }

            builder.append("</dpfl>")
        }

        builder.append("</udsprd>")
        return builder.toString()
    }

    // Builds the <spdsrv2> document; an empty <bsl /> is written when there are no settings
    private fun buildDeviceSettingXml(settings: List<SettingItem>?): String {
        var builder = StringBuilder()
        builder.append("<?xml version=\"1.0\" encoding=\"utf-16\"?>")
        builder.append("<spdsrv2 xmlns:xsd=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">")

        // Null and empty lists both take the else branch.
        if (settings != null && settings.size > 0) {
            builder.append("<bsl>")
            // Each item serializes itself, in list order, so items giving A and B produce
            // <bsl>AB</bsl>.
            settings.forEach { item ->
                builder.append(item.serialize())
            }

            builder.append("</bsl>")
        } else {
            builder.append("<bsl />")
        }

        builder.append("</spdsrv2>")
        return builder.toString()
    }

    override fun getActionName(): String = "SetBaseDeviceSettingsListV2"

    override fun parseXml(parser: XmlPullParser): SendDeviceSettingResponse {
        // The parser's result is cast, so any other returned type fails with a ClassCastException.
        return SendDeviceSettingResponseParser().parse(parser) as SendDeviceSettingResponse
    }

    companion object
}
