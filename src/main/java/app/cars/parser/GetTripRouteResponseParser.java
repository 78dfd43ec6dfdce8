/*
 * Turns a "gtrr" response element into a GetTripRouteResponse that holds two lists. parseChild
 * sends an "o" child to TripSectionTagParser as waypoints and an "r" child to LocationListParser
 * as routes. parseElement creates the empty response and passes it, with the element name, to the
 * inherited parseResponse. All other child names go to ResponseParser.
 */
package app.cars.parser;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.request.GetTripRouteResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetTripRouteResponseParser extends ResponseParser<GetTripRouteResponse> {
    @Override
    protected GetTripRouteResponse parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {

        GetTripRouteResponse getTripRouteResponse =  new GetTripRouteResponse();

        parseResponse("gtrr", getTripRouteResponse, xmlPullParser);

        return getTripRouteResponse;
    }

    @Override
    protected void parseCommonResponseFields(GetTripRouteResponse response, XmlPullParser xmlPullParser) {
        super.parseCommonResponseFields(response, xmlPullParser);
    }

    @Override
    protected void parseChild(String tagName, GetTripRouteResponse response, XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {

        switch (tagName) {

            case "o": {
                // Items under "o" use tag "tss" and become TripSpeedStatsItem values.
                response.setWaypoints(new TripSectionTagParser().parseList(xmlPullParser));
                break;
            }
            case "r":  {
                // Items under "r" use tag "cli" and become CarLocationItem values through
                // LocationParser.
                response.setRoutes(new LocationListParser().parseList(xmlPullParser));
                break;
            }
            default: {
                super.parseChild(tagName, response, xmlPullParser);
                break;
            }
        }
    }
}
