package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads one installing camera of an installation progress response from its element's attributes,
 * named in the short style of the response's own ("ciavd"): whether the install finished ("iif") and
 * succeeded ("iis"), its progress ("p"), device name ("dn"), identifier ("idf"), model name ("mn"),
 * status and error messages ("sm", "erm") and whether it can be restarted ("cri") or retried ("crt").
 */
public class InstallingCameraElementParser extends AttributeParser<InstallingCamera>
{
    private final String tagName;

    public InstallingCameraElementParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected InstallingCamera parseElement(XmlPullParser parser)
    {
        InstallingCamera camera = new InstallingCamera();
        camera.setInstallFinished(getBoolean(parser, "iif", false));
        camera.setInstallSuccess(getBoolean(parser, "iis", false));
        camera.setProgress(getInteger(parser, "p", 0));
        camera.setDeviceName(getString(parser, "dn", ""));
        camera.setUppercaseIdentifier(getString(parser, "idf", ""));
        camera.setModelName(getString(parser, "mn", ""));
        camera.setStatusMessage(getString(parser, "sm", ""));
        camera.setErrorMessage(getString(parser, "erm", ""));
        camera.setCanRestartInstallation(getBoolean(parser, "cri", false));
        camera.setCanRetryInstallation(getBoolean(parser, "crt", false));
        return camera;
    }
}
