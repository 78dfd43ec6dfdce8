/*
 * Turns a contact list reply into a GetCSContactListResponse. The base class drives parsing from
 * the named root element. parseCommonResponseFields fills scalar settings and three id-to-name
 * lists from the root's attributes. parseChild routes the contacts child element to
 * ContactElementParser and passes every other child to the base class.
 */
package app.velretia;

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSContactListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.events.model.CustomerKey;
import app.events.model.NamedId;
import app.util2.FeatureFlags;
import app.webservice.parser.BaseCentralStationParser;
import app.webservice.parser.ContactElementParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML parser for a GetCSContacts response.
 */
public class GetCSContactListResponseParser extends BaseCentralStationParser<GetCSContactListResponse>
{

    @Override
    protected GetCSContactListResponse parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        GetCSContactListResponse response = new GetCSContactListResponse();
        // The element name passed here is the root that parseResponse walks. Attribute and child
        // handling come back through the two overrides below.
        parseResponse("gcscr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetCSContactListResponse response, XmlPullParser parser)
    {
        // The base class fields are read first, then this reply's own attributes from the same
        // element.
        super.parseCommonResponseFields(response, parser);

        response.setContactListId(getIntAttribute(parser, "min", 0));
        response.setPageNumber(getIntAttribute(parser, "max", 5));
        response.setTotalPages(getIntAttribute(parser, "maxp", 3));
        response.setMoreAvailable(getBooleanAttribute(parser, "caedp", false));
        // The attribute is looked up with no namespace. Because parseIntMap returns a
        // LinkedHashMap, each list built below keeps the entry order from the attribute.
        LinkedHashMap<Integer, String> contactRoles = FeatureFlags.parseIntMap(parser.getAttributeValue(null, "crv"));
        ArrayList<CustomerKey> contactRoleList = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : contactRoles.entrySet())
        {
            // Each map entry becomes one CustomerKey, pairing the integer key with its name.
            CustomerKey customerKey = new CustomerKey(entry.getKey(), entry.getValue());
            contactRoleList.add(customerKey);
        }
        response.setContactRoles(contactRoleList);

        // The same map-to-list conversion as the roles, but it builds NamedId objects.
        LinkedHashMap<Integer, String> secondaryPhoneTypes = FeatureFlags.parseIntMap(parser.getAttributeValue(null, "apnt"));
        ArrayList<NamedId> secondaryPhoneTypesList = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : secondaryPhoneTypes.entrySet())
        {
            NamedId namedId = new NamedId(entry.getKey(), entry.getValue());
            secondaryPhoneTypesList.add(namedId);
        }
        response.setSecondaryPhoneTypes(secondaryPhoneTypesList);

        response.setDefaultPhoneTypeId(getIntAttribute(parser, "minnecvc", 0));
        response.setPageSize(getIntAttribute(parser, "maxnecvc", 1));
        response.setVerified(getBooleanAttribute(parser, "secvc", false));

        // The same conversion again, for the phone number types.
        LinkedHashMap<Integer, String> phoneNumberTypes = FeatureFlags.parseIntMap(parser.getAttributeValue(null, "spnt"));
        ArrayList<NamedId> phoneNumberTypeList = new ArrayList<>();
        for (Map.Entry<Integer, String> integerStringEntry : phoneNumberTypes.entrySet())
        {
            NamedId namedId = new NamedId(integerStringEntry.getKey(), integerStringEntry.getValue());
            phoneNumberTypeList.add(namedId);
        }
        response.setPhoneNumberTypes(phoneNumberTypeList);

        response.setSortOrder(getIntAttribute(parser, "mincpl", 4));
        response.setOffset(getIntAttribute(parser, "maxcpl", 50));
    }

    @Override
    protected void parseChild(String name, GetCSContactListResponse response, XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        switch (name)
        {  // NOSONAR
            // The contacts child is handed whole to ContactElementParser, which returns the list
            // stored on the response.
            case "cl":
                ContactElementParser elementParser = new ContactElementParser();
                response.setContacts(elementParser.parseList(parser));
                break;

            default:
                // Unknown children go to the base class, so shared elements are still handled.
                super.parseChild(name, response, parser);
        }
    }
}
