/*
 * Reads one solar data period element into a SolarData object by walking its child elements and
 * handing each known tag to a nested parser. SolarOutputParser handles current output and
 * consumption, SolarValueParser handles single values, SolarProductionResponseParser handles
 * production and SolarSavingsParser handles savings. Every nested parser works on the same
 * XmlPullParser cursor, and this loop resumes from wherever that parser leaves it.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarData;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SolarDataParser extends BaseParser<SolarData> {

	protected void parseAttributes(SolarData data, XmlPullParser parser)
	{
	}
	@Override
	protected SolarData doParse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		SolarData data = new SolarData();

		// The cursor must sit on this element's start tag here, because the saved depth is later
		// used to recognise the element's matching end tag.
		final int depth = parser.getDepth();

		while (true)
		{
			int eventType = parser.getEventType();
			switch(eventType){
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equals(""))
						parseAttributes(data, parser);
					else if (tag.equals("currentOutput"))
						data.setCurrentOutput((new SolarOutputParser()).parse(parser));
					else if (tag.equals("currentConsumption"))
						data.setCurrentConsumption((new SolarOutputParser()).parse(parser));
					else if (tag.equals("consumptionStatus"))
						data.setConsumptionStatus((new SolarValueParser()).parse(parser));
					else if (tag.equals("production"))
						data.setProduction((new SolarProductionResponseParser()).parse(parser));
					else if (tag.equals("totalProduction"))
						data.setTotalProduction((new SolarValueParser()).parse(parser));
					else if (tag.equals("totalConsumption"))
						data.setTotalConsumption((new SolarValueParser()).parse(parser));
					else if (tag.equals("netEnergy"))
						data.setNetEnergy((new SolarValueParser()).parse(parser));
					else if (tag.equals("savings"))
						data.setSavings((new SolarSavingsParser()).parse(parser));
					break;
				case XmlPullParser.END_TAG:
					if(parser.getDepth() == depth){
						return data;
					}
					break;
			}
			parser.nextTag();
		}
	}
}
