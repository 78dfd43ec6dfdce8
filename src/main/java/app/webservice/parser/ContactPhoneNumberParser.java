/*
 * Turns each "p" element into a CSContactPhoneNumber by reading its order, number and number type
 * straight from its attributes.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.businessobject.CSContactPhoneNumber;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import org.xmlpull.v1.XmlPullParser;

public class ContactPhoneNumberParser extends XmlListParser<CSContactPhoneNumber> {
    @Override
    protected CSContactPhoneNumber parseItem(XmlPullParser parser) {
        CSContactPhoneNumber item = new CSContactPhoneNumber();
        // getAttributeValue yields null for an absent attribute, and Integer.parseInt throws
        // NumberFormatException on null or non-numeric text, so "o" and "pnt" must be present and
        // numeric. An absent "pn" is stored as null.
        item.setOrder(Integer.parseInt(parser.getAttributeValue(null, "o")));
        item.setNumber(parser.getAttributeValue(null, "pn"));
        item.setType(Integer.parseInt(parser.getAttributeValue(null, "pnt")));
        return item;
    }

    @Override
    protected String getTagName() {
        return "p";
    }
}
