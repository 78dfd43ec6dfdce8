/*
 * Parses a list of "aswvo" elements by calling parseElement on the fields parser directly. That
 * parser inspects the current event before advancing, so an "aswvo" start tag under the cursor is
 * read for its state.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArmingStateWithValidOptionsParser extends XmlListParser<ArmingStateWithValidArmingOptions>
{
    @Override
    protected String getTagName()
    {
        return "aswvo";
    }

    @Override
    protected ArmingStateWithValidArmingOptions parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        return new ArmingStateWithValidOptionsFieldsParser().parseElement(xpp);
    }
}
