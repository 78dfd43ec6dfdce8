/*
 * Parses the details reply into a GetEventMessageDetailsResponse through the inherited
 * parseResponse on element "gemdr". Its parseChild override sends an "emiwi" child to a new
 * EventMessageDetailsParser holding this parser's byte array, and leaves every other child name to
 * the superclass.
 */
package app.eventmessage;

import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.GetEventMessageDetailsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetEventMessageDetailsParser extends ResponseParser<GetEventMessageDetailsResponse> {
    /**
     * Passed on unchanged to each details parser this creates; nothing here checks it for null.
     */
    private final byte[] imageData;

    public GetEventMessageDetailsParser(byte[] imageData) {
        this.imageData = imageData;
    }

    @Override
    protected GetEventMessageDetailsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetEventMessageDetailsResponse response = new GetEventMessageDetailsResponse();

        parseResponse("gemdr", response, parser);

        return response;
    }

    @Override
    protected void parseChild(String name, GetEventMessageDetailsResponse target, XmlPullParser parser)throws IOException, XmlPullParserException {
        switch (name) {
            case "emiwi":
                target.setEventMessageDetails(new EventMessageDetailsParser(imageData).parseRoot(parser));
                break;
            default:
                super.parseChild(name, target, parser);
        }
    }
}
