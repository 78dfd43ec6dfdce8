/*
 * Saves an action set by serialising it with ActionSet.toXml() into one ActionSetXml parameter,
 * together with whether the user accepted the consequences of the edit; the reply is parsed by a
 * new SaveActionSetParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.SaveActionSetResponse;

import java.io.IOException;

import app.webservice.parser.SaveActionSetParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SaveActionSetRequest extends BaseSessionRequest<SaveActionSetResponse> {

    public SaveActionSetRequest(int inclusionGroup, ActionSet actionSet, boolean isEditConsequencesAccepted) {
        super(inclusionGroup);
        // The XML string is built once, at construction, so later changes to actionSet are not
        // sent; a null actionSet throws a NullPointerException here.
        addParameter("ActionSetXml", actionSet.toXml());
        addParameter("userAcceptedSceneEditConsequences", Boolean.toString(isEditConsequencesAccepted));
    }

    @Override
    protected String getActionName() {
        return "SaveActionSet";
    }

    @Override
    protected SaveActionSetResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        SaveActionSetParser savePnParser = new SaveActionSetParser();
        return savePnParser.parseRoot(parser);
    }
}
