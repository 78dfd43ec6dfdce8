/*
 * Parses a wellness behavior response rooted at a "wbr" element into a
 * GetWellnessBehaviorResponse. Besides the common fields it reads the mrbd attribute as the most
 * recent behavior date, and a "wbl" child becomes the behaviors list through
 * WellnessBehaviorInfoParser and its "wbi" items.
 */
package wellness;

import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessBehaviorResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class WellnessBehaviorParser extends ResponseParser<GetWellnessBehaviorResponse>
{
    @Override
    protected GetWellnessBehaviorResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetWellnessBehaviorResponse behaviorResponse = new GetWellnessBehaviorResponse();

        parseResponse("wbr", behaviorResponse, parser);

        return behaviorResponse;
    }

    @Override
    protected void parseCommonResponseFields(GetWellnessBehaviorResponse behaviorResponse, XmlPullParser parser)
    {
        super.parseCommonResponseFields(behaviorResponse, parser);
        // getAttributeValue returns null when mrbd is absent, and that null is stored unchanged.
        behaviorResponse.setMostRecentBehaviorDate(parser.getAttributeValue(null, "mrbd"));
    }

    @Override
    protected void parseChild(String tagName, GetWellnessBehaviorResponse behaviorResponse, XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        switch (tagName)
        {
            case "wbl":
                behaviorResponse.setBehaviors(new WellnessBehaviorInfoParser().parseList(parser));
                break;
            // Every other child tag is left to ResponseParser's own handling.
            default:
                super.parseChild(tagName, behaviorResponse, parser);
                break;
        }
    }
}
