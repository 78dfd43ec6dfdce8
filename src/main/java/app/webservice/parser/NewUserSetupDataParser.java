package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.analytics.businessobject.AnalyticsOnboardingData;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a login response's new user setup data ("nusd": geofence, radii, account flags). No file
 * gives the element's XML names: its attributes are the initials of the data's JSON names (the
 * geofence's two as "gflo"/"gfla", the radii's as "mir"/"dr"/"mar"); the notification
 * subscriptions and onboarding analytics, whose XML form no file gives either, stay empty.
 */
public class NewUserSetupDataParser extends AttributeParser<NewUserSetupData> {
    @Override
    protected NewUserSetupData parseElement(XmlPullParser parser) {
        return new NewUserSetupData(getDoubleAttribute(parser, "gflo", 0.0), getDoubleAttribute(parser, "gfla", 0.0),
                getDoubleAttribute(parser, "mir", 0.0), getDoubleAttribute(parser, "dr", 0.0), getDoubleAttribute(parser, "mar", 0.0),
                new ArrayList<>(), getBooleanAttribute(parser, "ipl", false), getBooleanAttribute(parser, "ic", false),
                getStringAttributeDefault(parser, "sa", null), getBooleanAttribute(parser, "ssad", false),
                new AnalyticsOnboardingData());
    }
}
