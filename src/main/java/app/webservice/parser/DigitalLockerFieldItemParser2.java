/*
 * Builds one DigitalLockerFieldItem from the attributes of the current element and reads no
 * children.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DigitalLockerFieldItem;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class DigitalLockerFieldItemParser2 extends AttributeParser<DigitalLockerFieldItem>
{
	@Override
	protected DigitalLockerFieldItem parseElement(XmlPullParser parser)
	{
		DigitalLockerFieldItem item = new DigitalLockerFieldItem();
		
		readFields(item, parser);
		
		return item;
	}

	/**
	 * Protected so subclasses can add attributes. The label and value pass "" as the default. The
	 * two numeric fields pass -1 to the four-argument getIntAttribute, and its result goes through
	 * Integer.parseInt.
	 */
	protected void readFields(DigitalLockerFieldItem item, XmlPullParser parser) {
        item.setLabel(getStringAttribute(parser, null, "name", ""));
        item.setFieldId(Integer.parseInt(getIntAttribute(parser, null, "fi", -1)));
        item.setValue(getStringAttribute(parser, null, "val", ""));
        item.setSortOrder(Integer.parseInt(getIntAttribute(parser, null, "ft", -1)));
	}

}
