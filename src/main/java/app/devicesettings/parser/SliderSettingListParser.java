/*
 * Gives the list base class the "ss" tag and builds each item with a new slider parser, so each
 * entry gets the base attributes plus the slider's own.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SliderSettingListParser extends XmlListParser<SliderSetting>{
    @Override
    protected String getTagName() {
        return "ss";
    }

    @Override
    protected SliderSetting parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new SliderSettingParser().parseRoot(xmlPullParser);
    }
}
