/*
 * Parses a list of action audio zones, using "aazdi" as the item tag unless a caller supplies
 * another, and builds each item with a fresh ActionAudioZoneParser.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;

import org.xmlpull.v1.XmlPullParser;

public class ActionAudioZoneListParser extends XmlListParser<ActionAudioZone> {

    private String tag;

    public ActionAudioZoneListParser() {
        this.tag = "aazdi";
    }

    public ActionAudioZoneListParser(String tag) {
        this.tag = tag;
    }

    @Override
    protected String getTagName() {
        return this.tag;
    }

    @Override
    protected ActionAudioZone parseItem(XmlPullParser parser) {
        // Calls parseElement directly rather than parseRoot, so each item is built from the
        // attributes of the element the parser is on.
        return new ActionAudioZoneParser().parseElement(parser);
    }
}
