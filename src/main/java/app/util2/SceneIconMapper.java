/*
 * Maps a scene icon name to an IconIds value using an exact, case-sensitive string switch. Null,
 * empty or unlisted names fall back to IconIds.featureScenesAlias.
 */
package app.util2;

import app.events.model.IconIds;

/**
 * Maps a scene icon name to its icon resource id.
 */
public class SceneIconMapper
{
    /**
     * Adding a new icon needs a case here; without one, the name silently falls back to the
     * default.
     */
    public static int getIconResourceId(final String iconName)
    {
        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (iconName == null || iconName.isEmpty())
        {
            return IconIds.featureScenesAlias;
        }

        // Matching uses String.equals, so "ADC-SCENES-HOME" or a name with surrounding spaces
        // falls to the default.
        switch (iconName)
        {
            case ("adc-scenes-light-on"):
                return IconIds.scenesLight;
            case ("adc-scenes-thermostat"):
                return IconIds.thermostat;
            case ("adc-scenes-generic-1"):
                return IconIds.scenesGeneric1;
            case ("adc-scenes-generic-2"):
                return IconIds.scenesGeneric2;
            case ("adc-scenes-generic-3"):
                return IconIds.scenesGeneric3;
            case ("adc-scenes-home"):
                return IconIds.scenesHome;
            case ("adc-scenes-away"):
                return IconIds.scenesAway;
            case ("adc-scenes-sleep"):
                return IconIds.scenesSleep;
            case ("adc-scenes-security"):
                return IconIds.scenesSecurity;
            // The padlock names map to the lock icons rather than to scene-specific ones.
            case ("adc-scenes-padlock-closed"):
                return IconIds.lockLocked;
            case ("adc-scenes-padlock-open"):
                return IconIds.lockUnlocked;
            // Shade, garage and gate names each pair a closed icon with an open one; the closed
            // shade and gate entries use the Alias constants.
            case ("adc-scenes-shade-closed"):
                return IconIds.shadesClosedAlias;
            case ("adc-scenes-shade-open"):
                return IconIds.shadesOpen;
            case ("adc-scenes-car"):
                return IconIds.scenesCar;
            case ("adc-scenes-garage-closed"):
                return IconIds.garageClosed;
            case ("adc-scenes-garage-open"):
                return IconIds.garageOpen;
            case ("adc-scenes-wake-up"):
                return IconIds.scenesWakeUp;
            // Some names differ from their targets: "adc-scenes-travel" gives scenesVacation and
            // "adc-scenes-pets" gives scenesPet.
            case ("adc-scenes-travel"):
                return IconIds.scenesVacation;
            case ("adc-scenes-party"):
                return IconIds.scenesParty;
            case ("adc-scenes-daylight"):
                return IconIds.scenesDaylight;
            case ("adc-scenes-savings"):
                return IconIds.scenesSavings;
            case ("adc-scenes-dinner"):
                return IconIds.scenesDinner;
            case ("adc-scenes-movie"):
                return IconIds.scenesMovie;
            case ("adc-scenes-commercial-closed"):
                return IconIds.scenesCommercialClosed;
            case ("adc-scenes-commercial-occupied"):
                return IconIds.scenesCommercialOccupied;
            case ("adc-scenes-commercial-open"):
                return IconIds.scenesCommercialOpen;
            case ("adc-scenes-light-off"):
                return IconIds.scenesLightOff;
            case ("adc-scenes-configure-remotes"):
                return IconIds.scenesConfigureRemotes;
            // Names without the adc-scenes- prefix are also accepted, such as the sound,
            // circle-play, mode and speaker names.
            case ("adc-sound-mute"):
                return IconIds.soundMute;
            case ("adc-sound"):
                return IconIds.soundAlias;
            case ("adc-scenes-gate-closed"):
                return IconIds.gateClosedAlias;
            case ("adc-scenes-gate-open"):
                return IconIds.gateOpen;
            case ("adc-circle-play"):
                return IconIds.circlePlay;
            case ("adc-mode-away"):
                return IconIds.modeAway;
            case ("adc-mode-home"):
                return IconIds.modeHome;
            case ("adc-scenes-study"):
                return IconIds.scenesStudy;
            case ("adc-scenes-pets"):
                return IconIds.scenesPet;
            case ("adc-scenes-game"):
                return IconIds.scenesGame;
            case ("adc-scenes-romantic"):
                return IconIds.scenesRomantic;
            // Sound has three variants besides mute: adc-sound, adc-sound-low and adc-sound-off,
            // each with its own IconIds value.
            case ("adc-sound-low"):
                return IconIds.soundLow;
            case ("adc-sound-off"):
                return IconIds.soundOff;
            case ("adc-mode-sleep"):
                return IconIds.modeSleep;
            case ("adc-feature-speaker"):
                return IconIds.speaker;
            // Unknown names get the same featureScenesAlias icon as a null or empty name, so a
            // missing mapping still returns an icon instead of failing.
            default:
                return IconIds.featureScenesAlias;
        }
    }
}
