/*
 * Builds a polling web-service request that sends zone volumes for one audio controller. The
 * constructor stores its inputs and encodes them as request parameters; getActionName names the
 * server call and parseXml hands the reply to AdjustAudioVolumeResponseParser.
 */
package app.audio.request;

import android.util.SparseIntArray;

import com.lorvirio.alarmmobile.model.audio.webservice.response.AdjustAudioVolumeResponse;

import app.audio.parse.AdjustAudioVolumeResponseParser;
import app.util4.StringUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AdjustAudioVolumeRequest extends PollingRequest<AdjustAudioVolumeResponse> {

    private int controllerDeviceId;
    private SparseIntArray zoneVolumes;

    public AdjustAudioVolumeRequest(int messageId, int controllerDeviceId, SparseIntArray zoneVolumes, boolean bypassPollCreationCheck) {
        super(messageId, bypassPollCreationCheck);

        // Parameters
        this.controllerDeviceId = controllerDeviceId;
        // The array is kept by reference, not copied, so later changes by the caller show through
        // getZoneVolumes but not in the parameter string already built below.
        this.zoneVolumes = zoneVolumes;

        // Add Parameters to the request
        addParameter("ControllerDeviceId", Integer.toString(controllerDeviceId));
        addParameter("ZoneDeviceIdsAndVolumes", StringUtils.sparseArrayToString(zoneVolumes));
    }

    @Override
    protected String getActionName() {
        return "AdjustAudioVolume";
    }

    @Override
    protected AdjustAudioVolumeResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        AdjustAudioVolumeResponseParser parser = new AdjustAudioVolumeResponseParser();
        // A fresh parser is made for each reply, so no parse state is shared between requests.
        return parser.parse(xpp);
    }

    public int getControllerDeviceId() {
        return controllerDeviceId;
    }

    public SparseIntArray getZoneVolumes() {
        return zoneVolumes;
    }
}
