package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/***
 * A list parser that reads the elements with the given tag name using the given item parser.
 * @param <T> The type to return
 */

public class NamedElementParser<T> extends XmlListParser<T>
{
	/**
	 * The item parser and tag are fixed at construction, and this one itemParser instance is
	 * reused for every item in the list.
	 */
	private final AttributeParser<T> itemParser;
	private final String             tagName;

	/**
	 * Callers pass the per-item tag, as the dashboard does with "mrehi".
	 */
	public NamedElementParser(final String tagName, final AttributeParser<T> itemParser)
	{
		this.tagName = tagName;
		this.itemParser = itemParser;
	}

	@Override
	protected T parseItem(XmlPullParser xmlParser) throws IOException, XmlPullParserException
	{
		return itemParser.parseRoot(xmlParser);
	}

	@Override
	protected String getTagName()
	{
		return tagName;
	}

}
