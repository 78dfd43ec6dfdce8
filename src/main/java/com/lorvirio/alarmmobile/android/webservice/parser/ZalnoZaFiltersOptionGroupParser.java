/*
 * Builds one BraleRioFilterOptionGroup by walking the group element and its descendants. The
 * element name given at construction marks the tag that holds the group's id, description and
 * checkbox flag. A fos child is parsed into the option list, other tags are skipped, and the walk
 * ends at the end tag that returns to the starting depth.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOptionGroup;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces a BraleRioFilterOptionGroup from XML
 */
public class ZalnoZaFiltersOptionGroupParser extends BaseParser<BraleRioFilterOptionGroup> {

    /**
     * Must match the group element's tag, or the group's attributes are never read.
     */
    private String mListElementName;

    public ZalnoZaFiltersOptionGroupParser(String listElementName) {
        mListElementName = listElementName;
    }

    @Override
    protected BraleRioFilterOptionGroup doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Create a response object
        BraleRioFilterOptionGroup result = new BraleRioFilterOptionGroup();

        int tagStartingDepth = parser.getDepth();
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {

                String elementName = parser.getName();

                // Handle the inner node elements
                if (elementName.equals(mListElementName)) {
                    parseAttributes(result, parser);
                } else {
                    switch (elementName) {

                        case "fos":
                            // The option list parser takes over the stream for the fos subtree;
                            // the loop then continues with nextTag from where that parser stops.
                            result.setBraleRioFilterOptions(new ZalnoZaFiltersOptionListParser().parse(parser));
                            break;

                    }
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == tagStartingDepth) {
                // Stop and return when we consume the corresponding end tag
                break;
            }

            parser.nextTag();
        }

        return result;
    }

    protected void parseAttributes(BraleRioFilterOptionGroup item, XmlPullParser parser) throws IOException, XmlPullParserException {
        // Fallbacks are -1 for the id, an empty description, and false for the checkbox flag.
        item.setGroupId(getInteger(parser, "fgid", -1));
        item.setGroupDescription(getString(parser, "fgd", ""));
        item.setIsCheckbox(getBoolean(parser, "icb", false));
    }
}
