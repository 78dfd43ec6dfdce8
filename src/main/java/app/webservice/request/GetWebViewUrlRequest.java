/*
 * Builds the GetWebViewUrl session request for a target screen and also acts as its own
 * RequestHandler, so a handler can attach a token and two JSON feature lists to the same
 * parameters before sending. Every constructor funnels into the four-argument one that takes a
 * relative URL, and some then add a specific id or a settings page. The numeric target id is kept
 * for getTargetId, and the reply is parsed by WebViewUrlResponseParser.
 */
package app.webservice.request;

import app.screen2.ScreenId;
import app.util2.FeatureFlags;
import app.webservice.parser.WebViewUrlResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetWebViewUrlRequest extends BaseSessionRequest<GetWebViewUrlResponse> implements RequestHandler<GetWebViewUrlResponse>{

    /**
     * Numeric screen id, the same value that is sent under ID and returned by getTargetId.
     */
    private final int targetId;

    /**
     * Uses ScreenId.getValue for the numeric id and an empty relative URL. A null ScreenId throws
     * NullPointerException.
     */
    public GetWebViewUrlRequest(int customerId, ScreenId targetId, boolean isHighContrastMode) {this(customerId, targetId.getValue(), isHighContrastMode, "");}

    public GetWebViewUrlRequest(int customerId, int targetId, boolean isHighContrastMode, String relativeUrl) {
        super(customerId);

        // A null relative URL is replaced by an empty string before it reaches the RelativeUrl
        // parameter.
        if (relativeUrl == null) {
            relativeUrl = "";
        }

        this.targetId = targetId;
        addParameter("ID", Integer.toString(targetId));
        addParameter("res", "320x480");
        // The contrast flag is turned into a code by FeatureFlags.getContrastModeCode before it is
        // sent.
        addParameter("ui-preferences", FeatureFlags.getContrastModeCode(isHighContrastMode));
        addParameter("RelativeUrl", relativeUrl);
    }

    public GetWebViewUrlRequest(int customerId, int targetId, String specificId, boolean isHighContrastMode)
    {
        // Chains through the main constructor with an empty relative URL, so
        // SpecificIdToPassToWebView is added after ID, res, ui-preferences and RelativeUrl.
        this(customerId, targetId, isHighContrastMode, "");
        addParameter("SpecificIdToPassToWebView", specificId);
    }

    public GetWebViewUrlRequest(int customerId, ScreenId targetId, String specificId, boolean isHighContrastMode) {
        this(customerId, targetId.getValue(), specificId, isHighContrastMode);
    }

    public GetWebViewUrlRequest(int customerId, ScreenId targetId, String specificId, int settingsPage, boolean isHighContrastMode) {
        this(customerId, targetId.getValue(), specificId, isHighContrastMode);
        // Only this constructor adds SettingsPage. For example, page 3 is sent as "3".
        addParameter("SettingsPage", Integer.toString(settingsPage));
    }

    @Override
    protected String getActionName() {
        return "GetWebViewUrl";
    }

    @Override
    protected GetWebViewUrlResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new WebViewUrlResponseParser().parse(parser);
    }

    /**
     * Adds the WebViewExtras parameter.
     */
    @Override
    public void setToken(String token) {
        // Part of the RequestHandler contract: the token is passed to addParameter on this request
        // under WebViewExtras.
        addParameter("WebViewExtras", token);
    }

    public int getTargetId() {
        return targetId;
    }
    @Override
    public BaseSessionRequest<GetWebViewUrlResponse> getRequest() {
        // Returns this object itself, so parameters set through the handler methods land on the
        // same request.
        return this;
    }

    @Override
    public void setCredentials(String packet1, String packet2) {
        // The first argument becomes NativeBridgeSupportedFeaturesJson and the second
        // SupportedNativeViewsForTransitionJson, so argument order matters.
        addParameter("NativeBridgeSupportedFeaturesJson", packet1);
        addParameter("SupportedNativeViewsForTransitionJson", packet2);

    }
}
