/*
 * Turns an "lcr" response element into a LocateCarResponse. It overrides no child or common-field
 * handling, unlike the other response parsers here, so everything it reads comes from the
 * inherited parseResponse and ResponseParser.
 */
package app.cars.parser;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.LocateCarResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class LocateCarResponseParser extends ResponseParser<LocateCarResponse> {

    @Override
    protected LocateCarResponse parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        LocateCarResponse locateCarResponse = new LocateCarResponse();

        parseResponse("lcr", locateCarResponse, xmlPullParser);

        return locateCarResponse;
    }
}
