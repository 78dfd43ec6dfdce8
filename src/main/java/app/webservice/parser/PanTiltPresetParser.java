/*
 * List parser that returns "pi" as its tag name and turns each item into a PanTiltPreset by
 * calling parseRoot on a new PanTiltPresetParser2.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PanTiltPresetParser extends XmlListParser<PanTiltPreset> {
    @Override
    protected String getTagName() {
        return "pi";
    }

    @Override
    protected PanTiltPreset parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new PanTiltPresetParser2().parseRoot(xmlPullParser);
    }
}
