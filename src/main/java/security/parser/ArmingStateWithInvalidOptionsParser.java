/*
 * Parses a list of "aswio" elements. Each one goes to
 * ArmingStateWithInvalidOptionsFieldsParser.parseRoot, which reads the arming state and the
 * invalid-option set, while XmlListParser supplies the traversal over the list.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArmingStateWithInvalidOptionsParser
        extends XmlListParser<ArmingStateWithInvalidArmingOptions>
{
    @Override
    protected String getTagName()
    {
        return "aswio";
    }

    @Override
    protected ArmingStateWithInvalidArmingOptions parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        return new ArmingStateWithInvalidOptionsFieldsParser().parseRoot(xpp);
    }
}
