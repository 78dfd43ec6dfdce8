package video;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * The locally stored settings of one camera: the speaker volume the user chose for it. A camera
 * with no stored volume reports the default its caller gives.
 */
public class CameraSettings {

    @Expose
    @SerializedName("SpeakerVolume")
    private Float speakerVolume = null;

    public float getSpeakerVolume(float defaultVolume) {
        return speakerVolume == null ? defaultVolume : speakerVolume;
    }

    public void setSpeakerVolume(float speakerVolume) {
        this.speakerVolume = speakerVolume;
    }

    /**
     * The older managers' names for the same volume.
     */
    public float getUpstreamCameraSpeakerVolume(float defaultVolume) {
        return getSpeakerVolume(defaultVolume);
    }

    public Float getUpstreamCameraSpeakerVolume() {
        return speakerVolume;
    }

    public void setUpstreamCameraSpeakerVolume(Float speakerVolume) {
        this.speakerVolume = speakerVolume;
    }
}
