package enterprise.systemgroup

import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupWebViewUrlResponse
import app.webservice.request.RequestHandler
import org.xmlpull.v1.XmlPullParser
import app.enterprise.parser.SystemGroupWebViewUrlParser
import app.ui.DarkThemeState
import app.util2.FeatureFlags

/**
 * Fires a request to get the WebView URL of a System Group.
 * Limits the resolution of the WebPage.
 */
class SystemGroupWebViewUrlRequest(webViewEnum: Int, systemGroupId: Int, isDarkMode: Boolean, primaryColor: String) :
    SystemGroupRequest<GetSystemGroupWebViewUrlResponse?>(systemGroupId), RequestHandler<GetSystemGroupWebViewUrlResponse?> {
    /**
     * The request acts as its own handler.
     */
    override fun getRequest(): SystemGroupWebViewUrlRequest = this

    protected override fun getActionName(): String = "GetSystemGroupWebViewUrl"

    @Override
    override fun setCredentials(
        nativeBridgeFeatures: String,
        supportedViewTransitions: String
    ) {
        // Both values are already JSON strings and are passed unchanged.
        addParameter("NativeBridgeSupportedFeaturesJson", nativeBridgeFeatures)
        addParameter("SupportedNativeViewsForTransitionJson", supportedViewTransitions)
    }

    @Override
    override fun setToken(extras: String?) {

        // No-op
    }

    protected override fun parseXml(parser: XmlPullParser): GetSystemGroupWebViewUrlResponse {
        return SystemGroupWebViewUrlParser().parse(parser)
    }

    /**
     * Constructor
     *
     * @param webViewEnum the WebView Enum for the WebForm to retrieve.
     */
    init {
        // Include the webViewEnum in the parameters
        addParameter("ID", webViewEnum.toString())
        // Fixed page resolution, as limited by the class contract.
        addParameter("res", "320x480")
        // The preference code is derived from the dark-mode flag passed to the constructor.
        val contrastModeCode: String = FeatureFlags.getContrastModeCode(isDarkMode)
        addParameter("ui-preferences", contrastModeCode)
        addParameter("isUsingTabbedNavigation", DarkThemeState.isDarkThemeActive().toString())
        // The colour string is sent exactly as given.
        addParameter("PrimaryColor", primaryColor)
    }

    companion object
}
