/*
 * Parses the XML of a doorbell associated-items response, rooted at "gdai", into a
 * GetDoorbellAssociatedItemsResponse. doParse hands the root element name and a fresh response to
 * the base parseResponse. The overrides below add a panel-type attribute and map each child
 * element name to a list parser for garage doors, lights, locks, readers or arming states. Each
 * list parser is told its item element name. Names not handled here go back to the base parser.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.garage.webservice.parser.GarageDoorItemListParser;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.parser.LightItemListParser;
import com.lorvirio.alarmmobile.android.feature.security.webservice.parser.ArmingStateItemListParser;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser;
import app.webservice.parser.LockItemListParser;
import com.lorvirio.alarmmobile.android.webservice.parser.ReaderItemListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DoorbellAssociatedItemsParser extends BaseResponseParser<GetDoorbellAssociatedItemsResponse>
{
    @Override
    protected GetDoorbellAssociatedItemsResponse doParse(XmlPullParser pParser) throws XmlPullParserException, IOException
    {
        GetDoorbellAssociatedItemsResponse response = new GetDoorbellAssociatedItemsResponse();
        parseResponse("gdai", response, pParser);

        return response;
    }

    @Override
    protected void parseAttributes(GetDoorbellAssociatedItemsResponse pResponse, XmlPullParser pParser)
    {
        // Base attributes are read first, then the panel type is added on top.
        super.parseAttributes(pResponse, pParser);

        // Falls back to 0 when the "pt" value is not given.
        pResponse.setPanelType(getInteger(pParser, "pt", 0));
    }

    @Override
    protected void parseInnerNode(String pNodeName, GetDoorbellAssociatedItemsResponse pResponse, XmlPullParser pParser) throws IOException, XmlPullParserException
    {
        // Both "ril" and "bmxril" use the same reader list parser but fill separate lists in the
        // response.
        switch (pNodeName)
        {
            case "gil":
                pResponse.setGarageDoorItemList(new GarageDoorItemListParser("gi").parse(pParser));
                break;
            case "lil":
                pResponse.setLightItemList(new LightItemListParser("lili").parse(pParser));
                break;
            case "ll":
                pResponse.setLockItemList(new LockItemListParser("lli").parse(pParser));
                break;
            case "ril":
                pResponse.setReaderItemList(new ReaderItemListParser().parse(pParser));
                break;
            case "bmxril":
                pResponse.setElnoRelReaderItemList(new ReaderItemListParser().parse(pParser));
                break;
            case "asil":
                pResponse.setArmingStateItemList(new ArmingStateItemListParser("asi").parse(pParser));
                break;
            // Unrecognized child elements are delegated so base handling still applies.
            default:
                super.parseInnerNode(pNodeName, pResponse, pParser);
                break;
        }
    }
}
