/*
 * Parses the "gpmlr" response into a GetPowerMeterListResponse. The root attributes go through the
 * base handling only. The "l" child is parsed as a list by PaymentMethodElementParser, and the
 * result is passed to setPowerMeters.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetPowerMeterListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class PowerMeterListParser extends ResponseParser<GetPowerMeterListResponse>
{

    @Override
    protected GetPowerMeterListResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetPowerMeterListResponse response = new GetPowerMeterListResponse();
        parseResponse("gpmlr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetPowerMeterListResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

    }

    @Override
    protected void parseChild(String name, GetPowerMeterListResponse response, XmlPullParser parser)
			throws IOException, XmlPullParserException
			{

        // Any name other than "l" falls through to the base parseChild, so the base response's own
        // children are still handled.
        switch(name){

        case "l":
            response.setPowerMeters(new PaymentMethodElementParser().parseList(parser));
            break;

        default:
            super.parseChild(name, response, parser);
            break;
        }
			}
}
