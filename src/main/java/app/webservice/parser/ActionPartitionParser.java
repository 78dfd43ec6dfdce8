/*
 * Reads a list of ActionPartition items. XmlListParser matches the item tag returned by getTagName
 * and hands each element to a new ActionPartitionParser2. The default item tag is "apdi", and the
 * second constructor replaces it.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionPartition;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ActionPartitionParser extends XmlListParser<ActionPartition> {
    private final String tagName;

    public ActionPartitionParser() {
        this.tagName = "apdi";
    }

    @Override
    protected ActionPartition parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // I/O and XML errors from ActionPartitionParser2 are not caught here and reach the caller
        // of the list parse.
        return new ActionPartitionParser2().parse(parser);
    }

    @Override
    protected String getTagName() {
        return this.tagName;
    }

    public ActionPartitionParser(String tagName) {
        this.tagName = tagName;
    }


}
