/*
 * Reads one ElraTroItem from a subtree. The element named by the constructor's tag gives the issue
 * attributes, and an "ecl" child gives the error-code list, parsed by TaggedInfoParser with item
 * tag "ceci". The loop steps with nextTag and returns at the end tag whose depth matches the
 * start. Any other element is stepped over without being read.
 */
package app.cars.parser;

import app.car.ElraTroItem;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TripParser extends AttributeParser<ElraTroItem> {

    private final String tag;

    public TripParser(String baseTag) {
        tag = baseTag;
    }

    @Override
    protected ElraTroItem parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        ElraTroItem elraTro = new ElraTroItem();
        // An end tag at this depth closes the starting element; a deeper end tag only continues
        // the walk.
        int parserDepth = xmlPullParser.getDepth();

        while (true) {
            switch (xmlPullParser.getEventType()) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlPullParser.getName();

                    // Check if this is a field specified in this element,
                    if (tagName.equals(tag)) {
                        // parse it.
                        readFields(elraTro, xmlPullParser);
                        // error code list
                    } else if (tagName.equals("ecl")) {
                        elraTro.setErrorCodeList(new TaggedInfoParser("ceci").parseList(xmlPullParser));
                    }
                    break;

                case XmlPullParser.END_TAG:
                    // If this is the depth of our start node.
                    if (xmlPullParser.getDepth() == parserDepth) {
                        // Stop here.
                        return elraTro;
                    }
                    break;
            }
            xmlPullParser.nextTag();

        }
    }

    protected void readFields(ElraTroItem elraTroItem, XmlPullParser xmlPullParser) {
        // The issue type falls back to -1 rather than the 0 used for other integer attributes in
        // these parsers, so the default stays apart from a real id of 0.
        elraTroItem.setIssueTypeId(getIntAttribute(xmlPullParser, "iti", -1));
        elraTroItem.setIssueDesc(getStringAttributeDefault(xmlPullParser, "ides", ""));
        elraTroItem.setIssueDate(getStringAttributeDefault(xmlPullParser, "idu", ""));
        elraTroItem.setIssueDetails(getStringAttributeDefault(xmlPullParser, "idet", ""));
    }
}
