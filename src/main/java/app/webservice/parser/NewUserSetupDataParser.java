package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a login response's new user setup data ("nusd": geofence, radii, notification
 * subscriptions, account flags). No file gives the element's XML names, so it is not read.
 */
public class NewUserSetupDataParser extends AttributeParser<NewUserSetupData> {
    @Override
    protected NewUserSetupData parseElement(XmlPullParser parser) {
        throw new UnsupportedOperationException("the XML names of a login's new user setup data are given by no file");
    }
}
