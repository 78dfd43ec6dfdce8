/*
 * Parses the list of stream choices. The base XmlListParser is told the item tag "vsei", and each
 * item is parsed by a fresh VideoSelectionParser into a StreamConfig.
 */
package app.video.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import app.stream.config.StreamConfig;

public class VideoSelectionInfoParser extends XmlListParser<StreamConfig> {

    @Override
    protected String getTagName() {
        return "vsei";
    }

    @Override
    protected StreamConfig parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new VideoSelectionParser().parseRoot(parser);
    }
}
