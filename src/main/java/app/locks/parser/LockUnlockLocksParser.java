/*
 * Parses the lulr reply to a lock or unlock call into a LockUnlockLocksResponse, taking the error
 * message from the em attribute and lock ids from the vlid attribute.
 */
package app.locks.parser;

import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.LockUnlockLocksResponse;

import app.util4.StringUtils;
import parsers.ResponseParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LockUnlockLocksParser extends ResponseParser<LockUnlockLocksResponse> {

    @Override
    protected LockUnlockLocksResponse parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException {
        LockUnlockLocksResponse lockUnlockLocksResponse = new LockUnlockLocksResponse();
        parseResponse("lulr", lockUnlockLocksResponse, xpp);
        return lockUnlockLocksResponse;
    }

    @Override
    protected void parseCommonResponseFields(LockUnlockLocksResponse lockUnlockLocksResponse, XmlPullParser xpp) {
        super.parseCommonResponseFields(lockUnlockLocksResponse, xpp);

        lockUnlockLocksResponse.setErrorMessage(xpp.getAttributeValue(null, "em"));

        // Semicolon separated list of lock ids
        String vlid = xpp.getAttributeValue(null, "vlid");
        if (!StringUtils.isNullOrEmpty(vlid)) {
            // For "3;7;" split gives [3, 7] since trailing empty parts are dropped; a lone ";"
            // gives no parts, and the length check below then skips setting ids.
            String[] strIds = vlid.split(";");
            if (strIds.length > 0) {
                List<Integer> locksState = new ArrayList<>(strIds.length);

                for (String id : strIds) {
                    // Any non-numeric or empty inner part, such as in "3;;7", makes
                    // Integer.valueOf throw NumberFormatException.
                    locksState.add(Integer.valueOf(id));
                }

                lockUnlockLocksResponse.setLockIds(locksState);
            }
        }
    }
}
