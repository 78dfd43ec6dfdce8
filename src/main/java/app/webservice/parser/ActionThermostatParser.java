/*
 * Parses a list of thermostat actions. The item tag is "atdi" unless another is passed in, and
 * each item is parsed by a new ThermostatActionParser given the same tag name, so the list and
 * item parsers agree on it.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionThermostat;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ActionThermostatParser extends XmlListParser<ActionThermostat> {
    /**
     * Fixed at construction and used both as the list's item tag and as the tag given to each item
     * parser.
     */
    private final String tagName;

    public ActionThermostatParser() {
        tagName = "atdi";
    }

    public ActionThermostatParser(final String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName() {
        return tagName;
    }

    @Override
    protected ActionThermostat parseItem(final XmlPullParser parser) throws IOException, XmlPullParserException {
        return new ThermostatActionParser(tagName).parseRoot(parser);
    }

}
