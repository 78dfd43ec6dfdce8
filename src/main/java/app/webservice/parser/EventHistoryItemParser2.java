/*
 * Builds one event history entry. Its scalar fields come from the attributes of the tag the cursor
 * is on when parsing starts. The walk then goes through the nested tags, where an "adei" child is
 * handed to AssociateDeviceEventInfoParser. It returns when the end tag at the starting depth is
 * reached.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.cancel.CancelCode;
import app.camera.presentation.DetectionObjectType;
import app.camera.presentation.RecordingLocation;
import device.sensor.DeviceType;
import alarm.icons.NotificationIcon;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EventHistoryItemParser2 extends AttributeParser<EventHistoryItem> {
  @Override
  protected EventHistoryItem parseElement(XmlPullParser parser)
      throws IOException, XmlPullParserException {
    String tagName;
    int startDepth;
    EventHistoryItem eventHistoryItem = new EventHistoryItem();

    // Attributes are read before the loop moves the cursor, so they come from the element's own
    // start tag. Moving this call below the first nextTag would read a child's attributes instead.
    parseEventFields(eventHistoryItem, parser);

    // At the element's start tag, depth is recorded. For example, an item at depth 3 has its
    // "adei" child at depth 4, so only an end tag at depth 3 returns.
    startDepth = parser.getDepth();

    while (true) {
      switch (parser.getEventType()) {
        case XmlPullParser.START_TAG:
          tagName = parser.getName();
          // Any tag other than "adei" is passed over, and the loop keeps descending into it. An
          // "adei" nested at any depth is therefore picked up, and a later one replaces an earlier
          // one.
          switch (tagName) {
            case "adei":
              eventHistoryItem
                  .setAssociateDeviceEventInfo(new AssociateDeviceEventInfoParser().parseRoot(
                      parser));
              break;
          }
          break;
        case XmlPullParser.END_TAG:
          if (parser.getDepth() == startDepth) {
            return eventHistoryItem;
          }
          break;
      }
      parser.nextTag();
    }
  }

  /**
   * Each absent attribute takes the fallback given here: "" for text, -1 for the event type id,
   * device id and event id, and 0 for the device type.
   */
  protected void parseEventFields(EventHistoryItem eventHistoryItem, XmlPullParser parser) {
    String videoStreamLink;

    eventHistoryItem.setEventDateString(
        getStringAttributeDefault(parser, "eda", ""));
    eventHistoryItem.setEventTypeId(
        getIntAttribute(parser, "etid", -1));
    eventHistoryItem.setEventSource(
        getStringAttributeDefault(parser, "es", ""));
    eventHistoryItem.setEventDescription(
        getStringAttributeDefault(parser, "ed", ""));
    eventHistoryItem.setDeviceId(
        getIntAttribute(parser, "did", -1));
    eventHistoryItem.setDeviceDescription(
        getStringAttributeDefault(parser, "dd", ""));
    eventHistoryItem.setEventComment(
        getStringAttributeDefault(parser, "ec", ""));
    eventHistoryItem.setDeviceType(
        getIntAttribute(parser, "dt", 0));
    // When "vst" is missing, the int fallback is RecordingLocation.NONE's own value. The
    // conversion through fromValue is then handed that value.
    eventHistoryItem.setVideoStreamType(
        RecordingLocation.fromValue(getIntAttribute(parser,
            "vst",
            RecordingLocation.NONE.getValue())));
    // getBoxedLong returns a boxed value, with -1L as the fallback when "ei" is missing.
    eventHistoryItem.setEventId(
        getBoxedLong(parser, "ei", -1L));
    // The cancel status defaults to the value of CancelCode.NOT_CANCELABLE, and the classification
    // below defaults to DetectionObjectType.ANYTHING in the same way.
    eventHistoryItem.setCommandStatus(
        CancelCode.fromValue(getIntAttribute(parser, "ccs",
            CancelCode.NOT_CANCELABLE.getValue())));
    videoStreamLink = getStringAttributeDefault(parser, "vsl", "");
    eventHistoryItem.setVideoStreamLink(videoStreamLink);
    // The device roles arrive as one attribute string, and DeviceType.parseDeviceTypes turns it
    // into the roles. It receives "" when "dr" is absent.
    eventHistoryItem.setDeviceRoles(
        DeviceType.parseDeviceTypes(getStringAttributeDefault(parser,
            "dr",
            "")));
    eventHistoryItem.setClassificationType(
        DetectionObjectType.fromValue(getIntAttribute(parser,
            "ovc",
            DetectionObjectType.ANYTHING.getValue())));
    eventHistoryItem.setThumbnailUrl(
        getStringAttributeDefault(parser, "tu", ""));
    eventHistoryItem.setThumbnailTimestamp(
        getStringAttributeDefault(parser, "tt", ""));
    // The icon falls back to NotificationIcon.NOT_SET's value when "ci" is missing.
    eventHistoryItem.setCustomIconType(
        NotificationIcon.fromValue(
            getIntAttribute(parser, "ci", NotificationIcon.NOT_SET.getValue()))
    );
  }
}
