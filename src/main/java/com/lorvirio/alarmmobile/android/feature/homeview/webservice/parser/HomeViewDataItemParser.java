/*
 * Builds one HomeViewDataItem from the attributes of the current XML element. doParse creates the
 * empty item and parseAttributes copies each attribute into the matching setter. Each read passes
 * an explicit fallback value to the base parser's getters.
 */
package com.lorvirio.alarmmobile.android.feature.homeview.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.homeview.webservice.businessobject.HomeViewDataItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which populates a BO of type {@link HomeViewDataItem}
 * from an item found in the response to the {@link com.lorvirio.alarmmobile.android.feature.homeview.webservice.request.GetHomeViewDataRequest}.
 */
public class HomeViewDataItemParser extends BaseParser<HomeViewDataItem> {

    @Override
    protected HomeViewDataItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        HomeViewDataItem item = new HomeViewDataItem();
        parseAttributes(item, parser);
        return item;
    }

    /**
     * Only attributes are read, never child elements. The fallbacks are -1 for the customer id,
     * false for the setup flag and an empty string for every text field.
     */
    protected void parseAttributes(HomeViewDataItem item, XmlPullParser parser) throws IOException, XmlPullParserException {
        item.setCustomerId(getInteger(parser, "hvcid", -1));
        item.setHomeViewIsSetup(getBoolean(parser, "hvisu", false));
        item.setHomeViewDeviceData(getString(parser, "hvdd", ""));
        item.setHomeViewFloorPlanFloors(getString(parser, "hvfpf", ""));
        item.setHomeViewFloorPlanLabels(getString(parser, "hvfpl", ""));
        item.setHomeViewFloorPlanDevices(getString(parser, "hvfpd", ""));
        // The URL goes through the setter whose name keeps the m prefix.
        item.setmHomeViewWebViewUrl(getString(parser, "hvwvurl", ""));
    }
}
