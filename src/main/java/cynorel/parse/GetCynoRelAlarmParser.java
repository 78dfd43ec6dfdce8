/*
 * Parses a "gcvar" response into a new GetCynoRelAlarmResponse. All child handling, including the
 * "cai" alarm info, comes from BaseCynoRelParser and ResponseParser, and this class adds no fields
 * of its own.
 */
package cynorel.parse;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetCynoRelAlarmParser extends BaseCynoRelParser<GetCynoRelAlarmResponse>
{
    @Override
    protected GetCynoRelAlarmResponse parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        final GetCynoRelAlarmResponse returnValue = new GetCynoRelAlarmResponse();
        parseResponse("gcvar", returnValue, parser);

        return returnValue;
    }
}
