/*
 * Parses "p" elements into permission items, each read by a fresh PermissionParser through the
 * XmlListParser hooks.
 */
package parsers;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.shared.permissions.PermissionItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PermissionListParser extends XmlListParser<PermissionItem>
{
  @Override
  protected String getTagName()
  {
    return "p";
  }

  @Override
  protected PermissionItem parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    // Each item's parser reads at the shared pull parser's current position.
    PermissionParser parser = new PermissionParser();
    return parser.parseRoot(xpp);
  }
}
