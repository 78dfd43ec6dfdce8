/*
 * Reads the attributes that every action shares into a BaseAction subtype, for subclasses to call
 * before reading their own fields.
 */
package parsers;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;

import alarm.icons.NotificationIcon;
import devices.DeviceType;

import org.xmlpull.v1.XmlPullParser;

public abstract class ActionParser<T extends BaseAction> extends AttributeParser<T>
{
  protected void parseCommonActionFields(T action, XmlPullParser xpp)
  {
    action.setDeviceId(getBoxedInteger(xpp, "devid", -1));
    action.setLabel(getStringAttributeDefault(xpp, "dname", ""));
    // Device type and icon are read as raw integers and mapped through fromValue, with fallback -1
    // for "dt" and NOT_SET's value for "ci".
    int type = getBoxedInteger(xpp, "dt", -1);
    action.setType(DeviceType.fromValue(type));
    action.setActive(getBoxedBoolean(xpp, "malf", false));
    action.setEnabled(getBoxedBoolean(xpp, "rp", false));
    int iconId = getBoxedInteger(xpp, "ci", NotificationIcon.NOT_SET.getValue());
    action.setCategory(NotificationIcon.fromValue(iconId));
  }
}
