/*
 * Opens or closes several water valves in one "OpenCloseWaterValves" call. The valve ids are
 * joined into one parameter, the desired status is sent as decimal text, and a flag says whether
 * to add the change to pending commands.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.OpenCloseWaterValvesResponse;

import java.io.IOException;
import java.util.ArrayList;

import app.util4.StringUtils;
import app.webservice.parser.OpenCloseWaterValvesResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OpenCloseWaterValvesRequest extends BaseSessionRequest<OpenCloseWaterValvesResponse>
{
    public OpenCloseWaterValvesRequest(int requestId, ArrayList<Integer> valveIds, int status, boolean addToPendingCommands)
    {
        super(requestId);
        // StringUtils.joinIntegers flattens the id list into a single string, keeping the list
        // order; an empty list still sends the parameter.
        addParameter("WaterValvesList", StringUtils.joinIntegers(valveIds));
        addParameter("DesiredStatus", Integer.toString(status));
        // Sent as "true" or "false".
        addParameter("AddToPendingCommands", Boolean.toString(addToPendingCommands));
    }

    @Override
    protected String getActionName()
    {
        return "OpenCloseWaterValves";
    }

    @Override
    protected OpenCloseWaterValvesResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new OpenCloseWaterValvesResponseParser().parseRoot(parser);
    }
}
