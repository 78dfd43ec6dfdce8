/*
 * Reads a production element into a SolarProductionResponse, taking three label values through
 * SolarValueParser and the data point list through SolarDataPointListParser. Unlike the leaf value
 * parsers it extends BaseResponseParser, and its attribute hook only forwards to that base class.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarProductionResponse;
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SolarProductionResponseParser extends BaseResponseParser<SolarProductionResponse>
{
	@Override
	protected void parseAttributes(SolarProductionResponse response, XmlPullParser parser){
		super.parseAttributes(response, parser);
	}
	@Override
	protected SolarProductionResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		SolarProductionResponse response = new SolarProductionResponse();

		// Depth of the production element itself, used below as the stopping point.
		final int depth = parser.getDepth();

		while (true)
		{
			int eventType = parser.getEventType();
			switch(eventType){
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equals(""))
						parseAttributes(response, parser);
					else if (tag.equals("startLabel"))
						response.setStartLabel((new SolarValueParser()).parse(parser));
					else if (tag.equals("midLabel"))
						response.setMidLabel((new SolarValueParser()).parse(parser));
					else if (tag.equals("endLabel"))
						response.setEndLabel((new SolarValueParser()).parse(parser));
					else if (tag.equals("dataPoints"))
						response.setDataPoints((new SolarDataPointListParser()).parse(parser));
					break;
				case XmlPullParser.END_TAG:
					if(parser.getDepth() == depth){
						return response;
					}
					break;
			}
			// nextTag skips whitespace but throws XmlPullParserException on any other text, so
			// every element visited here, including unknown ones, must hold only child elements or
			// whitespace.
			parser.nextTag();
		}
	}
}
