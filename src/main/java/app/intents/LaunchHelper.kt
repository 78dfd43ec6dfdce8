/*
 * Holds static launch helpers, callable from Java: a capability check through BiometricManager,
 * preview URI building, login token comparison, and deciding from an intent extra whether to skip
 * a launch. None of them keeps state.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.biometric.BiometricManager
import app.util4.Logger2
import java.net.URLDecoder

object LaunchHelper {
	 @JvmStatic
	 fun isGooglePlayAvailable(context: Context?): Boolean {
		if (context == null) {
			return false
		}

		// Returns true only when canAuthenticate, called with the given flags, returns 0; a null
		// context gives false.
		val googleApiAvailability = BiometricManager.from(context)
		return googleApiAvailability.canAuthenticate(255) == 0
	}

	 @JvmStatic
	 fun buildPreviewUri(accountSetupUrl: String?): Uri {
		// A null URL becomes an empty string. After decoding, every "{0}" placeholder is replaced,
		// so "a/{0}" becomes "a/320x480".
		val decodedUrl: String = URLDecoder.decode(accountSetupUrl ?: "")
		var replaceString: String = decodedUrl.replace("{0}", "320x480")
		return Uri.parse(replaceString)
	}

	 @JvmStatic
	 fun isDifferentLoginToken(
		loginAsTokenFromIntent: String?,
		currentLoginAsLoginToken: String?
	): Boolean {
		// True only for a non-empty token that differs from the current one; for example, token
		// "x" against a null current token gives true.
		return !app.util4.StringUtils.isNullOrEmpty(loginAsTokenFromIntent) && loginAsTokenFromIntent != currentLoginAsLoginToken
	}

	 @JvmStatic
	 fun shouldSkipLaunch(intent: Intent?): Boolean {
		if (intent == null) {
			return true
		}

		// For conventional launches (from launcher, etc.), the extra will not have any value
		val launchFlag: Int = intent.getIntExtra(
			"ACTIVITY_TO_LAUNCH",
			-1
		)

		// A missing extra gives -1, which means skip.
		if (launchFlag == -1) {
			return true
		}

		// Listed flags such as 41 return false, meaning do not skip; 59, 1, 8, 10, 15, 20 and 21
		// return true.
		when (launchFlag) {
			41, 49,
			64, 25, 26, 44, 45,
			2, 3, 4, 5, 6, 7, 9, 11, 12, 13, 14, 16,
			19, 22, 23,
			75, 76, 77, 78
			-> return false
			59 -> return true
			1, 8, 10, 15
			-> return true
			20, 21
			-> return true
			else -> {
				// Any flag not listed is logged as an error and also skipped.
				Logger2.logError("Unknown or unexpected push notification LAUNCH flag: $launchFlag")
				return true
			}
		}
	}
}
