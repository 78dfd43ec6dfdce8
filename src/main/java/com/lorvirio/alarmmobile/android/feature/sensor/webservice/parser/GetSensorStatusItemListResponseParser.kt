/*
 * Builds a GetSensorStatusItemListResponse from XML. doParse creates an empty response and passes
 * it to the base parseResponse together with the root tag. The parseInnerNode override handles the
 * sensor-list tag itself and hands every other tag back to the base class.
 */
package com.lorvirio.alarmmobile.android.feature.sensor.webservice.parser

import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser
import app.webservice.parser.SensorStatusItemParser as SensorStatusItemListParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parses XML into an instance of [GetSensorStatusItemListResponse]
 */
class GetSensorStatusItemListResponseParser : BaseResponseParser<GetSensorStatusItemListResponse>() {

    override fun doParse(parser: XmlPullParser?): GetSensorStatusItemListResponse {
        val response = GetSensorStatusItemListResponse()

        parseResponse(sensorStatusItemListResponseTag, response, parser)

        return response
    }

    override fun parseInnerNode(tagName: String?, response: GetSensorStatusItemListResponse, parser: XmlPullParser?) {
        when (tagName) {
            openCloseBypassableSensorListTag -> {
                // A new item parser is made for each list and keyed on the per-item tag; if the
                // list tag appears twice, the later list replaces the earlier one.
                val sensorList = SensorStatusItemListParser(openCloseBypassableSensorTag).parse(parser)
                response.sensors = sensorList
            }

            else -> super.parseInnerNode(tagName, response, parser)
        }
    }

    companion object {
        /**
         * Root element of the response
         */
        private const val sensorStatusItemListResponseTag = "ssilr"

        private const val openCloseBypassableSensorListTag = "ocbsl"

        /**
         * Tag of each single sensor entry inside the list element.
         */
        private const val openCloseBypassableSensorTag = "ocbs"
    }
}
