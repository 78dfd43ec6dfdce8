/*
 * Builds one camera item from the attributes of the current element alone; no child elements are
 * read.
 */
package app.dallelio.parser;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class DalleLioCameraParser extends AttributeParser<DalleLioCameraItem>
{
  @Override
  protected DalleLioCameraItem parseElement(XmlPullParser xpp)
  {
    DalleLioCameraItem dalleLioCameraItem = new DalleLioCameraItem();
    parseFields(dalleLioCameraItem, xpp);
    return dalleLioCameraItem;
  }

  protected void parseFields(DalleLioCameraItem dalleLioCameraItem, XmlPullParser xpp)
  {
    // Attributes are read with no namespace, and each getter is given a fallback of -1, an empty
    // string or false; its result is then parsed into the setter's type.
    dalleLioCameraItem.setCameraId(Integer.parseInt(getIntAttribute(xpp, null, "did", -1)));
    dalleLioCameraItem.setCameraName(getStringAttribute(xpp, null, "dd", ""));
    dalleLioCameraItem.setRecording(Boolean.parseBoolean(getBooleanAttribute(xpp, null, "spin", false)));
    dalleLioCameraItem.setLive(Boolean.parseBoolean(getBooleanAttribute(xpp, null, "spim", false)));
    dalleLioCameraItem.setMotionEnabled(Boolean.parseBoolean(getBooleanAttribute(xpp, null, "siu", false)));
  }
}
