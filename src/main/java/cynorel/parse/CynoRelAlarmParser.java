/*
 * Parses a "cvar" response into a new CynoRelAlarmResponse. The shared "cai" child and the common
 * fields come from the base parsers, and this class adds one flag.
 */
package cynorel.parse;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.CynoRelAlarmResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CynoRelAlarmParser extends BaseCynoRelParser<CynoRelAlarmResponse>
{
    @Override
    protected CynoRelAlarmResponse parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        final CynoRelAlarmResponse returnValue = new CynoRelAlarmResponse();
        // parseResponse fills returnValue in place, using "cvar" as the expected tag.
        parseResponse("cvar", returnValue, parser);

        return returnValue;
    }

    @Override
    protected void parseCommonResponseFields(final CynoRelAlarmResponse fillable, final XmlPullParser parser)
    {
        super.parseCommonResponseFields(fillable, parser);

        // The super call runs first so the common fields are set before this one. "sp" is read
        // into alreadySent, with false as the default.
        fillable.setAlreadySent(getBoxedBoolean(parser, "sp", false));
    }
}
