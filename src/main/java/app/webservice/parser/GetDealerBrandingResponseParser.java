/*
 * Reads a dealer branding reply, rooted at "dbr", into a GetDealerBrandingResponse. parseElement
 * hands the new response with that tag to the base parseResponse. parseCommonResponseFields lets
 * the base read its fields first, then copies this reply's root attributes: text and image values,
 * a block of colour integers, the dealer's id and name, a hash and several branding flags. Every
 * attribute here is read with a fallback value, so a missing one yields "", -1, false or the state
 * for 0.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetDealerBrandingResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model.visibility.VisibilityState;
import parsers.ResponseParser;

public class GetDealerBrandingResponseParser extends ResponseParser<GetDealerBrandingResponse> {

    /***
     * Creates a new instance of the response from the xml structure
     * @param xmlParser - The parser instance
     * @return The populated response instance.
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected GetDealerBrandingResponse parseElement(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        GetDealerBrandingResponse response = new GetDealerBrandingResponse();

        parseResponse("dbr", response, xmlParser);

        return response;
    }

    /***
     * Reads the different fields from the xml (fetches values for attributes).
     * @param response The response structure that contains attributes from an xml structure.
     * @param xmlParser The xml parser
     */
    @Override
    protected void parseCommonResponseFields(GetDealerBrandingResponse response, XmlPullParser xmlParser) {
        super.parseCommonResponseFields(response, xmlParser);

        // The text and image fields fall back to the empty string when their attribute is absent.
        response.setLegalAgreementsMessage(getStringAttributeDefault(xmlParser, "lam", ""));
        response.setInsufficientServicePlanMessage(getStringAttributeDefault(xmlParser, "ispm", ""));
        response.setApplicationIcon(getStringAttributeDefault(xmlParser, "ai", ""));
        response.setApplicationLogo(getStringAttributeDefault(xmlParser, "al", ""));
        response.setAndroidLoginLogo(getStringAttributeDefault(xmlParser, "all", ""));
        response.setApplicationLogoDark(getStringAttributeDefault(xmlParser, "ald", ""));
        response.setAndroidFooterLogo(getStringAttributeDefault(xmlParser, "afl", ""));
        response.setApplicationRibbonName(getStringAttributeDefault(xmlParser, "arn", ""));
        // Each colour is one int with -1 as the fallback. The block covers primary, accent and
        // action colours, each read in the order normal, dark, high-contrast, then dark
        // high-contrast.
        response.setPrimaryColor(getIntAttribute(xmlParser, "pc", -1));
        response.setPrimaryColorDark(getIntAttribute(xmlParser, "pcd", -1));
        response.setPrimaryColorHighContrast(getIntAttribute(xmlParser, "pchc", -1));
        response.setPrimaryColorDarkHighContrast(getIntAttribute(xmlParser, "pcdhc", -1));
        response.setAccentColor(getIntAttribute(xmlParser, "ac", -1));
        response.setAccentColorDark(getIntAttribute(xmlParser, "acd", -1));
        response.setAccentColorHighContrast(getIntAttribute(xmlParser, "achc", -1));
        response.setAccentColorDarkHighContrast(getIntAttribute(xmlParser, "acdhc", -1));
        response.setActionColor(getIntAttribute(xmlParser, "actc", -1));
        response.setActionColorDark(getIntAttribute(xmlParser, "actcd", -1));
        response.setActionColorHighContrast(getIntAttribute(xmlParser, "actchc", -1));
        response.setActionColorDarkHighContrast(getIntAttribute(xmlParser, "actcdhc", -1));
        // Toolbar text and the two logo colours use the same -1 fallback as the main colour block.
        response.setToolbarTextColor(getIntAttribute(xmlParser, "ttc", -1));
        response.setApplicationLogoBackgroundColor(getIntAttribute(xmlParser, "albc", -1));
        response.setApplicationLogoBottomBorderColor(getIntAttribute(xmlParser, "albbc", -1));
        // The dealer id and the hash ("hc" below) are both ints, and -1 stands for an absent value
        // in each.
        response.setDealerId(getIntAttribute(xmlParser, "did", -1));
        response.setDealerName(getStringAttributeDefault(xmlParser, "dn", ""));
        response.setHashCode(getIntAttribute(xmlParser, "hc", -1));
        response.setFoundNewBranding(getBooleanAttribute(xmlParser, "fnb", false));
        // The branding state arrives as an int code and becomes a VisibilityState through its
        // Converter; 0 is passed when "pbfs" is missing.
        response.setBrandingState(VisibilityState.Converter.fromValue(getIntAttribute(xmlParser, "pbfs", 0)));
        response.setCommercial(getBooleanAttribute(xmlParser, "ic", false));
    }
}
