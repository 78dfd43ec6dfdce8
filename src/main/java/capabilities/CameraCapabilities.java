package capabilities;

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

import java.util.List;

/**
 * Whether any camera of a list supports a setting; the video settings screen shows a section only
 * when one does.
 */
public final class CameraCapabilities {

    private CameraCapabilities() {
    }

    public static boolean anySupportResolutionSetting(List<CameraListItem> cameras) {
        for (CameraListItem camera : cameras) {
            if (camera.supportsResolutionSetting()) return true;
        }
        return false;
    }

    public static boolean anySupportSpeakerVolume(List<CameraListItem> cameras) {
        for (CameraListItem camera : cameras) {
            if (camera.supportsVolumeAdjustment()) return true;
        }
        return false;
    }

    public static boolean anySupportCalibration(List<CameraListItem> cameras) {
        for (CameraListItem camera : cameras) {
            if (camera.supportsCameraCalibration()) return true;
        }
        return false;
    }

    public static boolean anySupportPrivacyZones(List<CameraListItem> cameras) {
        for (CameraListItem camera : cameras) {
            if (camera.getSupportsPrivacyZones()) return true;
        }
        return false;
    }

    public static boolean anySupportSdCardInfo(List<CameraListItem> cameras) {
        for (CameraListItem camera : cameras) {
            if (camera.supportsSdCardInfo()) return true;
        }
        return false;
    }

    public static boolean anySupportSignalStrength(List<CameraListItem> cameras) {
        for (CameraListItem camera : cameras) {
            if (camera.getSupportsSignalStrength()) return true;
        }
        return false;
    }

    public static boolean anySupportLightGuard(List<CameraListItem> cameras) {
        for (CameraListItem camera : cameras) {
            if (camera.getSupportsLightGuard()) return true;
        }
        return false;
    }
}
