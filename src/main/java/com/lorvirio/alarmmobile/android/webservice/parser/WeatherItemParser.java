/*
 * Builds a WeatherItem by walking the tags below the current element and copying the "value"
 * attribute of sunrise, sunset, forecast and icon children into it. Other tag names are ignored,
 * and the loop ends on the end tag at the depth where it started.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WeatherItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WeatherItemParser extends BaseParser<WeatherItem> {

    @Override
    protected WeatherItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException {

        final WeatherItem item = new WeatherItem();

        final int initialDepth = parser.getDepth();

        while (true) {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    final String tag = parser.getName();

                    switch (tag) {
                        case "sunrise":
                            item.setSunrise(getValue(parser));
                            break;

                        case "sunset":
                            item.setSunset(getValue(parser));
                            break;

                        case "forecast":
                            item.setForecast(getValue(parser));
                            break;

                        case "icon":
                            item.setIcon(getValue(parser));
                            break;
                    }

                    break;
                case XmlPullParser.END_TAG:

                    // XmlPullParser gives an end tag the depth of its start tag. Example: entered
                    // at depth 2, a <sunrise value="..."/> child yields start and end tags at
                    // depth 3, so only the closing weather tag at depth 2 returns.
                    if (parser.getDepth() == initialDepth) {
                        return item;
                    }

                    break;
            }

            // nextTag skips whitespace but throws XmlPullParserException on other text, so weather
            // children must carry their data only in attributes.
            parser.nextTag();
        }
    }

    private String getValue(final XmlPullParser parser) {
        return parser.getAttributeValue(null, "value");
    }
}
