/*
 * Turns a thermostat-schedules XML reply, rooted at gtschr, into a GetThermostatSchedulesResponse.
 * doParse creates an empty response and hands it with that root name to the inherited
 * parseResponse, and the two overrides below fill it. parseAttributes reads the base attributes
 * first and then the thermostat flags and ids. parseInnerNode sends each schedule list to a new
 * ThermostatScheduleTransitionListParser and leaves any other child to the base class.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatSchedulesResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces response objects from XML for thermostat schedules
 */
public class GetThermostatSchedulesResponseParser extends BaseResponseParser<GetThermostatSchedulesResponse> {
    @Override
    protected GetThermostatSchedulesResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        GetThermostatSchedulesResponse response = new GetThermostatSchedulesResponse();
        parseResponse("gtschr", response, parser);
        return response;
    }

    @Override
    protected void parseAttributes(GetThermostatSchedulesResponse response, XmlPullParser parser) {
        // Runs first so the shared response attributes are read before the thermostat-specific
        // ones.
        super.parseAttributes(response, parser);

        // Attributes for the thermostat schedule response
        response.setValidThermostat(Boolean.parseBoolean(parser.getAttributeValue(null, "vt")));
        // A missing vt or two just gives false through Boolean.parseBoolean, but Integer.parseInt
        // throws NumberFormatException if did or tm is missing or not numeric.
        response.setDeviceId(Integer.parseInt(parser.getAttributeValue(null, "did")));
        response.setTemperatureMode(Integer.parseInt(parser.getAttributeValue(null, "tm")));
        response.setTwoDay(Boolean.parseBoolean(parser.getAttributeValue(null, "two")));

    }

    @Override
    protected void parseInnerNode(String name, GetThermostatSchedulesResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (name) {
            // The current schedule and the four template lists share one element layout, so every
            // case builds a new list parser and differs only in the setter it feeds.
            case "tstl":
                response.setThermostatScheduleTransitionList(new ThermostatScheduleTransitionListParser().parse(parser));
                break;

            case "temp72":
                response.setTemplate72ScheduleTransitionList(new ThermostatScheduleTransitionListParser().parse(parser));
                break;

            case "temp74":
                response.setTemplate74ScheduleTransitionList(new ThermostatScheduleTransitionListParser().parse(parser));
                break;

            case "temp22":
                response.setTemplate22ScheduleTransitionList(new ThermostatScheduleTransitionListParser().parse(parser));
                break;

            case "temp24":
                response.setTemplate24ScheduleTransitionList(new ThermostatScheduleTransitionListParser().parse(parser));
                break;

            // Any child not named above goes to the base class, so shared response elements are
            // still handled.
            default:
                super.parseInnerNode(name, response, parser);
                break;
        }
    }
}
