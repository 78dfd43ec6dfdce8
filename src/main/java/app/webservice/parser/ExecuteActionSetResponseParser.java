/*
 * Reads an "actnexe" action set response. Each recognized child list tag is sent to a list parser
 * built with that list's item tag. Each resulting list is stored on the matching setter of the
 * response. Tags it does not recognize go to ResponseParser's own child handling.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ExecuteActionSetResponse;

import app.audio.parse.ActionAudioZoneListParser;
import shade.ActionShadeParser;
import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reader for executeActionSet response.
 */
public class ExecuteActionSetResponseParser extends ResponseParser<ExecuteActionSetResponse>
{
    @Override
    protected ExecuteActionSetResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        ExecuteActionSetResponse response = new ExecuteActionSetResponse();

        // parseResponse is given the expected root tag, and it calls back into
        // parseCommonResponseFields and parseChild as it walks.
        parseResponse("actnexe", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(ExecuteActionSetResponse response, XmlPullParser parser)
    {
        // The override only defers to the base class, so the common fields are exactly those
        // ResponseParser reads.
        super.parseCommonResponseFields(response, parser);
    }

    @Override
    protected void parseChild(String tagName, ExecuteActionSetResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // The string passed to each list parser is the item tag it collects. The audio zone list,
        // for example, collects "azali" items inside "azasl". Changing a string changes which
        // children count as items.
        switch(tagName)
        {
            case "pasl":
                response.setPartitionActions(new ActionPartitionParser("pasli").parseList(parser));
                break;
            case "gasl":
                // The "gasl", "gaasl", "lasl" and "wasl" lists share SimpleActionParser. Only
                // their item tags and the setter that receives the list differ.
                response.setOutputActions(new SimpleActionParser("gasli").parseList(parser));
                break;
            case "liasl":
                response.setLightActions(new ActionLightParser("liasli").parseList(parser));
                break;
            case "sasl":
                response.setShadeActions(new ActionShadeParser("sasli").parseList(parser));
                break;
            case "tasl":
                response.setThermostatActions(new ActionThermostatParser("tasli").parseList(parser));
                break;
            case "acsl":
                response.setAccessControlDoorActions(new ActionAccessControlDoorElementParser("acsli").parseList(parser));
                break;
            case "azasl":
                response.setAudioZoneActions(new ActionAudioZoneListParser("azali").parseList(parser));
                break;
            case "gaasl":
                response.setZoneActions(new SimpleActionParser("gaasli").parseList(parser));
                break;
            case "lasl":
                response.setSceneActions(new SimpleActionParser("lasli").parseList(parser));
                break;
            case "wasl":
                response.setSimpleActions(new SimpleActionParser("wasli").parseList(parser));
                break;
            default:
                // Tags not listed here must reach the base class so the children it knows about
                // are still read.
                super.parseChild(tagName, response, parser);
                break;
        }
    }
}
