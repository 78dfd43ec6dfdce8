/*
 * Builds the LockUnlockLocks session request, which asks for a set of locks to reach one desired
 * status. All three parameters are fixed at construction, and the XML reply is turned into a
 * LockUnlockLocksResponse by LockUnlockLocksParser.
 */
package feature.locks;

import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.LockUnlockLocksResponse;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.locks.parser.LockUnlockLocksParser;
import app.util4.StringUtils;
import teldezo.request.BaseSessionRequest;

public class LockUnlockLocksRequest extends BaseSessionRequest<LockUnlockLocksResponse> {

    public LockUnlockLocksRequest(int requestCode, List<Integer> locksList, int desiredStatus, boolean addToPendingCommands) {
        super(requestCode);

        // Every lock ID is joined into one string for the LocksList parameter.
        // StringUtils.joinIntegers decides the separator and what an empty list yields.
        String idList = StringUtils.joinIntegers(locksList);
        addParameter("LocksList", idList);
        // Values are sent as text: a status of 2 becomes "2", and the boolean becomes "true" or
        // "false".
        addParameter("DesiredStatus", Integer.toString(desiredStatus));
        addParameter("AddToPendingCommands", Boolean.toString(addToPendingCommands));
    }

    @Override
    protected String getActionName() {
        return "LockUnlockLocks";
    }

    @Override
    protected LockUnlockLocksResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        return new LockUnlockLocksParser().parseRoot(xpp);
    }

}
