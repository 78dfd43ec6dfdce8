/*
 * Parses the "ptpr" pan-tilt preset response into a PanTiltPresetResponse through the
 * parseResponse of BaseCameraParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPresetResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PanTiltPresetResponseParser extends BaseCameraParser<PanTiltPresetResponse>{
    @Override
    protected PanTiltPresetResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        PanTiltPresetResponse response = new PanTiltPresetResponse();
        parseResponse("ptpr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(PanTiltPresetResponse response, XmlPullParser parser) {
        // The override only calls the base method, so the attributes read are exactly those
        // BaseCameraParser reads. Preset-specific attributes belong after this call.
        super.parseCommonResponseFields(response, parser);
    }
}
