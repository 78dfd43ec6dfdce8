/*
 * Session-bound SaveActionSet call that sends an action set, serialized by its toXml(), together
 * with the user's consent flag for scene edit consequences. SaveActionSetResponseParser turns the
 * reply XML into the response.
 */
package com.lorvirio.alarmmobile.android.webservice.request;


import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.parser.SaveActionSetResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.SaveActionSetResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SaveActionSetRequest extends BaseSessionRequest<SaveActionSetResponse> {

    public SaveActionSetRequest(int customerId, ActionSet actionSet, boolean userAcceptedSceneEditConsequences) {
        super(customerId);
        // actionSet must be non-null, because toXml() is called here. The action set is serialized
        // once, when the request is built.
        addParameter("ActionSetXml", actionSet.toXml());
        // The parameter name is sent exactly as spelled, starting with a lower-case letter. The
        // flag is sent as "true" or "false".
        addParameter("userAcceptedSceneEditConsequences", Boolean.toString(userAcceptedSceneEditConsequences));
    }

    @Override
    protected SaveActionSetResponse parseXml(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return new SaveActionSetResponseParser().parse(xmlPullParser);
    }

    @Override
    protected String getActionName() {
        return "SaveActionSet";
    }
}
