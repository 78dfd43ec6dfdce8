/*
 * Parses a "SolarResponse" root into a GetSolarDashboardResponse. A weather child goes to
 * WeatherItemParser. The today, yesterday, thirtyDays and twelveMonths children each go to a new
 * DateResponseParser and their own setter. Any other child goes to the base class.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetSolarDashboardResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetSolarDashboardResponseParser extends BaseResponseParser<GetSolarDashboardResponse>

{

    @Override
    public GetSolarDashboardResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        GetSolarDashboardResponse response = new GetSolarDashboardResponse();
        parseResponse("SolarResponse", response, parser);
        return response;

    }

    /**
     * Adds no attributes beyond those the base class reads.
     */
    @Override
    protected void parseAttributes(GetSolarDashboardResponse response, XmlPullParser parser)
    {
        super.parseAttributes(response, parser);
    }

    @Override
    protected void parseInnerNode(String elementName, GetSolarDashboardResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // Names are mapped to these local constants first. An unmatched name leaves type at -1,
        // which falls through to the default case.
        final int WEATHER = 0, TODAY = 1, YESTERDAY = 2, THIRTY_DAYS = 3, TWELVE_MONTHS = 4;

        int type = -1;

        switch (elementName)
        {
            case "weather":
                type = WEATHER;
                break;
            case "today":
                type = TODAY;
                break;
            case "yesterday":
                type = YESTERDAY;
                break;
            case "thirtyDays":
                type = THIRTY_DAYS;
                break;
            case "twelveMonths":
                type = TWELVE_MONTHS;
                break;
        }


        switch (type)
        {
            case WEATHER:
                response.setCurrentWeather(new WeatherItemParser().parse(parser));
                break;
            // All four periods share the same parser type and only the setter differs, so each
            // period is read with the same four inner element names.
            case TODAY:
                response.setTodayResponse(new DateResponseParser().parse(parser));
                break;
            case YESTERDAY:
                response.setYesterdayResponse(new DateResponseParser().parse(parser));
                break;
            case THIRTY_DAYS:
                response.setThirtyDayResponse(new DateResponseParser().parse(parser));
                break;
            case TWELVE_MONTHS:
                response.setTwelveMonthResponse(new DateResponseParser().parse(parser));
                break;
            default:
                // An unrecognised name, for example "foo", reaches the base class here.
                super.parseInnerNode(elementName, response, parser);
        }
    }
}
