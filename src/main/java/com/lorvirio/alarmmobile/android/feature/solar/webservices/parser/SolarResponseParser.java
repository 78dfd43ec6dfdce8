/*
 * Top-level parser for the solar reply: it reads the root SolarResponse element and fills a
 * SolarResponse with weather and four data periods (today, yesterday, thirty days and twelve
 * months). Each period goes through its own SolarDataParser, so the same element layout is
 * expected for all four. The loop ends at the root's closing tag.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarResponse;
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SolarResponseParser extends BaseResponseParser<SolarResponse>
{
	@Override
	protected void parseAttributes(SolarResponse response, XmlPullParser parser){
		super.parseAttributes(response, parser);
	}
	@Override
	protected SolarResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		SolarResponse response = new SolarResponse();
		
		final int depth = parser.getDepth();
		
		while (true)
		{
			int eventType = parser.getEventType();
			switch(eventType){
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					// The root element's attributes go to the base response parser's attribute
					// handling. This branch assumes the cursor starts on that root tag, whose
					// depth was saved above.
					if (tag.equals("SolarResponse"))
						parseAttributes(response, parser);
					else if (tag.equals("weather"))
						response.setWeather((new SolarWeatherParser()).parse(parser));
					else if (tag.equals("today"))
						response.setToday((new SolarDataParser()).parse(parser));
					else if (tag.equals("yesterday"))
						response.setYesterday((new SolarDataParser()).parse(parser));
					else if (tag.equals("thirtyDays"))
						response.setThirtyDays((new SolarDataParser()).parse(parser));
					else if (tag.equals("twelveMonths"))
						response.setTwelveMonths((new SolarDataParser()).parse(parser));
					break;
				case XmlPullParser.END_TAG:
					if(parser.getDepth() == depth){
						return response;
					}
					break;
			}
			parser.nextTag();
		}
	}
}
