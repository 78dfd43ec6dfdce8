/*
 * Reads an output element holding a kw value and an avg value into a SolarOutput, using
 * SolarValueParser for both.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarOutput;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SolarOutputParser extends BaseParser<SolarOutput> {

	protected void parseAttributes(SolarOutput output, XmlPullParser parser)
	{
	}
	@Override
	protected SolarOutput doParse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		SolarOutput output = new SolarOutput();

		final int depth = parser.getDepth();

		while (true)
		{
			int eventType = parser.getEventType();
			switch(eventType){
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equals(""))
						parseAttributes(output, parser);
					else if (tag.equals("kw"))
						output.setKw((new SolarValueParser()).parse(parser));
					else if (tag.equals("avg"))
						output.setAvg((new SolarValueParser()).parse(parser));
					break;
				case XmlPullParser.END_TAG:
					// An end tag reports the same depth as its start tag. With this element at
					// depth 3, a child's closing tag reports 4 and is passed over, and only this
					// element's own closing tag at depth 3 returns.
					if(parser.getDepth() == depth){
						return output;
					}
					break;
			}
			parser.nextTag();
		}
	}
}
