/*
 * Parses a list of audio controllers, using "aci" as the item tag unless a caller supplies
 * another.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AudioControllerListParser extends XmlListParser<AudioControllerItem> {

    private String tag;

    public AudioControllerListParser() {
        this.tag = "aci";
    }

    public AudioControllerListParser(String tag) {
        this.tag = tag;
    }

    @Override
    protected String getTagName() {
        return this.tag;
    }

    @Override
    protected AudioControllerItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Passing the list's own tag keeps the tag the item parser looks for equal to the list's
        // item tag.
        return new AudioControllerItemParser(tag).parseRoot(parser);
    }
}
