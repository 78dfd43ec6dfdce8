/*
 * Reads a savings element into a SolarSavings, taking trees, gallons and dollars saved as single
 * values through SolarValueParser.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarSavings;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SolarSavingsParser extends BaseParser<SolarSavings> {

	protected void parseAttributes(SolarSavings savings, XmlPullParser parser)
	{
	}
	@Override
	protected SolarSavings doParse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		SolarSavings savings = new SolarSavings();

		final int depth = parser.getDepth();

		while (true)
		{
			// The event is read before the cursor advances, so the start tag the cursor sits on at
			// entry is checked first, and each later tag is checked after nextTag moves to it.
			int eventType = parser.getEventType();
			switch(eventType){
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					// If a known tag appears twice, its setter runs again with the later value. A
					// tag that is missing leaves its setter uncalled.
					if (tag.equals(""))
						parseAttributes(savings, parser);
					else if (tag.equals("treesSaved"))
						savings.setTreesSaved((new SolarValueParser()).parse(parser));
					else if (tag.equals("gallonsSaved"))
						savings.setGallonsSaved((new SolarValueParser()).parse(parser));
					else if (tag.equals("dollarsSaved"))
						savings.setDollarsSaved((new SolarValueParser()).parse(parser));
					break;
				case XmlPullParser.END_TAG:
					if(parser.getDepth() == depth){
						return savings;
					}
					break;
			}
			parser.nextTag();
		}
	}
}
