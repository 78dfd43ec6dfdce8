/*
 * Turns a "gclr" response element into a GetCarsListResponse. parseElement creates the empty
 * response and hands it, with that element name, to the inherited parseResponse. parseChild then
 * takes the "cal" child as the car list and leaves every other child name to ResponseParser.
 */
package app.cars.parser;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetCarsListResponseParser extends ResponseParser<GetCarsListResponse> {

    @Override
    protected GetCarsListResponse parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {

        GetCarsListResponse getCarsListResponse =  new GetCarsListResponse();

        parseResponse("gclr", getCarsListResponse, xmlPullParser);

        return  getCarsListResponse;
    }

    /**
     * Adds nothing to the inherited behaviour.
     */
    @Override
    protected void parseCommonResponseFields(GetCarsListResponse response, XmlPullParser xmlPullParser) {
        super.parseCommonResponseFields(response, xmlPullParser);
    }

    @Override
    protected void parseChild(String tagName, GetCarsListResponse response, XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {

        switch(tagName) {

            case "cal": {
                // The default CarItemParser reads the "cal" list with item tag "cai", and each
                // item is passed on to CarItemParser2.
                response.setCars(new CarItemParser().parseList(xmlPullParser));
                break;
            }
            default: {
                super.parseChild(tagName, response, xmlPullParser);
                break;
            }
        }
    }
}
