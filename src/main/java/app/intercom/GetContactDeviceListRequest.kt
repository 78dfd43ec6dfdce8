package app.intercom

import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomDeviceListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomDeviceListItem
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.squareup.moshi.Types
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest

/**
 * Gets the intercom devices of the user's units from the intercom service: a JSON array of
 * [IntercomDeviceListItem]s.
 */
class GetContactDeviceListRequest : TeldeZoRequest<GetIntercomDeviceListResponse>() {

    override val teldeZoType get() = TeldeZo.IntercomTeldeZo
    override val requestMethod get() = HttpMethod.GET

    /** The contact's devices, under the intercom contact path ("api/v1/Contact"). */
    override val requestPath: String
        get() = "api/v1/Contact/Devices"

    override fun parseResponse(response: HttpResponse): GetIntercomDeviceListResponse? {
        val json = response.body?.string().orEmpty()
        response.close()
        val listType = Types.newParameterizedType(List::class.java, IntercomDeviceListItem::class.java)
        val devices = JSONParser.moshi.adapter<List<IntercomDeviceListItem>>(listType).fromJson(json)
        return GetIntercomDeviceListResponse(devices.orEmpty())
    }
}
