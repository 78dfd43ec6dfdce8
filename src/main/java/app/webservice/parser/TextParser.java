/*
 * Collects the text of each "p" element as a list of strings. nextText reads the text and leaves
 * the parser on that element's end tag.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

@Deprecated
public class TextParser extends XmlListParser<String> {
	@Override
	protected String parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
		return parser.nextText();
	}

	@Override
	protected String getTagName() {
		return "p";
	}
}
