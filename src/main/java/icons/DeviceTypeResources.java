package icons;

import devices.DeviceType;

/**
 * A device type's label, icon and colour, as the scene editor and its device chooser show the types.
 * No file gives the resource of each type, so each member throws.
 */
public final class DeviceTypeResources {
    private DeviceTypeResources() {}

    public static int getNameResId(DeviceType type) {
        throw new UnsupportedOperationException("the label of device type " + type + " is not given by any file");
    }

    public static int getIconResId(DeviceType type) {
        throw new UnsupportedOperationException("the icon of device type " + type + " is not given by any file");
    }

    public static int getColorResId(DeviceType type) {
        throw new UnsupportedOperationException("the colour of device type " + type + " is not given by any file");
    }
}
