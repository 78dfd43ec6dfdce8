/*
 * Moves a camera to a named pan/tilt preset with "PanTiltPreset". CameraRequest adds "MacAddress"
 * first, then this constructor adds "PresetName" from the preset's text.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPresetResponse;

import java.io.IOException;

import app.webservice.parser.PanTiltPresetResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PanTiltPresetRequest extends CameraRequest<PanTiltPresetResponse> {
    public PanTiltPresetRequest(int requestId, String macAddress, PanTiltPreset ptpEnum) {
        super(requestId, macAddress);
        // ptpEnum must be non-null; the server receives its getText() value, not its enum name.
        addParameter("PresetName", ptpEnum.getText());
    }

    @Override
    protected String getActionName()	{
        return "PanTiltPreset";
    }

    @Override
    protected PanTiltPresetResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException	{
        return new PanTiltPresetResponseParser().parseRoot(parser);
    }

}
