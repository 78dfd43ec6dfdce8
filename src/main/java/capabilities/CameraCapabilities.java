/*
 * Each public check runs one shared linear scan over the camera list with a single CameraListItem
 * capability getter, and returns true at the first camera that supports it. An empty list gives
 * false for every check, and a null list throws when iterated.
 */
package capabilities;

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

import java.util.List;
import java.util.function.Predicate;

/**
 * Whether any camera of a list supports a setting; the video settings screen shows a section only
 * when one does.
 */
public final class CameraCapabilities {

    /**
     * Private, because the class holds only static checks.
     */
    private CameraCapabilities() {
    }

    /**
     * Stops at the first match. For example, if the second of three cameras supports the setting,
     * the third is never tested.
     */
    private static boolean anySupports(List<CameraListItem> cameras, Predicate<CameraListItem> supports) {
        for (CameraListItem camera : cameras) {
            if (supports.test(camera)) return true;
        }
        return false;
    }

    public static boolean anySupportResolutionSetting(List<CameraListItem> cameras) {
        return anySupports(cameras, CameraListItem::supportsResolutionSetting);
    }

    public static boolean anySupportSpeakerVolume(List<CameraListItem> cameras) {
        return anySupports(cameras, CameraListItem::supportsVolumeAdjustment);
    }

    public static boolean anySupportCalibration(List<CameraListItem> cameras) {
        return anySupports(cameras, CameraListItem::supportsCameraCalibration);
    }

    public static boolean anySupportPrivacyZones(List<CameraListItem> cameras) {
        return anySupports(cameras, CameraListItem::getSupportsPrivacyZones);
    }

    public static boolean anySupportSdCardInfo(List<CameraListItem> cameras) {
        return anySupports(cameras, CameraListItem::supportsSdCardInfo);
    }

    public static boolean anySupportSignalStrength(List<CameraListItem> cameras) {
        return anySupports(cameras, CameraListItem::getSupportsSignalStrength);
    }

    public static boolean anySupportLightGuard(List<CameraListItem> cameras) {
        return anySupports(cameras, CameraListItem::getSupportsLightGuard);
    }
}
