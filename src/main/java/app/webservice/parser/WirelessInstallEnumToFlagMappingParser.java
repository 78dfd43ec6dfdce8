/*
 * Makes one WirelessInstallEnumToFlagMapping from two attributes. "en" is read through the
 * namespace overload with a null namespace and converted by Integer.parseInt, falling back to 0;
 * "fl" is a string that falls back to "".
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessInstallEnumToFlagMapping;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class WirelessInstallEnumToFlagMappingParser extends AttributeParser<WirelessInstallEnumToFlagMapping> {

    @Override
    protected WirelessInstallEnumToFlagMapping parseElement(XmlPullParser parser) {

        return new WirelessInstallEnumToFlagMapping(
                Integer.parseInt(getIntAttribute(parser, null, "en", 0)),
                getStringAttribute(parser, null, "fl", "")
                );
    }
}
