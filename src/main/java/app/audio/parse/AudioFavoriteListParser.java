package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The parser for a list of AudioFavoriteItems, each designated with the "cfi" markup tag
 */
public class AudioFavoriteListParser extends XmlListParser<AudioFavoriteItem> {

    @Override
    protected String getTagName() {
        return "cfi";
    }

    @Override
    protected AudioFavoriteItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Each "cfi" element gets a new item parser that reads only its attributes.
        return new AudioFavoriteItemParser().parseRoot(parser);
    }
}
