/*
 * Lists plain settings under whatever tag the caller passes to the constructor, so one class
 * serves several tags; each item goes through a new plain setting parser.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SettingListParser extends XmlListParser<BaseSetting> {
    /**
     * Set once at construction and returned unchanged by getTagName.
     */
    private final String tag;

    public SettingListParser(String tag) {
        this.tag = tag;
    }

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected BaseSetting parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new PlainSettingParser().parseRoot(xmlPullParser);
    }
}
