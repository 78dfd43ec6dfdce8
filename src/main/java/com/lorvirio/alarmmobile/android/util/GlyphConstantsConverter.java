/*
 * Resolves a glyph name to a drawable resource id with one string switch. Matching is exact and
 * case-sensitive, so a name that differs in case or has extra spaces gets the fallback icon.
 */
package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.android.R;

/**
 * Maps glyph names to drawable resources, falling back to the scenes icon
 */
public class GlyphConstantsConverter {

	/**
	 * Static, so it needs no instance; it returns an R.drawable id for resource-loading calls, not
	 * a drawable object.
	 */
	public static int GlyphConstantFromName(String name){

		// Null has to be caught before the switch, because switching on a null String throws
		// NullPointerException; empty is caught here too, although default would give the same
		// result.
		if (name == null || name.isEmpty()){
			return R.drawable.icn_feature_scenes;
		}

		switch (name){
			// Name and resource do not always match word for word, for example
			// adc-scenes-garage-open gives icn_garage_open and adc-scenes-travel gives
			// icn_scenes_vacation.
			case "adc-scenes-away": return R.drawable.icn_scenes_away;
			case "adc-scenes-car": return R.drawable.icn_scenes_car;
			case "adc-scenes-commercial-occupied": return R.drawable.icn_scenes_commercial_occupied;
			case "adc-scenes-commercial-open": return R.drawable.icn_scenes_commercial_open;
			case "adc-scenes-commercial-closed": return R.drawable.icn_scenes_commercial_closed;
			case "adc-scenes-daylight": return R.drawable.icn_scenes_daylight;
			case "adc-scenes-dinner": return R.drawable.icn_scenes_dinner;
			case "adc-scenes-game": return R.drawable.icn_scenes_game;
			case "adc-scenes-garage-closed": return R.drawable.icn_garage_closed;
			case "adc-scenes-garage-open": return R.drawable.icn_garage_open;
			case "adc-scenes-gate-closed": return R.drawable.icn_gate_closed;
			case "adc-scenes-gate-open": return R.drawable.icn_gate_open;
			case "adc-scenes-generic-1": return R.drawable.icn_scenes_generic_1;
			case "adc-scenes-generic-2": return R.drawable.icn_scenes_generic_2;
			case "adc-scenes-generic-3": return R.drawable.icn_scenes_generic_3;
			case "adc-scenes-home": return R.drawable.icn_scenes_home;
			case "adc-scenes-light-off": return R.drawable.icn_scenes_light_off;
			case "adc-scenes-light-on": return R.drawable.icn_scenes_light;
			case "adc-scenes-movie": return R.drawable.icn_scenes_movie;
			case "adc-scenes-padlock-closed": return R.drawable.icn_lock_locked;
			case "adc-scenes-padlock-open": return R.drawable.icn_lock_unlocked;
			case "adc-scenes-party": return R.drawable.icn_scenes_party;
			case "adc-scenes-pets": return R.drawable.icn_scenes_pet;
			case "adc-scenes-romantic": return R.drawable.icn_scenes_romantic;
			case "adc-scenes-savings": return R.drawable.icn_scenes_savings;
			case "adc-scenes-security": return R.drawable.icn_scenes_security;
			case "adc-scenes-shade-closed": return R.drawable.icn_shades_closed;
			case "adc-scenes-shade-open": return R.drawable.icn_shades_open;
			case "adc-scenes-sleep": return R.drawable.icn_scenes_sleep;
			case "adc-scenes-study": return R.drawable.icn_scenes_study;
			case "adc-scenes-thermostat": return R.drawable.icn_thermostat;
			case "adc-scenes-travel": return R.drawable.icn_scenes_vacation;
			case "adc-scenes-wake-up": return R.drawable.icn_scenes_wake_up;
			// These names use other prefixes (feature, icn-mode, sound, circle) but go through the
			// same switch and fallback.
			case "adc-feature-speaker": return R.drawable.icn_speaker;
			case "adc-icn-mode-home": return R.drawable.icn_mode_home;
			case "adc-icn-mode-away": return R.drawable.icn_mode_away;
			case "adc-icn-mode-sleep": return R.drawable.icn_mode_sleep;
			case "adc-sound": return R.drawable.icn_sound;
			case "adc-sound-off": return R.drawable.icn_sound_off;
			case "adc-sound-low": return R.drawable.icn_sound_low;
			case "adc-sound-mute": return R.drawable.icn_sound_mute;
			case "adc-circle-play": return R.drawable.icn_circle_play;

			// Any unlisted name gets the same icon as null or empty input, so a new glyph needs
			// its own case here to show its own icon.
			default: return R.drawable.icn_feature_scenes;
		}
	}
}
