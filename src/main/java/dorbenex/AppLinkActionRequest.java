package dorbenex;

import applinkparser.GetAppLinkActionResponseParser;

import com.lorvirio.alarmmobile.android.feature.auth.applinks.webservice.response.GetAppLinkActionResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Request for the App Links action.
 */
public class AppLinkActionRequest extends BaseSessionRequest<GetAppLinkActionResponse>
{
    /**
     * Creates an instance of an App Links action request.
     *
     * @param enumValue the customer page URL enum value
     */
    public AppLinkActionRequest(final int customerId, final String enumValue)
    {
        super(customerId);
        // super must run first, so the session request carries the customer id before the enum
        // value parameter is added under this exact name.
        addParameter("CustomerPageUrlEnumValue", enumValue);
    }

    @Override
    protected String getActionName()
    {
        // Action name sent with the request; parseXml below reads its reply.
        return "GetAppLinkActionRequest";
    }

    @Override
    protected GetAppLinkActionResponse parseXml(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new parser is created on every call, so no parser state carries over between
        // responses.
        return new GetAppLinkActionResponseParser().parse(parser);
    }
}
