/*
 * Reads a weather element into a SolarWeather, mapping six child tags (sunrise, sunset, background
 * image, temperature, forecast and icon) to single values through SolarValueParser. The loop walks
 * every tag inside the element, so unrecognised children are stepped through rather than rejected.
 * It returns at the element's own closing tag.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarWeather;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SolarWeatherParser extends BaseParser<SolarWeather> {

	protected void parseAttributes(SolarWeather weather, XmlPullParser parser)
	{
	}
	@Override
	protected SolarWeather doParse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		SolarWeather weather = new SolarWeather();

		final int depth = parser.getDepth();
		
		while (true)
		{
			int eventType = parser.getEventType();
			switch(eventType){
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					// Tags are matched by name at any depth inside this element, so a known name
					// nested inside an unrecognised child is also read into the weather object.
					if (tag.equals(""))
						parseAttributes(weather, parser);
					else if (tag.equals("sunrise"))
						weather.setSunrise((new SolarValueParser()).parse(parser));
					else if (tag.equals("sunset"))
						weather.setSunset((new SolarValueParser()).parse(parser));
					else if (tag.equals("backgroundImage"))
						weather.setBackgroundImage((new SolarValueParser()).parse(parser));
					else if (tag.equals("temperature"))
						weather.setTemperature((new SolarValueParser()).parse(parser));
					else if (tag.equals("forecast"))
						weather.setForecast((new SolarValueParser()).parse(parser));
					else if (tag.equals("icon"))
						weather.setIcon((new SolarValueParser()).parse(parser));
					break;
				case XmlPullParser.END_TAG:
					if(parser.getDepth() == depth){
						return weather;
					}
					break;
			}
			parser.nextTag();
		}
	}
}
