/*
 * Builds one IrrigationZoneItem from the attributes of a single element. parseElement creates an
 * empty item and then calls readItemFields to fill it. Creation and filling are kept apart, with
 * readItemFields left protected.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class IrrigationZoneItemParser extends AttributeParser<IrrigationZoneItem> {

    @Override
    protected IrrigationZoneItem parseElement(XmlPullParser parser) {
        IrrigationZoneItem item = new IrrigationZoneItem();
        readItemFields(item, parser);
        return item;
    }

    protected void readItemFields(IrrigationZoneItem item, XmlPullParser parser) {
        // These reads use the overload that takes a namespace, here passed as null, and its result
        // goes through Integer.parseInt or Boolean.parseBoolean before being set. The fallbacks
        // are 0 for numbers, "" for text and false for flags.
        item.setZoneId(Integer.parseInt(getIntAttribute(parser, null, "id", 0)));
        item.setZoneName(getStringAttribute(parser, null, "name", ""));
        item.setEnabled(Boolean.parseBoolean(getBooleanAttribute(parser, null, "icw", false)));
        item.setRunning(Boolean.parseBoolean(getBooleanAttribute(parser, null, "ie", false)));
        item.setDurationMinutes(Integer.parseInt(getIntAttribute(parser, null, "mwd", 0)));
        item.setPriority(Integer.parseInt(getIntAttribute(parser, null, "lwd", 0)));
        item.setStartTimeText(getStringAttribute(parser, null, "wbtu", ""));
        item.setEndTimeText(getStringAttribute(parser, null, "wetu", ""));
        item.setStatus(Integer.parseInt(getIntAttribute(parser, null, "iwdfs", 0)));
    }
}
