package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The parser for a list of AudioSourceItems, each designated with the "csi" markup tag
 */
public class AudioSourceListParser extends XmlListParser<AudioSourceItem> {

    @Override
    protected String getTagName() {
        return "csi";
    }

    @Override
    protected AudioSourceItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Each "csi" element gets a new item parser that reads only its attributes.
        return new AudioSourceItemParser().parseRoot(parser);
    }
}
