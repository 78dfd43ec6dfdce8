/*
 * Reads a list of "ti" elements into PaymentProfile objects, parsing each one with its own
 * TransactionInfoParser.
 */
package app.webservice.parser;

import app.model4.PaymentProfile;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TransactionInfoElementParser extends XmlListParser<PaymentProfile> {

    @Override
    protected String getTagName() {
        return "ti";
    }

    @Override
    protected PaymentProfile parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new TransactionInfoParser is made for each item and reads from that item's start tag.
        TransactionInfoParser parentParser = new TransactionInfoParser();
        return parentParser.parseRoot(parser);
    }

}
