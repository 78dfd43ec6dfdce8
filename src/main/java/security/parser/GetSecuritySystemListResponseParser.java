/*
 * Reads the security-system list response from the "sslr" element through the inherited
 * parseResponse. Two overrides extend the base hooks. parseCommonResponseFields adds the site id,
 * loaded flag and display mode from attributes. parseChild routes known child tags to their list
 * or root parsers, and sends every other tag to the base class.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;

import java.io.IOException;

import app.cylanix.CylaNixType;
import app.tickets.parser.TicketResponseParser;
import app.webservice.parser.PanicItemListParser;
import app.webservice.parser.SensorStatusItemParser;
import cynorel.parse.CynoRelInfoParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetSecuritySystemListResponseParser extends ResponseParser<GetSecuritySystemListResponse>
{
    @Override
    protected GetSecuritySystemListResponse parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        GetSecuritySystemListResponse gsslr = new GetSecuritySystemListResponse();
        parseResponse("sslr", gsslr, xpp);
        return gsslr;
    }

    @Override
    protected void parseCommonResponseFields(GetSecuritySystemListResponse gsslr, XmlPullParser xpp)
    {
        // Base fields are read first; "pt" and "ssui" must then be decimal integers, since
        // parseInt throws if either is missing, while "usp" falls back to false through
        // getBoxedBoolean.
        super.parseCommonResponseFields(gsslr, xpp);

        gsslr.setSiteId(Integer.parseInt(xpp.getAttributeValue(null, "pt")));
        gsslr.setLoaded(getBoxedBoolean(xpp, "usp", false));
        gsslr.setDisplayMode(CylaNixType.fromValue(Integer.parseInt(xpp.getAttributeValue(null, "ssui"))));
    }

    @Override
    protected void parseChild(String tag, GetSecuritySystemListResponse gsslr, XmlPullParser xpp)
            throws IOException, XmlPullParserException
    {
        // Each handled case returns right after its parser finishes; "asl" items are read with the
        // default "asi" item tag, and any other tag is passed to the base parseChild.
        switch (tag)
        {
            case "asl": gsslr.setArmingStates(new ArmingStateItemParser().parseList(xpp)); return;
            case "til": gsslr.setExtraItems(new TicketResponseParser().parseList(xpp)); return;
            case "panicl": gsslr.setPanicItems(new PanicItemListParser().parseList(xpp)); return;
            case "cai": gsslr.setCynoRelInfo(new CynoRelInfoParser().parseRoot(xpp)); return;
            case "ocbsl": gsslr.setSensors(new SensorStatusItemParser().parseList(xpp)); return;
            default: super.parseChild(tag, gsslr, xpp); return;
        }
    }
}
