/*
 * Builds one ZalnoZaHistoryItem from the attributes of the current element; doParse creates the
 * item and fills it through parseAttributes without reading any child elements.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces a ZalnoZaHistoryItem from XML
 */
public class ZalnoZaHistoryItemParser extends BaseParser<ZalnoZaHistoryItem> {
    @Override
    protected ZalnoZaHistoryItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Create a response object
        ZalnoZaHistoryItem result = new ZalnoZaHistoryItem();

        // Parse the attributes
        parseAttributes(result, parser);

        // Return the parsed data
        return result;
    }

    protected void parseAttributes(ZalnoZaHistoryItem item, XmlPullParser parser) {

        // The event id is read as a long with -1 as its fallback; the clip date and the URLs stay
        // strings and are not parsed here.
        item.setEventId(getLong(parser, "eid", -1L));
        item.setClipDate(getString(parser, "cda", ""));
        item.setCameraName(getString(parser, "cn", ""));
        item.setClipDescription(getString(parser, "cd", ""));
        item.setFileSizeKb(getInteger(parser, "fs", 0));
        // The deleted flag comes from the id attribute, which is separate from eid, and ido feeds
        // the donated flag.
        item.setIsDeleted(getBoolean(parser, "id", false));
        item.setIsProtected(getBoolean(parser, "ip", false));
        item.setIsDonated(getBoolean(parser, "ido", false));
        item.setThumbnailUrl(getString(parser, "tu", ""));
        item.setClipUrl(getString(parser, "cu", ""));
        // The file size and start offset fall back to 0, and every string falls back to empty.
        item.setStartClipAtSeconds(getInteger(parser, "scs", 0));
    }
}
