package app.jallenix.wizard;

import app.model4.IntStringMap;

import app.camera.ui.InstallationCommandUtils;

/**
 * Overriding map that stores values filtered by {@link InstallationCommandUtils}, except for keys 3 and 2.
 */
public class SanitizedValueHandler extends IntStringMap {

	@Override
	public void put(Integer idx, String value) {
		// sanitize runs for every key, even 2 and 3 where its result is discarded. A null idx
		// throws NullPointerException when unboxed.
		String filteredValue = InstallationCommandUtils.sanitize(value);
		if(idx != 3 && idx != 2) {
			super.put(idx, filteredValue);
		} else {
			//These keys always store the unfiltered value.
			super.put(idx, value);
		}
	}
}
