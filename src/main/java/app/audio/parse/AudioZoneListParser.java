package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The parser for a list of AudioZoneItems, each designated with the "czi" markup
 * tag
 */
public class AudioZoneListParser extends XmlListParser<AudioZoneItem> {

    /**
     * One tag value drives both item matching and the item parser, keeping them in step.
     */
    private String tag = "czi";

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected AudioZoneItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The tag is passed on so the item parser reads fields only from the "czi" element itself.
        return new AudioZoneItemParser(tag).parseRoot(parser);
    }
}
