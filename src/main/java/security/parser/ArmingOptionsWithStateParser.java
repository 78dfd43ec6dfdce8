/*
 * Parses a list of "aows" elements into arming options with state. Each element is handed to a
 * fresh ArmingOptionWithStateFieldsParser, whose parseRoot reads that item's fields, while
 * XmlListParser walks the list.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingOptionWithState;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArmingOptionsWithStateParser extends XmlListParser<ArmingOptionWithState>
{
    @Override
    protected String getTagName()
    {
        return "aows";
    }

    @Override
    protected ArmingOptionWithState parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        return new ArmingOptionWithStateFieldsParser().parseRoot(xpp);
    }
}
