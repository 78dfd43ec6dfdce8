/*
 * Turns the thermostats-list XML reply, rooted at gtlr, into a GetThermostatsListResponse that
 * holds two lists. doParse passes a new response to the inherited parseResponse. parseInnerNode
 * sends tl to the ThermostatItemListParser imported from app.thermostat.xml, sends rtsl to this
 * package's RemoteTemperatureSensorItemListParser, and hands any other child to the base class.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;
import app.thermostat.xml.ThermostatItemListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces response objects from XML for the thermostats list
 */
public class GetThermostatsListResponseParser extends BaseResponseParser<GetThermostatsListResponse> {
    @Override
    protected GetThermostatsListResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        GetThermostatsListResponse response = new GetThermostatsListResponse();
        parseResponse("gtlr", response, parser);
        return response;
    }

    /**
     * Adds nothing to the base attribute handling; this override only delegates.
     */
    @Override
    protected void parseAttributes(GetThermostatsListResponse response, XmlPullParser parser) {
        super.parseAttributes(response, parser);
    }

    @Override
    protected void parseInnerNode(String name, GetThermostatsListResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (name) {
            case "tl":
                response.setThermostatsList(new ThermostatItemListParser().parse(parser));
                break;

            case "rtsl":
                // Uses the no-argument constructor, so the sensor items are read from rts
                // elements.
                response.setRemoteTemperatureSensorsList(new RemoteTemperatureSensorItemListParser().parse(parser));
                break;

            default:
                super.parseInnerNode(name, response, parser);
                break;
        }
    }
}
