/*
 * Wraps the value attribute of a leaf element in a SolarValue.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarValue;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SolarValueParser extends BaseParser<SolarValue> {

	protected void parseAttributes(SolarValue value, XmlPullParser parser)
	{
		// getAttributeValue returns null when the element has no value attribute, and that null is
		// passed to setValue.
		value.setValue(parser.getAttributeValue(null, "value"));
	}
	@Override
	protected SolarValue doParse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		SolarValue value = new SolarValue();
		// The cursor is left on this element's start tag, and the calling loop's nextTag moves on
		// from there.
		parseAttributes(value, parser);
		return value;
	}
}
