/*
 * Turns a "gatr" response element into a GetAllTripsResponse. parseElement creates the empty
 * response and passes it, with that element name, to the inherited parseResponse. parseChild
 * stores the trip list when a "tl" child appears and hands every other child name to
 * ResponseParser's own parseChild.
 */
package app.cars.parser;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetAllTripsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetAllTripsResponseParser extends ResponseParser<GetAllTripsResponse> {

    @Override
    protected GetAllTripsResponse parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {

        GetAllTripsResponse getAllTripsResponse = new GetAllTripsResponse();

        parseResponse("gatr", getAllTripsResponse, xmlPullParser);

        return getAllTripsResponse;
    }

    /**
     * Adds nothing to the inherited behaviour.
     */
    @Override
    protected void parseCommonResponseFields(GetAllTripsResponse response, XmlPullParser xmlPullParser) {
        super.parseCommonResponseFields(response, xmlPullParser);
    }

    @Override
    protected void parseChild(String tagName, GetAllTripsResponse response, XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        switch (tagName) {

            case "tl":   {
                // A new TripItemTagParser reads the "tl" list. Its items use tag "ti", and each
                // one is read by a TripItemParser built with that tag.
                response.setTrips(new TripItemTagParser().parseList(xmlPullParser));
                break;
            }
            default: {
                super.parseChild(tagName, response, xmlPullParser);
                break;
            }
        }
    }

}
