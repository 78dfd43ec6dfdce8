/*
 * Builds an AccessPoint from one element's attributes: "ma" becomes the SSID, "c" the signal
 * strength and "cd" the BSSID.
 */
package app.webservice.parser;

import org.xmlpull.v1.XmlPullParser;

import app.model4.AccessPoint;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

public class ManufacturerParser extends AttributeParser<AccessPoint>
{
    @Override
    protected AccessPoint parseElement(XmlPullParser parser)
    {
        AccessPoint accessPoint = new AccessPoint();
        parseManufacturerFields(accessPoint, parser);
        return accessPoint;
    }

    protected void parseManufacturerFields(AccessPoint accessPoint, XmlPullParser parser)
    {
        accessPoint.setSsid(parser.getAttributeValue(null, "ma"));
        // The "c" attribute must be a decimal integer; if it is absent or malformed,
        // NumberFormatException is thrown, while a missing "ma" or "cd" leaves null.
        accessPoint.setSignalStrength(Integer.parseInt(parser.getAttributeValue(null, "c")));
        accessPoint.setBssid(parser.getAttributeValue(null, "cd"));
    }
}
