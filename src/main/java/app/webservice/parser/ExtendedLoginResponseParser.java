/*
 * Extends the base login parsing with more root attributes and six more child elements for
 * LoginNewResponse subtypes. The tag name is fixed per instance when it is constructed.
 * parseElement gets an empty response from the subclass through createResponse and lets the
 * inherited parseBody fill it. Each override calls the base class first or uses it as its
 * fallback, so the base login fields and the "acr" child are still read.
 */
package app.webservice.parser;

import app.enterprise.parser2.EnterpriseParser;
import app.model4.LoginNewResponse;

import callerid.parser.CallerIdMappingParser;

import java.io.IOException;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.CustomerPermissionListParser;

/**
 * Parser used to load extended data contained in Login Responses.
 */
public abstract class ExtendedLoginResponseParser<T extends LoginNewResponse> extends BaseLoginResponseParser<T> {

	/**
	 * Name of the root element whose attributes go to readCommonFields. Any other start tag is
	 * treated as a child.
	 */
	private final String tagName;

	public ExtendedLoginResponseParser(final String tagName) {
		this.tagName = tagName;
	}

	@Override
	protected T parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		T response = createResponse();
		parseBody(tagName, response, parser);

		return response;
	}

	/**
	 * Factory hook. Subclasses return a new response of their own type, which parseBody then fills
	 * in place.
	 */
	protected abstract T createResponse();

	@Override
	protected void readCommonFields(T response, XmlPullParser parser) {
		super.readCommonFields(response, parser);
		response.setExtraToken(getStringAttribute(parser, null, "slt", null));
		// -1 is passed as the default for both IDs, while the two strings default to null.
		response.setDefaultCustomerId(getIntAttribute(parser, "dcid", -1));
		response.setLoginId(getIntAttribute(parser, "lid", -1));
		response.setAccountSetupUrl(getStringAttribute(parser, null, "asu", null));
    }

    @Override
    protected void readChildElement(String name, T response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // Each listed name hands its subtree to its own parser. Names not listed here, including
        // "acr", reach the base class through the default branch.
        switch (name){
            case "cli":
                response.setCustomerLoginInfo(new CustomerLoginInfoParser().parseRoot(parser));
                break;
            case "cpl":
                response.setCustomerPermissions(new CustomerPermissionListParser().parseList(parser));
                break;
            case "pgdl":
                response.setPushGeoDevices(new PushGeoDeviceParser().parseList(parser));
                break;
            case "ep":
                response.setEnterpriseProperties(new EnterpriseParser().parseRoot(parser));
                break;
            case "nusd":
            	response.setNewUserSetupData(new NewUserSetupDataParser().parseRoot(parser));
            	break;
            case "cidma":
                response.setCallerIDPhoneMapping(new CallerIdMappingParser().parseList(parser));
                break;
            default:
            	super.readChildElement(name, response, parser);
        }
    }

}
