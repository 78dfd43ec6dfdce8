/*
 * Fetches one raw camera frame through CompressedRequest. The reply has two parts. The XML part is
 * parsed into VideoFrameResponseWithoutFrame for camera and token status. The binary part is read
 * back with getPayload. parseXml merges both into one VideoFrameResponse. handlePayload does
 * nothing, so in this class the frame bytes are reached only through getPayload inside parseXml.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.VideoFrameResponse;
import com.lorvirio.alarmmobile.android.webservice.response.VideoFrameResponseWithoutFrame;

import java.io.IOException;

import app.webservice.parser.VideoFrameResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetRawVideoFrameRequest extends CompressedRequest<VideoFrameResponse> {

    private String macAddress;

    public GetRawVideoFrameRequest(int requestId, String macAddress, int quality, int resolution) {
        super(requestId);

        this.macAddress = macAddress;
        addParameter("MacAddress", macAddress);
        // Quality and resolution are sent as decimal text with no range check here.
        addParameter("Quality", Integer.toString(quality));
        addParameter("Resolution", Integer.toString(resolution));
    }

    @Override
    protected String getActionName() {
        return "GetRawVideoFrame";
    }

    @Override
    protected void handlePayload(byte[] frameData) {
        // do nothing
    }

    @Override
    protected VideoFrameResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        VideoFrameResponseWithoutFrame responseUnzipped = new VideoFrameResponseParser().parseRoot(parser);
        VideoFrameResponse response = new VideoFrameResponse();

        // The frame bytes come from the compressed payload, not from the XML, so the XML parser
        // never sees them.
        byte[] frameData = getPayload();
        response.setFrameData(frameData);
        // Only camera status and token status are copied from the parsed XML result into the
        // returned response.
        response.setCameraStatus(responseUnzipped.getCameraStatus());
        response.setTokenStatus(responseUnzipped.getTokenStatus());

        return response;
    }

    /**
     * Adds "MacAddress" again with the new value, so the same request object can be aimed at
     * another camera.
     */
    public void setMacAddress(String pValue) {
        macAddress = pValue;
        addParameter("MacAddress", macAddress);
    }
}
