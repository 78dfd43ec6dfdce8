/*
 * Maps a DeviceType to its label string, icon drawable and colour resource ids through three
 * parallel switch statements. Each switch lists the same fourteen types and sends every other
 * value to the device_type_unknown resource of its kind. For example, LOCKS gives
 * R.string.device_type_locks, R.drawable.device_type_locks and R.color.device_type_locks.
 */
package icons;

import com.lorvirio.alarmmobile.android.R;

import devices.DeviceType;

/**
 * A device type's label, icon and colour, as the scene editor and its device chooser show the types:
 * the string, drawable and colour resources under each type's name ("device_type_" and the type).
 */
public final class DeviceTypeResources {
    /**
     * There is no instance state, so the class is used only through its static lookups.
     */
    private DeviceTypeResources() {}

    /**
     * A null type throws NullPointerException, because Java's switch on an enum reads the enum's
     * ordinal. Any constant without its own case returns the unknown label.
     */
    public static int getNameResId(DeviceType type) {
        switch (type) {
            case SECURITY: return R.string.device_type_security;
            case LOCKS: return R.string.device_type_locks;
            case GARAGE_DOOR: return R.string.device_type_garage_door;
            case LIGHTS: return R.string.device_type_lights;
            case THERMOSTATS: return R.string.device_type_thermostats;
            case SHADES: return R.string.device_type_shades;
            case KEYPADS: return R.string.device_type_keypads;
            case PICOS: return R.string.device_type_picos;
            case WATER: return R.string.device_type_water;
            case AUDIO_ZONE: return R.string.device_type_audio_zone;
            case AUDIO_CONTROLLER: return R.string.device_type_audio_controller;
            case ACCESS_CONTROL_DOOR: return R.string.device_type_access_control_door;
            case DOORBELL: return R.string.device_type_doorbell;
            case GATE: return R.string.device_type_gate;
            // If a type is added to the enum without cases in all three switches, that type falls
            // through to the unknown resource here. It can also end up showing mixed resources if
            // only some of the switches gain its case.
            default: return R.string.device_type_unknown;
        }
    }

    /**
     * The cases must stay in step with getNameResId and getColorResId, so that a type's icon
     * matches its label and colour.
     */
    public static int getIconResId(DeviceType type) {
        switch (type) {
            case SECURITY: return R.drawable.device_type_security;
            case LOCKS: return R.drawable.device_type_locks;
            case GARAGE_DOOR: return R.drawable.device_type_garage_door;
            case LIGHTS: return R.drawable.device_type_lights;
            case THERMOSTATS: return R.drawable.device_type_thermostats;
            case SHADES: return R.drawable.device_type_shades;
            case KEYPADS: return R.drawable.device_type_keypads;
            case PICOS: return R.drawable.device_type_picos;
            case WATER: return R.drawable.device_type_water;
            case AUDIO_ZONE: return R.drawable.device_type_audio_zone;
            case AUDIO_CONTROLLER: return R.drawable.device_type_audio_controller;
            case ACCESS_CONTROL_DOOR: return R.drawable.device_type_access_control_door;
            case DOORBELL: return R.drawable.device_type_doorbell;
            case GATE: return R.drawable.device_type_gate;
            // Any type not listed gets the unknown icon, so the lookup always returns a drawable
            // id.
            default: return R.drawable.device_type_unknown;
        }
    }

    /**
     * Returns a colour resource id, not a colour value. Callers must resolve it through a Context
     * before painting with it.
     */
    public static int getColorResId(DeviceType type) {
        switch (type) {
            case SECURITY: return R.color.device_type_security;
            case LOCKS: return R.color.device_type_locks;
            case GARAGE_DOOR: return R.color.device_type_garage_door;
            case LIGHTS: return R.color.device_type_lights;
            case THERMOSTATS: return R.color.device_type_thermostats;
            case SHADES: return R.color.device_type_shades;
            case KEYPADS: return R.color.device_type_keypads;
            case PICOS: return R.color.device_type_picos;
            case WATER: return R.color.device_type_water;
            case AUDIO_ZONE: return R.color.device_type_audio_zone;
            case AUDIO_CONTROLLER: return R.color.device_type_audio_controller;
            case ACCESS_CONTROL_DOOR: return R.color.device_type_access_control_door;
            case DOORBELL: return R.color.device_type_doorbell;
            case GATE: return R.color.device_type_gate;
            // Types with no case of their own share the unknown colour, just as they share the
            // unknown label and icon.
            default: return R.color.device_type_unknown;
        }
    }
}
