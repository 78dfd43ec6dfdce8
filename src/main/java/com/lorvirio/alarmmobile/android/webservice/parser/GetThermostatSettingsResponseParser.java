/*
 * Turns a thermostat-settings XML reply, rooted at gtsetr, into a GetThermostatSettingsResponse.
 * doParse passes a new response to the inherited parseResponse. The overrides add the vt and did
 * root attributes after the base ones, send the tsi child to ThermostatSettingsItemParser, and
 * leave other children to the base class.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatSettingsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces response objects from XML for thermostat settings
 */
public class GetThermostatSettingsResponseParser extends BaseResponseParser<GetThermostatSettingsResponse> {
    @Override
    protected GetThermostatSettingsResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        GetThermostatSettingsResponse response = new GetThermostatSettingsResponse();
        parseResponse("gtsetr", response, parser);
        return response;
    }

    @Override
    protected void parseAttributes(GetThermostatSettingsResponse response, XmlPullParser parser) {
        super.parseAttributes(response, parser);

        // Attributes for the thermostat settings response
        response.setValidThermostat(Boolean.parseBoolean(parser.getAttributeValue(null, "vt")));
        // Integer.parseInt throws NumberFormatException if did is missing or not numeric, whereas
        // a missing vt only yields false.
        response.setDeviceId(Integer.parseInt(parser.getAttributeValue(null, "did")));
    }

    @Override
    protected void parseInnerNode(String name, GetThermostatSettingsResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {

        switch (name) {
            // Thermostat settings item
            case "tsi":
                response.setThermostatSettingsItem(new ThermostatSettingsItemParser().parse(parser));
                break;

            default:
                // Every child other than tsi is passed to the base class unchanged.
                super.parseInnerNode(name, response, parser);
                break;
        }
    }
}
