/*
 * Parses the "toaizr" response into a TurnOnIrrigationZonesResponse using only the base response
 * handling.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.TurnOnIrrigationZonesResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class IrrigationZonesParser extends ResponseParser<TurnOnIrrigationZonesResponse>
{
    @Override
    protected TurnOnIrrigationZonesResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        TurnOnIrrigationZonesResponse response = new  TurnOnIrrigationZonesResponse();
        parseResponse("toaizr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(TurnOnIrrigationZonesResponse response, XmlPullParser parser)
    {
        // The override only delegates, so no attributes beyond the base ones are read. Any
        // attribute specific to this response would be read after this call.
        super.parseCommonResponseFields(response, parser);
    }
}
