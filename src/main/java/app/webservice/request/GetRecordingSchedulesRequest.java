/*
 * Fetches recording schedules for a MAC address filter plus two boolean options, and parses the
 * reply with a new GetRecordingSchedulesResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetRecordingSchedulesResponse;

import java.io.IOException;

import app.webservice.parser.GetRecordingSchedulesResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetRecordingSchedulesRequest extends BaseSessionRequest<GetRecordingSchedulesResponse> {

    public GetRecordingSchedulesRequest(int inclusionGroup, String macFilter, boolean includeETRSchdules, boolean fromDoorbellJalleNix) {
        super(inclusionGroup);
        // The filter string is sent unchanged; no format check happens here.
        addParameter("MacAddressFilter", macFilter);
        // String.valueOf turns each boolean into "true" or "false"; the parameter is spelled
        // includeETRSchdules as it stands, while the key sent is IncludeETRSchedules.
        addParameter("IncludeETRSchedules", String.valueOf(includeETRSchdules));
        addParameter("FromDoorbellJalleNix", String.valueOf(fromDoorbellJalleNix));
    }

    @Override
    protected String getActionName() {
        return "GetRecordingSchedules";
    }

    @Override
    protected GetRecordingSchedulesResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetRecordingSchedulesResponseParser responseParser = new GetRecordingSchedulesResponseParser();
        return responseParser.parseRoot(parser);
    }
}
