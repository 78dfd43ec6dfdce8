/*
 * Builds one customer permission item, starting from createDefault values, by walking tags from
 * the current element to its matching end tag. The element named by tagName supplies attributes,
 * while "pl", "cdl" and "scaae" elements are handed to their own parsers.
 */
package parsers;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem;

import apptentive.parser.CustomDataParser;
import app.teldezo.parsers.TeldeZoAvailableEndpointParser;
import app.welvalor.LoadStatus;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomerPermissionParser extends AttributeParser<CustomerPermissionItem>
{
  /**
   * Name of the element that carries the customer attributes; CustomerPermissionListParser passes
   * "cp" and ResponseParser passes "scp".
   */
  private final String tagName;

  public CustomerPermissionParser(String tagName)
  {
    this.tagName = tagName;
  }

  @Override
  protected CustomerPermissionItem parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    CustomerPermissionItem customerPermissionItem = CustomerPermissionItem.Companion.createDefault();
    // An end tag reports the same depth as its start tag, so reaching this depth again means the
    // starting element has closed.
    int depth = xpp.getDepth();
    while(true) {
      switch(xpp.getEventType()) {
        case XmlPullParser.START_TAG:
          String name = xpp.getName();
          // The loop checks the current event before advancing, so when the caller leaves the
          // parser on the starting tag, that element is handled here on the first pass.
          if (name.equals(tagName)) {
            parseFields(customerPermissionItem, xpp);
          } else if (name.equals("pl")) {
            PermissionListParser parser = new PermissionListParser();
            customerPermissionItem.setPermissions(parser.parseList(xpp));
          } else if (name.equals("cdl")) {
            CustomDataParser customDataParser = new CustomDataParser();
            customerPermissionItem.setCustomData(customDataParser.parseList(xpp));
          } else if (name.equals("scaae")) {
            TeldeZoAvailableEndpointParser teldeZoAvailableEndpointParser = new TeldeZoAvailableEndpointParser();
            customerPermissionItem.setAvailableEndpoints(teldeZoAvailableEndpointParser.parseRoot(xpp));
          }
          // Unrecognised tags read nothing, yet nextTag below still steps into their children.
          break;
        case XmlPullParser.END_TAG:
          if(xpp.getDepth() == depth) {
            return customerPermissionItem;
          }
          break;
      }

      // nextTag skips whitespace-only text and throws XmlPullParserException on any other content
      // between tags.
      xpp.nextTag();
    }
  }

  protected void parseFields(CustomerPermissionItem customerPermissionItem, XmlPullParser xpp)
  {
    // parseInt throws NumberFormatException if "cid" is absent, because getAttributeValue then
    // returns null; "ud" and "zitz" are stored raw and may be null.
    customerPermissionItem.setCustomerId(Integer.parseInt(xpp.getAttributeValue(null, "cid")));
    customerPermissionItem.setUnitDescription(xpp.getAttributeValue(null, "ud"));
    customerPermissionItem.setZoneInfoTimeZone(xpp.getAttributeValue(null, "zitz"));
    customerPermissionItem.setCustomerToken(getStringAttributeDefault(xpp, "ct", null));
    customerPermissionItem.setDistanceUnit(getBoxedInteger(xpp, "du", 0));
    customerPermissionItem.setPermissionsLoaded(getBoxedBoolean(xpp, "plb", false));
    customerPermissionItem.setCommercial(getBoxedBoolean(xpp, "ic", false));
    customerPermissionItem.setAccountSuspended(getBoxedBoolean(xpp, "ias", false));
    customerPermissionItem.setApiAvailabilityRaw(getBoxedInteger(xpp, "aae", LoadStatus.NOT_SUPPORTED.getValue()));
    customerPermissionItem.setAllowAnalyticsTracking(getBoxedBoolean(xpp, "aat", false));
    customerPermissionItem.setPendoVisitorId(getStringAttributeDefault(xpp, "pvi", ""));
    customerPermissionItem.setPendoAccountId(getStringAttributeDefault(xpp, "pai", ""));
    customerPermissionItem.setPendoCustomerId(getStringAttributeDefault(xpp, "pci", ""));
    customerPermissionItem.setUnitAddressState(getStringAttributeDefault(xpp, "uas", ""));
    customerPermissionItem.setUnitAddressCountry(getStringAttributeDefault(xpp, "uac", ""));
  }
}
