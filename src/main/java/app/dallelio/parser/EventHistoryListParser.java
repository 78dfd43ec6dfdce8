/*
 * Parses event history lists by pointing XmlListParser at "liu" elements and turning each into an
 * EventHistoryItem with a new EventHistoryItemParser2.
 */
package app.dallelio.parser;

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import app.webservice.parser.EventHistoryItemParser2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EventHistoryListParser extends XmlListParser<EventHistoryItem>
{
  @Override
  protected String getTagName()
  {
    return "liu";
  }

  @Override
  protected EventHistoryItem parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    EventHistoryItemParser2 parser = new EventHistoryItemParser2();
    // Each item gets its own parser, reading from the shared pull parser.
    return parser.parseRoot(xpp);
  }
}
