/*
 * Builds a permission item from two integer attributes of the current element, mapping "pid" to a
 * Capability and "pvid" to an AccessLevel.
 */
package parsers;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.shared.permissions.PermissionItem;

import org.xmlpull.v1.XmlPullParser;

import permissions6.AccessLevel;
import permissions6.Capability;

public class PermissionParser extends AttributeParser<PermissionItem>
{
  @Override
  protected PermissionItem parseElement(XmlPullParser xpp)
  {
    PermissionItem permissionItem = new PermissionItem();
    parseFields(permissionItem, xpp);
    return permissionItem;
  }

  protected void parseFields(PermissionItem permissionItem, XmlPullParser xpp)
  {
    // Both attributes fall back to 0 before fromValue maps the number to an enum constant.
    int permissionId = getBoxedInteger(xpp, "pid", 0);
    permissionItem.setPermissionEnum(Capability.fromValue(permissionId));

    int permissionValueId = getBoxedInteger(xpp, "pvid", 0);
    permissionItem.setPermissionValue(AccessLevel.fromValue(permissionValueId));
  }
}
