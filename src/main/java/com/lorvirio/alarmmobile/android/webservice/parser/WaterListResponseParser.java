/*
 * Parses a water list response whose root element is "wlr". parseResponse drives the walk,
 * parseAttributes takes only the base response attributes, and parseInnerNode routes three child
 * lists to their own list parsers.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetWaterListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WaterListResponseParser extends BaseResponseParser<GetWaterListResponse> {

    @Override
    protected GetWaterListResponse doParse(final XmlPullParser parser) throws XmlPullParserException, IOException {
        final GetWaterListResponse response = new GetWaterListResponse();

        parseResponse("wlr", response, parser);

        return response;
    }

    @Override
    protected void parseAttributes(final GetWaterListResponse response, final XmlPullParser parser) {
        super.parseAttributes(response, parser);
    }

    @Override
    protected void parseInnerNode(final String name, final GetWaterListResponse response, final XmlPullParser parser) throws IOException, XmlPullParserException {
        // Names other than wvl, wsl and spl go to the base class, which decides how other children
        // are handled.
        switch (name) {
            case "wvl":
                // The no-argument ZalneRoItemListParser matches "wvi" elements inside this list.
                response.setWaterValvesList(new ZalneRoItemListParser().parse(parser));
                break;
            case "wsl":
                response.setWaterSensorsList(new WaterSensorItemListParser().parse(parser));
                break;
            case "spl":
                // The "spl" child is parsed by ObtaViaItemListParser and stored as the sump pumps
                // list.
                response.setSumpPumpsList(new ObtaViaItemListParser().parse(parser));
                break;
            default:
                super.parseInnerNode(name, response, parser);
                break;
        }
    }
}
