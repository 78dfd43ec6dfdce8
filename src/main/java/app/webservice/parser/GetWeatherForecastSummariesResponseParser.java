/*
 * Parses the "gwfsr" response into a GetWeatherForecastSummariesResponse and extends two hooks of
 * ResponseParser. Besides the common fields, it reads the summary text from attribute "wz" and the
 * forecast day count from "tu". A "wfsil" child becomes the forecast summary list through
 * WirelessItemListParser, and other children go to the base parseChild.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetWeatherForecastSummariesResponseParser extends ResponseParser<GetWeatherForecastSummariesResponse> {
    @Override
    protected GetWeatherForecastSummariesResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetWeatherForecastSummariesResponse getWeatherForecastSummariesResponse = new GetWeatherForecastSummariesResponse();
        parseResponse("gwfsr", getWeatherForecastSummariesResponse, parser);
        return getWeatherForecastSummariesResponse;
    }

    @Override
    protected void parseCommonResponseFields(GetWeatherForecastSummariesResponse getWeatherForecastSummariesResponse, XmlPullParser parser) {
        // Calling super first keeps the base class's common fields; without it only the two
        // attributes below would be set.
        super.parseCommonResponseFields(getWeatherForecastSummariesResponse, parser);
        // Missing attributes leave an empty summary text and 0 forecast days.
        getWeatherForecastSummariesResponse.setSummaryText(getStringAttributeDefault(parser, "wz", ""));
        getWeatherForecastSummariesResponse.setForecastDays(getIntAttribute(parser, "tu", 0));
    }

    @Override
    protected void parseChild(String elementName, GetWeatherForecastSummariesResponse getWeatherForecastSummariesResponse, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (elementName) {
            case "wfsil":
                getWeatherForecastSummariesResponse.setForecastSummaries(new WirelessItemListParser().parseList(parser));
                break;
            // Unnamed children still get the base class's handling.
            default:
                super.parseChild(elementName, getWeatherForecastSummariesResponse, parser);
                break;
        }
    }
}
