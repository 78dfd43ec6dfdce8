/*
 * Builds the JSON web-service action CreateMultipleDefaultNotifications for a security system and
 * device, sending the requested notification types as one parameter. The init block runs once at
 * construction and converts each enum to its integer value before adding the parameter.
 * parseResponse reads the body as text, logs it in debug builds, and parses it with the shared
 * Moshi instance into a CreateMultipleDefaultNotificationsResponse. It then closes the response.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.webservice.request

import com.lorvirio.alarmmobile.android.businessobject.CustomerNotificationTypeEnum
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.CreateMultipleDefaultNotificationsResponse
import com.lorvirio.alarmmobile.android.webservice.request.BaseDeviceIdTokenRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

import okhttp3.Response

class CreateMultipleDefaultNotificationsRequest(
    securitySystemId: Int,
    deviceId: Int,
    notificationTypeEnums: List<CustomerNotificationTypeEnum>,
) : BaseDeviceIdTokenRequest<CreateMultipleDefaultNotificationsResponse>(securitySystemId, deviceId) {

    override fun isJsonRequest() = true

    override fun getActionName() = "CreateMultipleDefaultNotifications"

    init {
        // Types keep their list order and duplicates are kept; an empty list still calls
        // addParameter with whatever buildIntegerList returns for no values.
        val notificationsList = ArrayList<Int>()
        for (notificationTypeEnum: CustomerNotificationTypeEnum in notificationTypeEnums)
            notificationsList.add(notificationTypeEnum.value)

        val notifications = BaseStringUtils.buildIntegerList(notificationsList)
        addParameter("NotificationTypes", notifications)
    }

    override fun parseResponse(connectionResult: Response): CreateMultipleDefaultNotificationsResponse? {
        val `is` = connectionResult.body?.byteStream()

        val buildConfigHelper = getBuildConfigHelper()
        val reader: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        // Lines are appended without their line breaks, so the parser receives the body as a
        // single line.
        val jsonString = StringBuilder()
        var line: String?

        // Reading stops at the first empty line or at the end of the stream
        while (`in`.readLine().also { line = it } != null && line?.isNotEmpty() == true) {
            jsonString.append(line)
        }

        `is`?.close()
        reader.close()
        `in`.close()

        val jsonBodyString = jsonString.toString()
        if (buildConfigHelper.isDebug) BaseLogger.i(jsonBodyString)
        // fromJson returns null for a JSON null body, and a malformed body makes Moshi throw
        // instead of returning.
        val createMultipleDefaultNotificationsResponse =
            JSONParser.moshi.adapter(CreateMultipleDefaultNotificationsResponse::class.java)
                .fromJson(jsonBodyString)

        // Closing the Response releases the connection once the body has been read.
        connectionResult.close()
        return createMultipleDefaultNotificationsResponse
    }
}
