/*
 * Adds the "vt" and "did" attributes to the base response attribute parsing, storing them as the
 * valid-thermostat flag and the device id.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.BaseThermostatResponse;

import org.xmlpull.v1.XmlPullParser;

public abstract class BaseThermostatResponseParser<T extends BaseThermostatResponse> extends BaseResponseParser<T>
{
    protected void parseAttributes(T response, XmlPullParser parser)
    {
        super.parseAttributes(response, parser);

        response.setValidThermostat(Boolean.parseBoolean(parser.getAttributeValue(null, "vt")));
        // A missing vt reads as false, because Boolean.parseBoolean(null) is false. A missing or
        // non-numeric did makes Integer.parseInt throw NumberFormatException.
        response.setDeviceId(Integer.parseInt(parser.getAttributeValue(null, "did")));
    }
}
