/*
 * Gives the base list parser the element name "dataPoint" and turns each such element into one
 * SolarDataPoint.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.parser;

import com.lorvirio.alarmmobile.android.feature.solar.webservices.response.SolarDataPoint;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the production graph's points: one "dataPoint" element each, its axes as attributes.
 */
public class SolarDataPointListParser extends ArrayListParser<SolarDataPoint> {

	@Override
	protected String getListElementName() {
		return "dataPoint";
	}

	@Override
	protected SolarDataPoint doParseListElement(XmlPullParser parser) {
		SolarDataPoint point = new SolarDataPoint();
		// Both values stay strings; getAttributeValue with a null namespace returns null for a
		// missing attribute, and that null is stored as is.
		point.setXValue(parser.getAttributeValue(null, "xValue"));
		point.setYValue(parser.getAttributeValue(null, "yValue"));
		return point;
	}
}
