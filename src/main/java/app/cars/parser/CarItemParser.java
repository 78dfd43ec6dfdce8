/*
 * Builds a list of CarItem values on top of the XmlListParser base. Each item goes to a new
 * CarItemParser2, which is given the same tag string that this instance returns from getTagName.
 */
package app.cars.parser;

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CarItemParser extends XmlListParser<CarItem> {
    private final String tag;

    public CarItemParser(String incomingTag) {
        super();

        tag = incomingTag;
    }

    /**
     * GetCarsListResponseParser uses this no-argument form for its "cal" child, so the item tag is
     * "cai".
     */
    public CarItemParser() {
        super();

        tag = "cai";
    }

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected CarItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new CarItemParser2(tag).parseRoot(xmlPullParser);
    }
}
