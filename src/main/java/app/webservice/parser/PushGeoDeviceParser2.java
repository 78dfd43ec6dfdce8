/*
 * Builds a PushGeoDevice by walking one element and reading the attributes of a "pgd" tag wherever
 * it appears below it. It starts from an empty object and stops at the end tag whose depth matches
 * the start.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PushGeoDeviceParser2 extends AttributeParser<PushGeoDevice> {
  @Override
  protected PushGeoDevice parseElement(XmlPullParser parser)
      throws IOException, XmlPullParserException {
    String tagName;
    int startDepth;
    // If no "pgd" tag is found, the empty object is returned unchanged.
    PushGeoDevice pushGeoDevice = PushGeoDevice.Companion.createEmpty();

    startDepth = parser.getDepth();

    while (true) {
      switch (parser.getEventType()) {
        case XmlPullParser.START_TAG:
          tagName = parser.getName();
          switch (tagName) {
            // Matched at any depth. A second "pgd" overwrites the name, id and type set by the
            // first.
            case "pgd":
              parseDeviceFields(pushGeoDevice, parser);
              break;
          }
          break;
        case XmlPullParser.END_TAG:
          // Nested end tags are deeper than startDepth, so only the element's own end tag ends the
          // loop.
          if (parser.getDepth() == startDepth) {
            return pushGeoDevice;
          }
          break;
      }
      parser.nextTag();
    }
  }

  /**
   * A missing "dn" or "di" gives "", and a missing "dt" gives -1.
   */
  protected void parseDeviceFields(PushGeoDevice pushGeoDevice, XmlPullParser parser) {
    pushGeoDevice.setDeviceName(
        getStringAttributeDefault(parser, "dn", ""));
    pushGeoDevice.setDeviceId(
        getStringAttributeDefault(parser, "di", ""));
    pushGeoDevice.setDeviceType(
        getIntAttribute(parser, "dt", -1));
  }
}
