/*
 * Reads a list of SensorStatusItem entries and parses each item element with a new
 * SensorStatusItemParser2. Without an argument the item tag is "ocbs". UberPollResponseParser
 * passes "cbsc" or "tobsc" instead.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SensorStatusItemParser extends XmlListParser<SensorStatusItem> {

	private final String tagName;

	public SensorStatusItemParser() {
		this.tagName = "ocbs";
	}

	public SensorStatusItemParser(String tagName) {
		this.tagName = tagName;
	}

	@Override
	protected SensorStatusItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
		return new SensorStatusItemParser2().parse(parser);
	}

	@Override
	protected String getTagName() {
		return this.tagName;
	}

}
