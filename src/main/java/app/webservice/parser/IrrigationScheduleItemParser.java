/*
 * Fills one irrigation schedule item from the attributes of the current tag. It does not move the
 * cursor or read children.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.IrrigationScheduleItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class IrrigationScheduleItemParser extends AttributeParser<IrrigationScheduleItem> {
  @Override
  protected IrrigationScheduleItem parseElement(XmlPullParser parser) {
    IrrigationScheduleItem item = new IrrigationScheduleItem();

    parseScheduleFields(item, parser);

    return item;
  }

  protected void parseScheduleFields(IrrigationScheduleItem scheduleItem,
                                     XmlPullParser parser) {
    // Each missing attribute falls back to "" for the text fields. The two flags set below fall
    // back to false.
    scheduleItem.setScheduleName(
        getStringAttributeDefault(parser, "sid", ""));
    scheduleItem.setScheduleTime(
        getStringAttributeDefault(parser, "sn", ""));
    scheduleItem
        .setEnabled(getBooleanAttribute(parser, "sc", false));
    scheduleItem.setRunning(getBooleanAttribute(parser, "iscw",
        false));
  }
}
