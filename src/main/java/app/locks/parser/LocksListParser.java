/*
 * Parses the locks list reply, reading common response fields through the base parser and
 * dispatching each child element by tag name to a dedicated parser.
 */
package app.locks.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;

import parsers.ResponseParser;
import app.webservice.parser.LockItemListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the {@code llr} locks list response with its {@code lil} lock list and {@code odci} children.
 */
public class LocksListParser extends ResponseParser<GetLocksListResponse> {

    @Override
    protected GetLocksListResponse parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException {
        GetLocksListResponse list = new GetLocksListResponse();
        parseResponse("llr", list, xpp);
        return list;
    }

    @Override
    protected void parseCommonResponseFields(GetLocksListResponse response, XmlPullParser xpp) {
        // Only delegates to the base parser, adding no fields of its own.
        super.parseCommonResponseFields(response, xpp);
    }

    @Override
    protected void parseChild(String locksField, GetLocksListResponse response, XmlPullParser xpp)
            throws IOException, XmlPullParserException {

        // lil becomes the lock list via LockItemListParser.parseList and odci becomes lock details
        // via OdcStatusParser, with a new parser made for each child.
        switch (locksField) {

            case "lil":
                response.setLocks(new LockItemListParser().parseList(xpp));
                break;

            case "odci":
                response.setLockDetails(new OdcStatusParser().parse(xpp));
                break;

            default:
                // Tags not matched above are handed to the base class handling.
                super.parseChild(locksField, response, xpp);
                break;
        }
    }
}
