/*
 * Parses camera lists by giving XmlListParser the item element name and a hook that reads each
 * item.
 */
package app.dallelio.parser;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Produces one DalleLioCameraItem per "isci" element. Each item is read by its own
 * DalleLioCameraParser.
 */
public class DalleLioCameraListParser extends XmlListParser<DalleLioCameraItem>
{
  @Override
  protected String getTagName()
  {
    return "isci";
  }

  @Override
  protected DalleLioCameraItem parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    DalleLioCameraParser parser = new DalleLioCameraParser();
    // parseRoot reads the item from the shared pull parser at its current position.
    return parser.parseRoot(xpp);
  }
}
