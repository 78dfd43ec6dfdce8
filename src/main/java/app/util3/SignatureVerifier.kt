/*
 * Checks the app's signing certificate against reference values. It reads the package signatures,
 * using SigningInfo on Android 13 and above and the older signatures field otherwise. It then
 * hashes the first signature with SHA-1 and Base64-encodes it. The result counts as valid if it
 * equals any of three reference strings. Each reference string is built once, when the file's
 * properties are first initialized, from PackedLongs.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import app.util4.DeviceInfo
import app.util4.Logger2
import net.java.truelicense.obfuscate.ObfuscatedString as PackedLongs
import featureflags.DelegatingFeatureFlags
import java.security.MessageDigest

private val expectedSignature = PackedLongs(
    longArrayOf(
        -5869194245584491597,
        -8802357550287906431,
        2943161470866554006,
        -3991908989916774369,
        -5837945746952637709
    )
).toString()

private val debugSignature = PackedLongs(DelegatingFeatureFlags.codes).toString()

private val fallbackSignature = PackedLongs(DelegatingFeatureFlags.states).toString()

private fun getSigningSignatures(context: Context): Array<Signature>? =
    when {
        DeviceInfo.isAtLeastAndroid13() -> {
            getSigningInfoSignatures(context)
        }

        else -> {
            getLegacySignatures(context)
        }
    }

@Suppress("DEPRECATION")
@SuppressLint("WrongConstant")
private fun getSigningInfoSignatures(context: Context): Array<Signature>? {
    // On a multi-signer package the current APK signers are used, otherwise the certificate
    // history.
    val packageInfo =
        when {
            DeviceInfo.isAtLeastAndroid13() ->
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                )

            else ->
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
        }

    return packageInfo.signingInfo?.let { signingInfo ->
        when {
            signingInfo.hasMultipleSigners() -> signingInfo.apkContentsSigners

            else -> signingInfo.signingCertificateHistory
        }
    }
}

@Suppress("DEPRECATION")
private fun getLegacySignatures(context: Context): Array<Signature>? =
    context.packageManager.getPackageInfo(
        context.packageName,
        PackageManager.GET_SIGNATURES
    ).signatures

fun isSignatureValid(context: Context): Boolean {
    try {
        val signingSignatures = getSigningSignatures(context)

        // A null or empty signature array falls through and returns false; only the first
        // signature is hashed.
        signingSignatures?.takeIf { it.isNotEmpty() }?.let { signatures ->
            val signature = signatures[0]
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            // Flag 0 is Base64.DEFAULT, which appends a newline, so the value is trimmed before
            // comparison.
            val currentSignature = Base64.encodeToString(md.digest(), 0)
            return matchesAnyExpected(currentSignature.trim())
        }
    } catch (e: Exception) {
        Logger2.logDebugThrowable(e, "Error checking signature.")
    }

    return false
}

private fun matchesAnyExpected(currentSignature: String): Boolean =
    matchesSignature(debugSignature, currentSignature) ||
            expectedSignature == currentSignature ||
            matchesSignature(fallbackSignature, currentSignature)

private fun matchesSignature(expectedSignature: String?, currentSignature: String): Boolean =
    !expectedSignature.isNullOrEmpty() && expectedSignature == currentSignature
