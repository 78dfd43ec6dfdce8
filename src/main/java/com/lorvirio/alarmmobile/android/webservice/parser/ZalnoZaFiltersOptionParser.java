/*
 * Builds one BraleRioFilterOption from the attributes of the current element; doParse reads no
 * children and makes no call that advances the parser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOption;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces a BraleRioFilterOption from XML
 */
public class ZalnoZaFiltersOptionParser extends BaseParser<BraleRioFilterOption> {

    @Override
    protected BraleRioFilterOption doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        BraleRioFilterOption result = new BraleRioFilterOption();

        // Parse the attributes
        parseAttributes(result, parser);

        return result;
    }

    protected void parseAttributes(BraleRioFilterOption item, XmlPullParser parser) throws IOException, XmlPullParserException {
        // foi falls back to -1 and fd to an empty string.
        item.setFilterOptionId(getInteger(parser, "foi", -1));
        item.setFilterDescription(getString(parser, "fd", ""));
        // Unlike the other flags in these parsers, the fallback passed for fid is true rather than
        // false.
        item.setIsDefaultFilter(getBoolean(parser, "fid", true));
    }
}
