/*
 * Builds a session-bound OpenCloseShades request that carries every shade command in one XML
 * string parameter and parses the reply into an OpenCloseShadesResponse.
 */
package shades2;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.OpenCloseShadesResponse;

import java.io.IOException;
import java.util.ArrayList;

import app.device2.SingleShadeCommand;

import teldezo.request.BaseSessionRequest;

import shadesparser.OpenCloseShadesResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OpenCloseShadesRequest extends BaseSessionRequest<OpenCloseShadesResponse>
{
    public OpenCloseShadesRequest(int session, ArrayList<SingleShadeCommand> commands)
    {
        super(session);
        // The payload is turned into a string inside the constructor, so changes made to the
        // commands list afterwards do not reach this request.
        StringBuilder commandsXmlBuilder = new StringBuilder();
        commandsXmlBuilder.append("<sc>");
        commandsXmlBuilder.append("<sscl>");
        // Each command adds its own XML fragment in list order. An empty list still yields
        // <sc><sscl></sscl></sc>, and a null list throws NullPointerException here.
        for (SingleShadeCommand command : commands)
        {
            commandsXmlBuilder.append(command.getToXmlString());
        }
        commandsXmlBuilder.append("</sscl>");
        commandsXmlBuilder.append("</sc>");
        // The whole document goes out as the single ShadesCommandsXml parameter.
        addParameter("ShadesCommandsXml", commandsXmlBuilder.toString());
    }
    
    @Override
    protected OpenCloseShadesResponse parseXml(XmlPullParser parser)
        throws IOException, XmlPullParserException
    {
        return new OpenCloseShadesResponseParser().parse(parser);
    }
    
    @Override
    protected String getActionName()
    {
        return "OpenCloseShades";
    }
}
