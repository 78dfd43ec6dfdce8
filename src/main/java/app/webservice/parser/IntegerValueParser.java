/*
 * Reads a list of "dts" elements and turns each element's text into an Integer.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IntegerValueParser extends XmlListParser<Integer>
{

	@Override
	protected String getTagName()
	{

		return "dts";
	}

	@Override
	protected Integer parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
	{
            // nextText returns the element's text. Integer.parseInt throws NumberFormatException
            // if that text is empty or is not a whole number.
            return Integer.parseInt(parser.nextText());
	}

}
