/*
 * Builds one CSContact by walking tags from the current element until its end tag at the starting
 * depth. A "c" start tag supplies the contact's attributes, and a "pns" start tag supplies its
 * phone numbers through ContactPhoneNumberParser; other tags are stepped over.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ContactParser extends AttributeParser<CSContact> {

    @Override
    protected CSContact parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        CSContact cSContact = new CSContact();
        // Depth of the starting element; the loop stops only on an END_TAG at this same depth, so
        // end tags of nested children don't end it early.
        int depth = xmlPullParser.getDepth();

        while (true) {
            int eventType = xmlPullParser.getEventType();

            if (eventType == XmlPullParser.START_TAG) {
                String elementName = xmlPullParser.getName();

                if (elementName.equals("c")) {
                    // Attributes are read from the current tag, so this runs while the parser sits
                    // on the "c" start tag.
                    readContactFields(cSContact, xmlPullParser);
                }
                else if (elementName.equals("pns")) {
                    cSContact.setPhoneNumbers(new ContactPhoneNumberParser().parseList(xmlPullParser));
                }
            }
            else if (eventType == XmlPullParser.END_TAG && xmlPullParser.getDepth() == depth) {
                break;
            }

            // nextTag skips whitespace text and throws XmlPullParserException if it meets anything
            // other than a start or end tag.
            xmlPullParser.nextTag();
        }

        return cSContact;
    }

    /**
     * Missing attributes take defaults: id "-1", empty strings for first name, last name and phone
     * code, order 0, version 1, and false for primary and selected.
     */
    protected void readContactFields(CSContact cSContact, XmlPullParser xmlPullParser) {
        cSContact.setId( getStringAttributeDefault( xmlPullParser, "id", "-1" ) );
        cSContact.setFirstName( getStringAttributeDefault( xmlPullParser, "fn", "" ) );
        cSContact.setLastName( getStringAttributeDefault( xmlPullParser, "ln", "" ) );
        cSContact.setOrder( getIntAttribute( xmlPullParser, "o", 0 ) );
        cSContact.setPrimary( getBooleanAttribute( xmlPullParser, "ps", false ) );
        cSContact.setPhoneCode( getStringAttributeDefault( xmlPullParser, "pc", "" ) );
        cSContact.setVersion( getIntAttribute( xmlPullParser, "ccrv", 1 ) );
        cSContact.setSelected( getBooleanAttribute( xmlPullParser, "ifecv", false ) );
    }
}
