/*
 * Reads a list of "pm" items and hands each one to a new PaymentMethodDetailParser.
 */
package app.webservice.parser;

import app.model4.StatusMessage;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PaymentMethodElementParser extends XmlListParser<StatusMessage>
{

    @Override
    protected String getTagName() {

        return "pm";
    }

    @Override
    protected StatusMessage parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new parser is made for each item, and parseRoot reads that item's subtree from the
        // current position.
        PaymentMethodDetailParser parentParser = new PaymentMethodDetailParser();
        return parentParser.parseRoot(parser);
    }

}
