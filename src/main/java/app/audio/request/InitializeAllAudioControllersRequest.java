/*
 * Builds a session request that starts initialization of audio controllers of one connection type.
 * Unlike the polling audio requests, it extends BaseSessionRequest directly and keeps no fields,
 * so its inputs exist only as request parameters; parseXml hands the reply to
 * InitializeAllAudioControllersResponseParser.
 */
package app.audio.request;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.webservice.response.InitializeAllAudioControllersResponse;

import app.audio.parse.InitializeAllAudioControllersResponseParser;
import app.util4.DateUtils2;
import teldezo.request.BaseSessionRequest;

import java.io.IOException;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InitializeAllAudioControllersRequest extends BaseSessionRequest<InitializeAllAudioControllersResponse> {
    public InitializeAllAudioControllersRequest(int messageId,
                                         boolean sendPushOnTimeout,
                                         Date discoveryDateTimeUtc,
                                         String zoneIds,
                                         AudioConnectionTypeEnum connectionType) {
        super(messageId);
        addParameter("SendPushOnTimeout", String.valueOf(sendPushOnTimeout));
        addParameter("DiscoveryDateTimeUtc", DateUtils2.formatIsoDate(discoveryDateTimeUtc));
        // Zone ids arrive as one ready-made string and are sent unchanged, not joined from a list
        // here.
        addParameter("ZoneIds", zoneIds);
        // The type is sent as the integer from toInt, not as its enum name; a null connectionType
        // throws NullPointerException.
        addParameter("ConnectionType", String.valueOf(connectionType.toInt()));
    }

    @Override
    protected String getActionName() {
        return "InitializeAllAudioControllers";
    }

    @Override
    protected InitializeAllAudioControllersResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        InitializeAllAudioControllersResponseParser parser = new InitializeAllAudioControllersResponseParser();
        return parser.parse(xpp);
    }
}
