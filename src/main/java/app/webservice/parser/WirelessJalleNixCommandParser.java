/*
 * Builds one wireless camera install command by walking a "cc" element. The command's scalar
 * settings come from the "cc" attributes. Four child lists are each read by their own list parser:
 * payload variables, expected response codes, exception codes and split-on strings. All values are
 * held in locals until the end tag at the starting depth, and only then is the command constructed
 * in one call.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixPayloadVariable;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.events.model.HttpMethod;
import app.parser.IntegerListParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a single wireless camera install command.
 */
public class WirelessJalleNixCommandParser extends AttributeParser<WirelessJalleNixCommand>
{
    @Override
    protected WirelessJalleNixCommand parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // These locals are what the command gets for anything the XML leaves out. An element with
        // no child lists still builds, with empty lists.
        int commandId = 0;
        int commandType = 0;
        int commandCode = 0;
        int commandAction = 0;
        // GET stays in place only if no "cc" tag is met. Otherwise the "reqt" attribute decides.
        HttpMethod httpMethod = HttpMethod.GET;
        String server = "";
        String uri = "";
        String port = "";
        String payload = "";
        String tagName = null;

        ArrayList<Integer> responses = new ArrayList<>();
        ArrayList<Integer> exceptions = new ArrayList<>();
        ArrayList<WirelessJalleNixPayloadVariable> payloadVariables = new ArrayList<>();
        ArrayList<String> splitOnString = new ArrayList<>();

        // The "cc" start and end tags share this depth. A "cc" at depth 2, for example, has its
        // lists at depth 3 and their items at depth 4, and only an end tag at depth 2 returns.
        int startDepth = parser.getDepth();

        while(true)
        {
            switch(parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();
                    // "cc" is also the item tag of WirelessJalleNixListParser, so this is
                    // normally the command's own start tag, and its attributes are read here.
                    if(tagName.equals("cc"))
                    {
                        // Each numeric attribute falls back to -1 before Integer.parseInt, and
                        // each text attribute falls back to "".
                        commandType = Integer.parseInt(getIntAttribute(parser, null, "ct", -1));
                        httpMethod = HttpMethod.fromValue(Integer.parseInt(getIntAttribute(parser, null, "reqt", -1)));
                        server = getStringAttribute(parser, null, "serv", "");
                        uri = getStringAttribute(parser, null, "uri", "");
                        payload = getStringAttribute(parser, null, "pay", "");
                        commandId = Integer.parseInt(getIntAttribute(parser, null, "cmid", -1));
                        commandCode = Integer.parseInt(getIntAttribute(parser, null, "jt", -1));
                        commandAction = Integer.parseInt(getIntAttribute(parser, null, "ca", -1));
                        port = getStringAttribute(parser, null, "prt", "");
                    }
                    else
                    {
                        // Each list tag wraps its own item tag: "pvl" holds "pv", "restl" holds
                        // "rest", "exl" holds "ex" and "spol" holds "spo". A repeated list tag
                        // replaces the earlier list.
                        switch(tagName)
                        {
                            case "pvl":
                                payloadVariables = new WirelessJalleNixPayloadListParser("pv").parseList(parser);
                                break;
                            case "restl":
                                // IntegerListParser turns the "rest" items into the integer codes
                                // stored as responses. The "ex" items become the exceptions in the
                                // same way.
                                responses = new IntegerListParser("rest").parseList(parser);
                                break;
                            case "exl":
                                exceptions = new IntegerListParser("ex").parseList(parser);
                                break;
                            case "spol":
                                splitOnString = new TextParser2("spo").parseList(parser);
                                break;
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getDepth() == startDepth)
                    {
                        // The constructor takes commandId, then commandCode, then commandType and
                        // commandAction, which is a different order from the locals above. Any
                        // change here must keep the constructor's order. The HTTP method is passed
                        // as its int value.
                        return new WirelessJalleNixCommand(commandId,
                                commandCode,
                                commandType,
                                commandAction,
                                httpMethod.getValue(),
                                responses,
                                exceptions,
                                server,
                                uri,
                                port,
                                payload,
                                payloadVariables,
                                splitOnString);
                    }
            }
            // Advancing only at the bottom lets the first pass read the "cc" tag the cursor starts
            // on.
            parser.nextTag();
        }
    }
}
