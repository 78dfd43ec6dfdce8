/*
 * Session request that calls the "GetDoorbellAssociatedItems" action for the device at the given
 * index and turns the XML reply into a GetDoorbellAssociatedItemsResponse through
 * DoorbellAssociatedItemsParser.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.request;

import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.parser.DoorbellAssociatedItemsParser;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDoorbellAssociatedItemsRequest extends BaseSessionRequest<GetDoorbellAssociatedItemsResponse>
{
    public GetDoorbellAssociatedItemsRequest(int pActiveDeviceIndex)
    {
        super(pActiveDeviceIndex);
    }

    @Override
    protected String getActionName()
    {
        return "GetDoorbellAssociatedItems";
    }

    @Override
    protected GetDoorbellAssociatedItemsResponse parseXml(XmlPullParser pParser) throws XmlPullParserException, IOException
    {
        // A new parser per reply keeps no parse state between responses.
        DoorbellAssociatedItemsParser parser = new DoorbellAssociatedItemsParser();
        return parser.parse(pParser);
    }
}
