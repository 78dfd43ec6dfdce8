/*
 * Collects a list of ActionLight items, building a new ActionLightDetailParser for each matched
 * element. The no-argument constructor matches "alidi" elements, and the other constructor takes
 * the item tag from the caller.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionLight;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import org.xmlpull.v1.XmlPullParser;

public class ActionLightParser extends XmlListParser<ActionLight> {
    private final String tagName;

    public ActionLightParser() {
        this.tagName = "alidi";
    }

    @Override
    protected ActionLight parseItem(XmlPullParser parser) {
        return new ActionLightDetailParser().parseElement(parser);
    }

    @Override
    protected String getTagName() {
        return this.tagName;
    }

    public ActionLightParser(String tagName) {
        this.tagName = tagName;
    }
}
