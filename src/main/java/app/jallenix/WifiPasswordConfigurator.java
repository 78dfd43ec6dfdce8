package app.jallenix;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

import java.util.List;

import app.camera.ui.InstallationCommandUtils;
import app.model4.IntStringMap;
import app.util4.Logger2;

import tuple.ValuePair;

/**
 * Int-keyed map where writing key 11 (network type) or key 2 (password) rewrites the dependent
 * keys 13 to 16.
 */
public class WifiPasswordConfigurator extends IntStringMap {

	private final List<WirelessEncryptionProperties> encryptionProperties;

	public WifiPasswordConfigurator(List<WirelessEncryptionProperties> encryptionProperties) {
		this.encryptionProperties = encryptionProperties;
	}

	/**
	 * Type 1 writes the WEP keys and clears key 2. Any other type stores key 2, blanks 13, 14 and
	 * 16, and sets 15 to ASCII.
	 */
	private void applyPasswordConfig(int wifiType, String password) {
		switch (wifiType) {
			case 1:
				// apply WEP
				// Set the WEP flag and key, derive the key index and encoding
				// from the key, and clear the WPA password.
				Integer wepPresent = 16;
				Integer wepKey = 14;
				Integer wepKeyType = 15;
				Integer wepKeyId = 13;
				Integer passwordId = 2;

				// super.put skips the override below, so these writes never trigger
				// applyPasswordConfig again.
				super.put(wepPresent, "1");
				super.put(wepKey, password);
				// A null password leaves keys 13 and 15 unchanged.
				if(password != null) {
					super.put(wepKeyId, derivePasswordKeyInfo(password).getFirst());
					super.put(wepKeyType, derivePasswordKeyInfo(password).getSecond());
				}
				super.put(passwordId, "");
				break;
			default:
				// by default apply WPA.
				// Set the WPA password, WEP related settings to blank.
				// Set the encoding to ASCII.

				Integer pwdKeyType = 15;
				Integer pwdPresent = 16;
				Integer wepValue = 14;
				Integer wepId = 13;
				Integer pwdId = 2;

				super.put(pwdId, password);
				super.put(wepValue, "");
				super.put(wepId, "");
				super.put(pwdPresent, "");
				super.put(pwdKeyType, "ASCII");
				break;
		}
	}

	private String getPasswordValue() {
		Integer pwdValue = 2;
		Integer wepValue = 14;

		// A non-empty key 2 takes precedence over key 14. If neither is set, an empty string is returned.
		if (super.get(pwdValue) != null && !super.get(pwdValue).isEmpty())
			return super.get(pwdValue);
		if (super.get(wepValue) != null)
			return super.get(wepValue);
		return "";
	}

	/**
	 * Example: length 5 gives ("3", ASCII), 13 gives ("4", ASCII), 10 gives ("1", HEX), 26 gives
	 * ("2", HEX). Any other length logs a warning and gives two empty strings.
	 */
	private ValuePair<String, String> derivePasswordKeyInfo(String p) {
		switch (p.length()) {
			case 5:
			case(13):
				//key len 40bit ascii or length 104bit ascii
				return ValuePair.of("" + (p.length() == 13 ? 4 : 3), "ASCII");
			case 10:
			case 26:
				//key len 40bit hex or length 104bit hex
				return ValuePair.of((p.length() == 26 ? 2 : 1) + "", "HEX");
			default:
				Logger2.logWarningPii("unexpected password length(" + p.length() + ")");
				return ValuePair.of("","");
		}
	}

	@Override
	public void put(Integer key, String v) {
		// The raw value is always stored first, before any dependent keys change.
		super.put(key, v);
		// Changes to the network type or the password update the dependent password settings.
		final int wifiNetworkType = 11;
		final int wifiNetworkPassword = 2;
		// Setting the type re-applies the stored password. Setting the password only applies once
		// a type has been stored.
		switch (key) {
			case wifiNetworkType:
				applyPasswordConfig(InstallationCommandUtils.getEncryptionTypeId(this.encryptionProperties, v), this.getPasswordValue());
				break;
			case wifiNetworkPassword:
				String encryptionType = super.get(wifiNetworkType);
				if (encryptionType != null) {
					applyPasswordConfig(InstallationCommandUtils.getEncryptionTypeId(this.encryptionProperties, encryptionType), v);
				}
				break;
		}
	}

}
