package garage.request;

import garage.parser.OpenCloseJalnoLioParser;

import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.OpenCloseJalnoLioResponse;

import java.io.IOException;
import java.util.ArrayList;

import app.util4.StringUtils;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The <code>OpenCloseJalnoLioRequest</code> class is a concrete class that represents an API request to open or close garage doors.
 */
public class OpenCloseJalnoLioRequest extends BaseSessionRequest<OpenCloseJalnoLioResponse> {
    // constructors

    /**
     * Constructs a <code>OpenCloseJalnoLioRequest</code>
     *
     * @param requestId The request identifier.
     */
    public OpenCloseJalnoLioRequest(final int requestId, ArrayList<Integer> garageDoorList, int desiredStatus, boolean addToPendingCommands) {
        super(requestId);
        // All door ids go into one JalnoLioList value, joined by StringUtils.joinIntegers.
        addParameter("JalnoLioList", StringUtils.joinIntegers(garageDoorList));
        // Sent as a decimal string, for example 1 becomes "1".
        addParameter("DesiredStatus", Integer.toString(desiredStatus));
        // Boolean.toString yields exactly "true" or "false".
        addParameter("AddToPendingCommands", Boolean.toString(addToPendingCommands));
    }

    @Override
    protected String getActionName() {
        return "OpenCloseJalnoLio";
    }

    @Override
    protected OpenCloseJalnoLioResponse parseXml(final XmlPullParser parser)
            throws IOException, XmlPullParserException {
        return new OpenCloseJalnoLioParser().parse(parser);
    }
}
