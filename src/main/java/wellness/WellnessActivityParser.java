/*
 * Parses a wellness activity response rooted at a "war" element into a
 * GetWellnessActivityResponse. parseResponse is given that root tag and the response to fill; the
 * overridden parseChild turns a "wsal" child into the activity list through WellnessInfoParser,
 * whose "wai" items ActivityInfoReader reads.
 */
package wellness;

import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessActivityResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class WellnessActivityParser extends ResponseParser<GetWellnessActivityResponse>
{
    @Override
    protected GetWellnessActivityResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetWellnessActivityResponse activityResponse = new GetWellnessActivityResponse();

        parseResponse("war", activityResponse, parser);

        return activityResponse;
    }

    @Override
    protected void parseCommonResponseFields(GetWellnessActivityResponse activityResponse, XmlPullParser parser)
    {
        // Only delegates, so the common fields are read exactly as ResponseParser reads them.
        super.parseCommonResponseFields(activityResponse, parser);
    }

    @Override
    protected void parseChild(String tagName, GetWellnessActivityResponse activityResponse, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        switch (tagName)
        {
            case "wsal":
                activityResponse.setActivities(new WellnessInfoParser().parseList(parser));
                break;
            // Every other child tag is left to ResponseParser's own handling.
            default:
                super.parseChild(tagName, activityResponse, parser);
                break;
        }
    }
}
