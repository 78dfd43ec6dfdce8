/*
 * Sends a session request to clear alarms on a list of partitions and hands the XML reply to
 * ClearAlarmsForPartitionsResponseParser.
 */
package com.lorvirio.alarmmobile.android.feature.security.webservice.request;

import security.parser.ClearAlarmsForPartitionsResponseParser;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ClearAlarmsForPartitionsResponse;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ClearAlarmsForPartitionsRequest extends BaseSessionRequest<ClearAlarmsForPartitionsResponse> {

    public ClearAlarmsForPartitionsRequest(int callbackId, ArrayList<Integer> partitions) {
        super(callbackId);

        // The partition list is flattened into one string by buildIntegerList and sent under the
        // single parameter name Partitions.
        this.addParameter("Partitions", BaseStringUtils.buildIntegerList(partitions));
    }

    @Override
    protected String getActionName() {
        return "ClearAlarmsForPartition";
    }

    @Override
    protected ClearAlarmsForPartitionsResponse parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        // A fresh parser is made for each reply, so no parse state is shared between responses.
        return new ClearAlarmsForPartitionsResponseParser().parse(parser);
    }
}
