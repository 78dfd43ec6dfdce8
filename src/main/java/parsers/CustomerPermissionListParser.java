/*
 * Parses customer permission lists from "cp" elements, handing each one to a
 * CustomerPermissionParser.
 */
package parsers;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomerPermissionListParser extends XmlListParser<CustomerPermissionItem>
{
  @Override
  protected String getTagName()
  {
    return "cp";
  }

  @Override
  protected CustomerPermissionItem parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    // The same tag name is passed on so the item parser knows which start tag carries the customer
    // attributes.
    CustomerPermissionParser parser = new CustomerPermissionParser(getTagName());
    return parser.parseRoot(xpp);
  }
}
